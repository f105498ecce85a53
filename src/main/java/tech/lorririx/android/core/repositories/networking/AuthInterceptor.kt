package tech.lorririx.android.core.repositories.networking

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.user.OAuth
import tech.lorririx.android.core.repositories.OAuthRepository
import tech.lorririx.android.core.repositories.networking.oauth.request.RefreshAccessTokenRequest
import tech.lorririx.android.core.utils.logout.AutoLogout

/**
 * Intercepts every request and adds required headers
 *
 */
class AuthInterceptor : Interceptor {
    lateinit var response: Response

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

        // Blocks the OkHttp thread until the stored token is read.
        val oAuth = OAuthRepository.loadStoredToken().blockingFirst()
        oAuth?.let { token ->
            //  add auth token to requests
            requestBuilder.header("Authorization", "Bearer ${token.accessToken}")

            // The first attempt uses the stored token. A 401 leads to one refresh and at most one
            // retry.
            response = chain.proceed(requestBuilder.build())
            if (response.code() == 401) {
                // The rejected body is closed before proceeding again so that its connection is
                // released.
                response.body()?.close()

                // request a new access token with the stored refresh token
                val oAuthResult = PublishSubject.create<OAuth>()
                // The refresh result arrives on another thread and is pushed into the subject.
                // Without a stored OAuth nothing is pushed.
                AppPrefs.getOAuth()?.let { storedOAuth ->
                    val request = RefreshAccessTokenRequest("YOUR_CLIENT_ID",
                            "YOUR_CLIENT_SECRET", storedOAuth.refreshToken)
                    OAuthRepository.repositoryApi.refreshAccessToken(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(onError = { oAuthResult.onError(it) },
                                    onSuccess = { oAuthResult.onNext(it) })
                }
                // Waits at most 5 seconds. A refresh error or the timeout is thrown here by
                // blockingFirst.
                val newOAuth = oAuthResult.timeout(5, TimeUnit.SECONDS).blockingFirst()

                newOAuth?.let {
                    // The builder still holds the original request, so only the Authorization
                    // header changes. The retry's response is returned even if it is another 401.
                    requestBuilder
                            .header("Authorization", "Bearer ${it.accessToken}")
                    response = chain.proceed(requestBuilder.build())
                } ?: AutoLogout.logout()
            }
        }

        return response
    }
}
