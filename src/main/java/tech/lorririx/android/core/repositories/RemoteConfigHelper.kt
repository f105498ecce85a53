package tech.lorririx.android.core.repositories

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Completable
import tech.lorririx.android.core.app.AppPrefs

/**
 * The launcher's version gate and routing. getRequiredVersionCode is the version code below which an
 * update is required; getLatestVersionCode is the latest version code.
 */
object RemoteConfigHelper {

    private val remoteConfig: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()

    fun fetchRemoteConfig(): Completable = Completable.create { emitter ->
        remoteConfig.fetch(0).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                remoteConfig.activateFetched()
                emitter.onComplete()
            } else {
                emitter.tryOnError(task.exception ?: IllegalStateException("Remote config fetch failed"))
            }
        }
    }

    fun getRequiredVersionCode(): Int = remoteConfig.getLong("required_version_code").toInt()

    fun getLatestVersionCode(): Int = remoteConfig.getLong("latest_version_code").toInt()

    /**
     * A signed-in user whose account is activated and who has agreed to the privacy statement.
     */
    fun isUserActivated(): Boolean =
            AppPrefs.oAuth != null && AppPrefs.user?.statusCode == "activated" && AppPrefs.userHasAgreed == true
}
