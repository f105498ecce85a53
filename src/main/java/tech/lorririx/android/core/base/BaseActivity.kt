/*
 * Provides a base screen that subclasses complete through abstract members for the layout, view
 * model, screen name and snackbar anchor. onCreate sets up crash reporting, a portrait lock and
 * analytics. It then runs a fixed order: onBeforeContentView, viewModel.onCreate, setContentView,
 * onAfterContentView, initViews and setupObservers. Events from AppEvents.eventSubject show or
 * dismiss a lazily built no-connection snackbar, and that subscription lives in disposables until
 * onDestroy. A connectivity receiver is registered in onResume and unregistered in onPause, and
 * the view model gets matching create, resume and destroy calls.
 */
package tech.lorririx.android.core.base

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager.CONNECTIVITY_ACTION
import android.os.Bundle
import android.support.annotation.IdRes
import android.support.annotation.LayoutRes
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.crashlytics.android.Crashlytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.fabric.sdk.android.Fabric
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.json.JSONObject
import tech.lorririx.android.core.R
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.app.AppEvents
import tech.lorririx.android.core.config.CoreConfig
import tech.lorririx.android.core.receiver.ConnectivityReceiver

/**
 * trackScreenView decides whether onCreate registers the user and page details as analytics
 * properties or clears them.
 */
abstract class BaseActivity(private val trackScreenView: Boolean = true)
    : AppCompatActivity()
{
    lateinit var mixpanel: MixpanelAPI
    lateinit var firebaseAnalytics: FirebaseAnalytics
    val disposables = CompositeDisposable()
    private val connectivityReceiver = ConnectivityReceiver()
    /**
     * Held as a Lazy rather than only a delegate so onDestroy can ask isInitialized; the snackbar
     * is built on its first show or dismiss, and its message text is recoloured white.
     */
    private val noInternetSnackbarLazy = lazy {
        Snackbar.make(findViewById<View>(snackbarViewId), getString(R.string.no_internet_connection_message), Snackbar.LENGTH_INDEFINITE).apply {
            val textView = view.findViewById<View>(android.support.design.R.id.snackbar_text) as TextView
            textView.setTextColor(ContextCompat.getColor(this@BaseActivity, android.R.color.white))
        }
    }
    private val noInternetSnackbar: Snackbar by noInternetSnackbarLazy

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        Fabric.with(Fabric.Builder(this).kits(Crashlytics()).debuggable(false).build())

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        mixpanel = MixpanelAPI.getInstance(this, CoreConfig.MIXPANEL_TOKEN)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // screenName is read here, before setContentView, so subclasses must supply it without
        // relying on their views.
        firebaseAnalytics.setCurrentScreen(this, screenName, null)

        if (this.trackScreenView)
        {
            // A null username or company code leaves that key out of the JSON, because org.json
            // removes a key that is put with null.
            val properties = JSONObject()
            properties.put("username", AppPrefs.user?.username)
            properties.put("client_code", AppPrefs.company?.code)
            properties.put("page_name", screenName)

            // Super properties are attached to later Mixpanel events from this instance until they
            // are unregistered, as the else branch does for screens built with trackScreenView
            // false.
            mixpanel.registerSuperProperties(properties)

            firebaseAnalytics.setUserProperty("username", AppPrefs.user?.username)
            firebaseAnalytics.setUserProperty("client_code", AppPrefs.company?.code)
        }
        else
        {
            mixpanel.unregisterSuperProperty("username")
            mixpanel.unregisterSuperProperty("client_code")
            mixpanel.unregisterSuperProperty("page_name")

            // Setting a Firebase user property to null removes it, so untracked screens carry no
            // user details.
            firebaseAnalytics.setUserProperty("username", null);
            firebaseAnalytics.setUserProperty("client_code", null);
        }

        onBeforeContentView()

        // viewModel is read before setContentView, so a subclass must be able to create it without
        // the layout.
        viewModel.onCreate()
        setContentView(layoutResId)

        onAfterContentView()
        initViews()
        setupObservers()

        // An event with enabled true dismisses the snackbar and false shows it; subscribing after
        // setContentView means the snackbar's anchor view exists when it is first built.
        AppEvents.eventSubject.subscribeBy(onNext = {
            event ->
                if (event.enabled)
                {
                    noInternetSnackbar.dismiss()
                }
                else
                {
                    noInternetSnackbar.show()
                }
        }).addTo(disposables)
    }

    override fun onResume()
    {
        super.onResume()
        viewModel.onResume()

        val filter = IntentFilter()
        filter.addAction(CONNECTIVITY_ACTION)
        // Registered on every resume and removed in onPause, so each registration is matched by
        // exactly one unregister.
        registerReceiver(connectivityReceiver,filter)
    }

    override fun onPause()
    {
        super.onPause()
        // Flushing here sends queued Mixpanel events while the screen is leaving the foreground.
        mixpanel.flush()
        unregisterReceiver(connectivityReceiver)
    }

    override fun onDestroy()
    {
        super.onDestroy()
        mixpanel.flush()
        // Disposing here ends the AppEvents subscription before the view model clears its own
        // disposables.
        disposables.dispose()
        viewModel.onDestroy()
        // Only a snackbar that was made is dismissed; making one needs snackbarViewId in the layout.
        if (noInternetSnackbarLazy.isInitialized()) noInternetSnackbar.dismiss()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        // The toolbar home button is handled as back.
        if (item.itemId == android.R.id.home) onBackPressed()
        viewModel
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        viewModel
    }

    open fun onBeforeContentView() {}
    open fun onAfterContentView() {}

    abstract fun initViews()
    abstract fun setupObservers()

    @get:LayoutRes
    abstract val layoutResId: Int
    abstract val viewModel: BaseViewModel
    abstract val screenName: String

    @get:IdRes
    abstract val snackbarViewId: Int
}
