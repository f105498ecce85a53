/*
 * Retrofit call that POSTs store admin credentials to the integration token endpoint and emits the
 * response decoded as a String.
 */
package tech.lorririx.android.core.repositories.networking.storeoauth

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import tech.lorririx.android.core.repositories.networking.storeoauth.request.RefreshStoreAccessTokenRequest

internal interface StoreOAuthApi {
    @POST("V1/integration/admin/token")
    fun refreshStoreAccessToken(@Body refreshAccessTokenRequest: RefreshStoreAccessTokenRequest): Single<String>
}
