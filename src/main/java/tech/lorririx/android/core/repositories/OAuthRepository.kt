package tech.lorririx.android.core.repositories

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tech.lorririx.android.core.R
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.common.AppConfig
import tech.lorririx.android.core.repositories.networking.oauth.OAuthApi
import tech.lorririx.android.core.repositories.networking.oauth.request.RequestAccessTokenRequest

object OAuthRepository : BaseRepository<OAuthApi>(OAuthApi::class.java, "https://api.vendor.example/core/", false) {

    /**
     * Fetches the app's own (client-credentials) token, which sign-up and password reset need,
     * and stores it as the current OAuth. Any failure becomes the generic message.
     */
    fun requestAccessToken(): Completable =
            repositoryApi.requestAccessToken(RequestAccessTokenRequest(AppConfig.clientId(), AppConfig.clientSecret()))
                    .doOnSuccess { AppPrefs.oAuth = it.results?.first() }
                    .ignoreElement()
                    .onErrorResumeNext { Completable.error(Throwable(StormApplication.appContext.getString(R.string.generic_error_message))) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
}
