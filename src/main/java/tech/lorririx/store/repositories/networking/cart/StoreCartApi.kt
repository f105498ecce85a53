/*
 * Retrofit interface for cart, cart item, coupon, shipping and customer address calls. Most URLs
 * carry a storeViewPublicId path segment. Single calls return parsed response bodies, while the
 * Completable calls only report success or failure.
 */
package tech.lorririx.store.repositories.networking.cart

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import tech.lorririx.android.core.store.payment.PaymentInformation
import tech.lorririx.store.checkout.ShippingInfo
import tech.lorririx.store.model.Cart
import tech.lorririx.store.model.CartItem
import tech.lorririx.store.model.Customer
import tech.lorririx.store.repositories.networking.cart.request.AddAddressRequest
import tech.lorririx.store.repositories.networking.cart.request.AddCartItemRequest
import tech.lorririx.store.repositories.networking.cart.request.UpdateCartItemRequest

interface StoreCartApi {
    @GET("V1/cart/{customerId}/{storeViewPublicId}")
    fun getCart(@Path("customerId") customerId: String, @Path("storeViewPublicId") storeViewPublicId: String): Single<Cart>

    /**
     * The response body is read as a bare integer.
     */
    @GET("V1/cart-count/{customerId}/{storeViewPublicId}")
    fun getCartCount(@Path("customerId") customerId: String, @Path("storeViewPublicId") storeViewPublicId: String): Single<Int>

    @POST("V1/cart-item/{storeViewPublicId}")
    fun addCart(@Path("storeViewPublicId") storeViewPublicId: String, @Body request: AddCartItemRequest): Single<CartItem>

    @POST("V1/customers/address/{customerId}")
    fun addAddress(@Path("customerId") customerId: String, @Body request: AddAddressRequest): Single<Customer>

    @PUT("V1/cart-item/{storeViewPublicId}")
    fun updateCartItem(@Path("storeViewPublicId") storeViewPublicId: String, @Body request: UpdateCartItemRequest): Single<CartItem>

    /**
     * Retrofit binds path values by name, so the parameter order need not match the URL.
     */
    @DELETE("V1/cart/{cartId}/cart-item/{itemId}/{storeViewPublicId}")
    fun removeCartItem(@Path("storeViewPublicId") storeViewPublicId: String, @Path("cartId") cartId: String, @Path("itemId") itemId: String): Completable

    /**
     * Posting the shipping info returns the payment options. cartId is an Int here but a String in
     * the other cart calls.
     */
    @POST("V1/cart/{cartId}/{storeViewPublicId}/shipping")
    fun addShipping(@Path("cartId") cartId: Int, @Path("storeViewPublicId") storeViewPublicId: String, @Body shippingInfo: ShippingInfo): Single<List<PaymentInformation>>

    /**
     * The coupon code is a path segment, which Retrofit URL-encodes by default.
     */
    @PUT("V1/cart/{cartId}/{storeViewPublicId}/coupons/{couponCode}")
    fun updateCoupon(
        @Path("cartId") cartId: String,
        @Path("storeViewPublicId") storeViewPublicId: String,
        @Path("couponCode") couponCode: String): Completable
}
