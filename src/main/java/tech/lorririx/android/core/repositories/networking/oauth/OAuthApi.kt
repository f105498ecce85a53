/*
 * Retrofit calls for the OAuth token endpoint; both methods POST to the same path and differ only
 * in the body, whose grant_type field selects client credentials or refresh token.
 */
package tech.lorririx.android.core.repositories.networking.oauth

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import tech.lorririx.android.core.response.ResultList
import tech.lorririx.android.core.user.OAuth
import tech.lorririx.android.core.repositories.networking.oauth.request.RefreshAccessTokenRequest
import tech.lorririx.android.core.repositories.networking.oauth.request.RequestAccessTokenRequest

interface OAuthApi {
    @POST("V1/oauth/token")
    fun requestAccessToken(@Body refreshTokenRequest: RequestAccessTokenRequest): Single<ResultList<OAuth>>
    @POST("V1/oauth/token")
    fun refreshAccessToken(@Body refreshTokenRequest: RefreshAccessTokenRequest): Single<ResultList<OAuth>>
}
