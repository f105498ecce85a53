/*
 * Decides where the launcher goes by fetching remote config and comparing the app's version code
 * with the required and latest thresholds. It publishes the outcome on PublishSubjects that the
 * activity listens to.
 */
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
    private val remoteConfigHelper = RemoteConfigHelper

    val launchTargets = PublishSubject.create<Class<*>>()
    val loginEvents = PublishSubject.create<Marker>()
    val landingEvents = PublishSubject.create<Marker>()
    val updateRequired = PublishSubject.create<String>()
    val updateAvailable = PublishSubject.create<String>()

    private var fetchDisposable: Disposable? = null

    override fun onResume() {
        // Dropping the earlier fetch stops repeated resumes from running overlapping fetches that
        // would each emit a routing event.
        fetchDisposable?.dispose()
        fetchDisposable = remoteConfigHelper.fetchRemoteConfig()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    routeUser()
                }, onComplete = {
                    val requiredVersionCode = remoteConfigHelper.getRequiredVersionCode()
                    val latestVersionCode = remoteConfigHelper.getLatestVersionCode()
                    if (AppConfig.versionCode < requiredVersionCode) {
                        // App needs to be updated
                        updateRequired.onNext(AppConfig.packageName)
                    } else if (AppConfig.versionCode < latestVersionCode) {
                        updateAvailable.onNext(AppConfig.packageName)
                    } else {
                        routeUser()
                    }
                })
    }

    /**
     * Activated users get the landingEvents event and others get loginEvents. Both carry only
     * Marker.
     */
    fun routeUser() {
        if (remoteConfigHelper.isUserActivated()) {
            landingEvents.onNext(Marker)
        } else {
            loginEvents.onNext(Marker)
        }
    }
}
