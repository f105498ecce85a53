/*
 * Retrofit declaration of the order placement call: a PlaceOrderRequest body is PUT for a given
 * cart and store view, and the Single emits the returned list of OrderInformation.
 */
package tech.lorririx.android.core.repositories.networking.networking.store.payment

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path
import tech.lorririx.android.core.store.payment.OrderInformation
import tech.lorririx.android.core.repositories.networking.networking.store.payment.request.PlaceOrderRequest

internal interface PaymentApi {
    @PUT("V1/cart/{cartId}/{storeViewPublicId}/order")
    fun placeOrder(
        @Path("cartId") cartId: String,
        @Path("storeViewPublicId") publicId: String,
        @Body paymentRequest: PlaceOrderRequest
    ): Single<List<OrderInformation>>
}
