/*
 * Checks the main screen reached by the landing deep link: the bottom navigation's tabs, the
 * fragment each tab puts into frmFragment, and what the notifications and store tabs show.
 * MainScreen.open resets the test server, signs in and launches MainActivity through the resolved
 * link. select sets the navigation's selected item and then idles the main looper, so the fragment
 * transaction has run before tab() reads the container.
 */
package tech.lorririx.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.support.v7.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.lorririx.account.modules.home.AccountFragment
import tech.lorririx.feed.modules.feed.FeedFragment
import tech.lorririx.grid.squares.GridFragment
import tech.lorririx.main.MainScreen.texts
import tech.lorririx.main.modules.main.MainActivity
import tech.lorririx.resources.modules.notifications.NotificationsFragment
import tech.lorririx.store.modules.temporaryhome.TemporaryHomeFragment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun MainActivity.select(itemId: Int) {
        findViewById<android.support.design.widget.BottomNavigationView>(R.id.navigation).selectedItemId = itemId
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The !! fails the test when no fragment has been placed in the container.
     */
    private fun MainActivity.tab() = supportFragmentManager.findFragmentById(R.id.frmFragment)!!

    @Test
    fun theLandingLinksOpenTheGridTabAndTheBottomNavigationSwitchesTabs() {
        // The launcher's main link must resolve to MainActivity, as well as the landing link that
        // MainScreen uses.
        val launcherLink = Intent(Intent.ACTION_VIEW, Uri.parse("storm://launcher-app.example/main"))
        assertEquals(MainActivity::class.java.name,
                RuntimeEnvironment.getApplication().packageManager.resolveActivity(launcherLink, 0).activityInfo.name)

        val main = MainScreen.open()
        val navigation = main.findViewById<android.support.design.widget.BottomNavigationView>(R.id.navigation)
        // The menu order is fixed: five items, read by position.
        assertEquals(listOf("Feed", "Store", "Grid", "Notifications", "Account"),
                (0 until navigation.menu.size()).map { navigation.menu.getItem(it).title.toString() })
        // The landing link selects the grid tab, which is the middle item, and shows its fragment
        // without any tap.
        assertEquals(R.id.navGrid, navigation.selectedItemId)
        assertTrue(main.tab() is GridFragment)

        main.select(R.id.navFeed)
        assertTrue(main.tab() is FeedFragment)
        main.select(R.id.navStore)
        assertTrue(main.tab() is TemporaryHomeFragment)
        main.select(R.id.navAccount)
        assertTrue(main.tab() is AccountFragment)
        val account = main.tab()
        main.select(R.id.navAccount) // the current tab again: the same fragment stays
        // === compares identity, so a new instance of the same fragment class would fail here.
        assertTrue(main.tab() === account)
        main.select(R.id.navGrid)
        assertTrue(main.tab() is GridFragment)
    }

    @Test
    fun theNotificationsTabShowsItsToolbarAndThatNothingIsThereYet() {
        val main = MainScreen.open()
        main.select(R.id.navNotifications)
        val tab = main.tab()
        assertTrue(tab is NotificationsFragment)
        // The toolbar is looked up inside the fragment's own view, so its title belongs to the
        // notifications tab and not to the activity.
        assertEquals("Notifications", tab.view!!.findViewById<Toolbar>(R.id.tlbNotifications).title)
        // texts collects only the visible, non-empty TextViews, so the placeholder message has to
        // be shown on screen.
        assertTrue(texts(tab.view!!).contains("Notifications are not available yet."))
    }

    @Test
    fun theStoreTabOpensTheCompanyStoreInTheBrowser() {
        val main = MainScreen.open()
        main.select(R.id.navStore)
        val tab = main.tab()
        tab.view!!.findViewById<android.view.View>(R.id.btnOpenStore).performClick()
        // The fragment starts the browser through its host activity, so the intent is read from
        // MainActivity's shadow.
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The exact store address is compared as a string, so any change to the path or the scheme
        // fails the test.
        assertEquals("https://shop.example/harbor-lane", browser.dataString)
    }
}
