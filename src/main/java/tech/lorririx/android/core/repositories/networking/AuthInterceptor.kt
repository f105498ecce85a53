package tech.lorririx.android.core.repositories.networking

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.common.AppConfig
import tech.lorririx.android.core.repositories.OAuthRepository
import tech.lorririx.android.core.repositories.networking.oauth.request.RefreshAccessTokenRequest
import tech.lorririx.android.core.utils.logout.AutoLogout

/**
 * Intercepts every request and adds required headers
 *
 */
class AuthInterceptor : Interceptor {

    /**
     * Intercept every request and add the stored access token to request headers.
     * If the server answers 401 the access token is refreshed and the request is sent again,
     * if no new token is received the user is logged out.
     *
     * @param chain the chain of requests
     * @return next response
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        // Without a stored token the request goes out as it is.
        val oAuth = AppPrefs.oAuth ?: return chain.proceed(chain.request())
        //  add auth token to requests
        requestBuilder.header("Authorization", "Bearer ${oAuth.accessToken}")

        // The first attempt uses the stored token. A 401 leads to one refresh and at most one
        // retry. The response is local: OkHttp shares this interceptor between threads.
        var response = chain.proceed(requestBuilder.build())
        if (response.code() == 401) {
            // request a new access token with the stored refresh token, on this OkHttp thread.
            // A refresh error or a 5-second timeout gives no new token.
            val request = RefreshAccessTokenRequest(AppConfig.clientId(),
                    AppConfig.clientSecret(), oAuth.refreshToken.orEmpty())
            val newOAuth = try {
                OAuthRepository.repositoryApi.refreshAccessToken(request)
                        .timeout(5, TimeUnit.SECONDS)
                        .blockingGet().results?.firstOrNull()
            } catch (e: Exception) {
                null
            }

            newOAuth?.let {
                AppPrefs.oAuth = it
                // The rejected body is closed before proceeding again so that its connection is
                // released.
                response.body()?.close()
                // The builder still holds the original request, so only the Authorization
                // header changes. The retry's response is returned even if it is another 401.
                requestBuilder
                        .header("Authorization", "Bearer ${it.accessToken}")
                response = chain.proceed(requestBuilder.build())
            } ?: AutoLogout.logout()
        }

        return response
    }
}
