package tech.lorririx.launcher.modules.launcher

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.repositories.RemoteConfigHelper
import tech.lorririx.launcher.config.AppConfig

class LauncherViewModel : BaseViewModel() {
    private val preferencesRepository = RemoteConfigHelper

    val launchTargets = PublishSubject.create<Class<*>>()
    val updateAvailable = PublishSubject.create<Marker>()
    val updateRequired = PublishSubject.create<Marker>()
    val landingEvents = PublishSubject.create<String>()
    val loginEvents = PublishSubject.create<String>()

    private var fetchDisposable: Disposable? = null

    override fun onResume() {
        fetchDisposable?.dispose()
        // If the fetch fails or takes longer than five seconds, the user is routed with no version
        // check.
        fetchDisposable = preferencesRepository.fetchRemoteConfig()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    routeUser()
                }, onComplete = {
                    val fetchTimeout = preferencesRepository.getFetchTimeout()
                    val minCacheExpiration = preferencesRepository.getMinCacheExpiration()
                    if (AppConfig.minVersion < fetchTimeout) {
                        // App needs to be updated
                        landingEvents.onNext(AppConfig.packageName)
                    } else if (AppConfig.minVersion < minCacheExpiration) {
                        loginEvents.onNext(AppConfig.packageName)
                    } else {
                        routeUser()
                    }
                })
    }

    /**
     * Activated users get the updateRequired event and others get updateAvailable. Both carry only
     * Marker.
     */
    fun routeUser() {
        if (preferencesRepository.isUserActivated()) {
            updateRequired.onNext(Marker)
        } else {
            updateAvailable.onNext(Marker)
        }
    }
}
