/*
 * Gives every fragment the same lifecycle. onCreateView calls onPrepare, sets Mixpanel super
 * properties and Firebase user properties from AppPrefs, starts the view model and inflates
 * layoutId. onViewCreated passes the view to onViewReady, and each onStart runs setupViews and
 * then setupListeners. onResume flushes Mixpanel and resumes the view model. onStop clears the
 * fragment's disposables, while onDestroy flushes Mixpanel, clears the view model and disposes the
 * disposables for good.
 */
package tech.lorririx.android.core.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI

import org.json.JSONObject

import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.config.CoreConfig

abstract class BaseFragment : Fragment() {

    lateinit var mixpanel: MixpanelAPI
    lateinit var firebaseAnalytics: FirebaseAnalytics

    private val trackingEnabled: Boolean = true

    abstract val layoutId: Int
    /**
     * Sent as both the Firebase current screen and the Mixpanel page_name property, so a subclass
     * must override it or fill it in before onPrepare returns.
     */
    open val pageName: String = ""
    abstract val fragmentViewModel: BaseFragmentViewModel
    /**
     * Cleared on each onStop, so subscriptions added here only live until the fragment stops.
     * After onDestroy disposes it, anything added is disposed at once.
     */
    protected val disposables = io.reactivex.disposables.CompositeDisposable()

    abstract fun setupListeners(view: View)
    abstract fun setupViews(view: View)

    open fun onPrepare() {}
    open fun onViewReady(view: View) {}

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Runs before the analytics setup and fragmentViewModel.start(), so a subclass can prepare state
        // they read, such as pageName.
        onPrepare()

        // Needs the fragment to be attached; if activity is null the cast throws.
        mixpanel = MixpanelAPI.getInstance(activity as Context, CoreConfig.MIXPANEL_TOKEN)
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity as Context)
        firebaseAnalytics.setCurrentScreen(activity as Activity, pageName, null)

        if (trackingEnabled) {
            val mixpanelProperties = JSONObject()
            // With org.json, putting a null value removes the key, so a missing user or company
            // leaves that property out rather than sending null.
            mixpanelProperties.put("username", AppPrefs.user?.username)
            mixpanelProperties.put("client_code", AppPrefs.company?.code)
            mixpanelProperties.put("page_name", pageName)
            mixpanel.registerSuperProperties(mixpanelProperties)

            firebaseAnalytics.setUserProperty("username", AppPrefs.user?.username)
            firebaseAnalytics.setUserProperty("client_code", AppPrefs.company?.code)
        } else {
            mixpanel.unregisterSuperProperty("username")
            mixpanel.unregisterSuperProperty("client_code")
            mixpanel.unregisterSuperProperty("page_name")
            firebaseAnalytics.setUserProperty("username", null)
            firebaseAnalytics.setUserProperty("client_code", null)
        }

        fragmentViewModel.start()
        // Returns null when no inflater is passed, so onViewCreated and the setup calls get no
        // view.
        return inflater?.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady(view)
    }

    override fun onResume() {
        super.onResume()
        mixpanel.flush()
        fragmentViewModel.resume()
    }

    /**
     * Runs on every start, not only the first, so views and listeners are set up again after each
     * return from the stopped state.
     */
    override fun onStart() {
        super.onStart()
        view?.let {
            setupViews(it)
            setupListeners(it)
        }
    }

    override fun onStop() {
        super.onStop()
        // clear rather than dispose, so the container can still take new subscriptions on the next
        // start.
        disposables.clear()
    }

    override fun onPause() {
        super.onPause()
        // Only reads the view model; it is not notified of the pause
        fragmentViewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        mixpanel.flush()
        fragmentViewModel.clear()
        disposables.dispose()
    }
}
