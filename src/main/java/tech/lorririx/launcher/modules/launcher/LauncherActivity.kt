/*
 * Entry screen that turns view model events into navigation: it starts a given activity class,
 * shows an optional or a mandatory update dialog, or opens a landing or login deep link built from
 * string resources. Each resume subscribes to every stream first and then triggers the view model,
 * and one CompositeDisposable holds the subscriptions, clearing them on pause and disposing them
 * on destroy. Most routes finish this activity once the next screen starts.
 */
package tech.lorririx.launcher.modules.launcher

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import tech.lorririx.android.core.R
import tech.lorririx.android.core.utils.DialogUtils

class LauncherActivity : AppCompatActivity() {
    private val disposables = CompositeDisposable()
    private val viewModel = LauncherViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Remote config settings are applied here, with developer mode off, before the first
        // onResume makes the view model fetch.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build()

        FirebaseRemoteConfig.getInstance()
                .setConfigSettings(configSettings)
    }

    override fun onResume() {
        super.onResume()

        // A PublishSubject does not replay, so all subscriptions below must exist before
        // viewModel.onResume() at the end, or a quick result would be missed.
        viewModel.launchTargets.subscribeBy(
                onNext = {
                    startActivity(Intent(this, it))
                    finish()
                }
        ).addTo(disposables)

        viewModel.updateAvailable.subscribeBy(
                onNext = { packageName ->
                    DialogUtils.showConfirmDialog(this,
                            getString(R.string.update_available_title),
                            getString(R.string.update_available_message),
                            getString(R.string.update_label),
                            getString(R.string.no),
                            { this.startActivity(createMarketIntent(packageName)) },
                            { viewModel.routeUser() }
                    )
                }
        ).addTo(disposables)

        // The mandatory dialog is not cancelable and offers only the store action, so it gives no
        // way on to routeUser.
        viewModel.updateRequired.subscribeBy(
                onNext = { packageName ->
                    DialogUtils.showAlertDialog(this,
                            getString(R.string.update_required_title),
                            getString(R.string.update_required_message),
                            getString(R.string.update_label),
                            { startActivity(createMarketIntent(packageName)) },
                            cancelable = false,
                            invokeOnDismiss = false)
                }
        ).addTo(disposables)

        viewModel.landingEvents.subscribeBy(
                onNext = {
                    val intent = Intent(Intent.ACTION_VIEW,
                            Uri.parse("${getString(R.string.scheme)}://launcher-app.example/${getString(R.string.landing_page)}"))
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    startActivity(intent)
                    finish()
                }
        ).addTo(disposables)

        viewModel.loginEvents.subscribeBy(
                onNext = {
                    val intent = Intent(Intent.ACTION_VIEW,
                            Uri.parse("${getString(R.string.scheme)}://launcher-app.example/login"))
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    startActivity(intent)
                    finish()
                }
        ).addTo(disposables)

        viewModel.onResume()
    }

    companion object {
        /**
         * Appends the package name to the market details query, so AppConfig's package opens that
         * app's store page.
         */
        fun createMarketIntent(packageName: String): Intent {
            return Intent(Intent.ACTION_VIEW,
                    Uri.parse("${"market://details?id="}$packageName"))
        }
    }

    override fun onPause() {
        super.onPause()
        // clear() keeps the container usable so the next onResume can add fresh subscriptions,
        // while dispose() on destroy makes it refuse any more.
        disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}
