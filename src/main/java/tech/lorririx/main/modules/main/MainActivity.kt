/*
 * Hosts the bottom-navigation screen, where each tab selection logs an event to Mixpanel and
 * Firebase Analytics and swaps a new fragment into the frmFragment container. Selections arrive
 * through an RxBinding stream subscribed in initViews. That stream drops its first emission and
 * ignores a tab matching lastSelectedItemId, so reselecting a tab neither relogs nor rebuilds it.
 * On a fresh start onCreate selects the grid tab. onAfterContentView sets the bar's label style
 * and creates the five badges at zero.
 */
package tech.lorririx.main.modules.main

import android.os.Bundle
import android.support.design.bottomnavigation.LabelVisibilityMode
import android.support.v4.app.Fragment
import com.jakewharton.rxbinding2.support.design.widget.RxBottomNavigationView
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_main.*
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView
import tech.lorririx.account.modules.home.AccountFragment
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.feed.modules.feed.FeedFragment
import tech.lorririx.grid.squares.GridFragment
import tech.lorririx.main.R
import tech.lorririx.resources.modules.notifications.NotificationsFragment
import tech.lorririx.store.modules.temporaryhome.TemporaryHomeFragment

class MainActivity : BaseActivity() {

    companion object {}

    /**
     * Built in the property initializer, so each activity instance, including one recreated after
     * a configuration change, holds its own MainViewModel.
     */
    override val viewModel: BaseViewModel = MainViewModel()

    //region Variables
    private var lastSelectedItemId: Int? = null

    /**
     * Assigned only in onAfterContentView; reading any of these five badges before it runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feedBadge: Badge
    lateinit var storeBadge: Badge
    lateinit var gridBadge: Badge
    lateinit var notificationsBadge: Badge
    lateinit var accountBadge: Badge
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-null bundle means the activity is being recreated, so no tab is forced and the
        // fragment that the fragment manager restores stays in place.
        if (savedInstanceState == null) navigation.selectedItemId = R.id.navGrid
    }

    override val snackbarViewId: Int = R.id.corMain

    override val screenName: String = "Main Activity"

    override val layoutResId: Int = R.layout.activity_main

    override fun initViews() {
        // The first emission is the initial selection, which onCreate already sets
        RxBottomNavigationView.itemSelections(navigation)
                .skip(1)
                .subscribeBy(
                        onNext = {
                            if (lastSelectedItemId == null || it.itemId != lastSelectedItemId) {
                                // lastSelectedItemId lives only in memory, so after recreation the
                                // first selection counts as new even for the restored tab.
                                // Example: tapping Feed twice records navFeed and shows
                                // FeedFragment once; the second tap matches and does nothing.
                                lastSelectedItemId = it.itemId

                                // An id with no branch still updates lastSelectedItemId but logs
                                // nothing and keeps the current fragment; each branch sends one
                                // event name, without parameters, to both trackers before
                                // swapping.
                                when (it.itemId) {
                                    R.id.navFeed -> {
                                        mixpanel.track("feed_icon_action")
                                        firebaseAnalytics.logEvent("feed_icon_action", null)

                                        showFragment(FeedFragment())
                                    }
                                    R.id.navStore -> {
                                        mixpanel.track("store_icon_action")
                                        firebaseAnalytics.logEvent("store_icon_action", null)

                                        showFragment(TemporaryHomeFragment())
                                    }
                                    R.id.navGrid -> {
                                        mixpanel.track("grid_icon_action")
                                        firebaseAnalytics.logEvent("grid_icon_action", null)

                                        showFragment(GridFragment())
                                    }
                                    R.id.navNotifications -> {
                                        mixpanel.track("notification_icon_action")
                                        firebaseAnalytics.logEvent("notification_icon_action", null)

                                        showFragment(NotificationsFragment())
                                    }
                                    R.id.navAccount -> {
                                        mixpanel.track("account_icon_action")
                                        firebaseAnalytics.logEvent("account_icon_action", null)

                                        showFragment(AccountFragment())
                                    }
                                }
                            }
                        }
                ).addTo(disposables)
    }

    override fun setupObservers() {
    }

    fun showFragment(fragment: Fragment) {
        // Puts a new instance in frmFragment, so a tab's earlier fragment state is not kept;
        // commit() applies asynchronously and throws IllegalStateException once the activity's
        // state is saved.
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(R.id.frmFragment, fragment)
                .commit()
    }

    override fun onAfterContentView() {
        // Every tab keeps its label and no tab shifts when selected.
        navigation.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
        navigation.isItemHorizontalTranslationEnabled = false

        // Each badge is bound to the navigation view and starts at a count of 0.
        feedBadge = QBadgeView(this)
                .bindTarget(navigation)
                .setBadgeNumber(0)
        storeBadge = QBadgeView(this)
                .bindTarget(navigation)
                .setBadgeNumber(0)
        gridBadge = QBadgeView(this)
                .bindTarget(navigation)
                .setBadgeNumber(0)
        notificationsBadge = QBadgeView(this)
                .bindTarget(navigation)
                .setBadgeNumber(0)
        accountBadge = QBadgeView(this)
                .bindTarget(navigation)
                .setBadgeNumber(0)
    }
}
