/*
 * Robolectric tests drive the main screen's square grid through the MainScreen and TestBackend
 * helpers. Each test opens or launches the screen and uses await to wait until the grid's visible
 * texts match a list, then acts on the grid and checks the result. The tests cover the first load
 * and the request it sends, a failed load recovered from its Try again row, search with
 * highlighting and an empty state, and taps that either start a view intent or show a dialog.
 */
package tech.lorririx.grid

import android.content.Intent
import android.support.v7.app.AlertDialog
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tech.lorririx.TestBackend
import tech.lorririx.TestBackend.await
import tech.lorririx.TestBackend.server
import tech.lorririx.main.MainScreen
import tech.lorririx.main.MainScreen.shown
import tech.lorririx.main.MainScreen.tapRow
import tech.lorririx.main.MainScreen.texts
import tech.lorririx.main.modules.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class GridFragmentTest {

    /**
     * These are the seven square names in the order the grid must list them. Tests compare the
     * grid's texts to this list for equality, so both order and count matter.
     */
    private val all = listOf("Benefits", "Flex Enrollment", "Reimbursement", "HMO Card",
            "Company", "Employee Handbook", "Holiday Calendar")

    private fun MainActivity.squares() = findViewById<View>(R.id.recSquares)

    /**
     * Sets the query on the toolbar's search action view with submit false, so the grid must react
     * to the text alone. The toolbar's menu must already hold action_search when this runs.
     */
    private fun MainActivity.search(query: String) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        (toolbar.menu.findItem(R.id.action_search).actionView as SearchView).setQuery(query, false)
    }

    @Test
    fun theGridShowsTheCompanysActiveSquaresInOrder() {
        val main = MainScreen.open()
        // The grid fills after the screen opens, so the test waits for it instead of asserting at
        // once.
        await { texts(main.squares()) == all }
        // The load must ask for the grid of company cmp-1001 and user usr-1001.
        assertTrue(server.requests().contains("GET /squares/V1/squares/grid?company_id=cmp-1001&user_id=usr-1001"))
    }

    @Test
    fun aFailedLoadShowsTheErrorAndTryAgainLoadsTheGrid() {
        TestBackend.reset()
        TestBackend.signIn(TestBackend.AGREED_USER)
        // The screen launches inside the offline block, so its first load fails and the grid holds
        // only the error text and the Try again row.
        val main = MainScreen.offline {
            MainScreen.launch().also { main -> await { texts(main.squares()) == listOf("Something went wrong.", "Try again") } }
        }
        // Try again is tapped after the offline block has ended, and the reload must bring back
        // all seven squares.
        MainScreen.tap(main.squares(), "Try again")
        await { texts(main.squares()) == all }
    }

    @Test
    fun searchingNarrowsTheSquaresAndNoMatchShowsTheEmptyState() {
        val main = MainScreen.open()
        await { texts(main.squares()) == all }

        // The query is upper case and the expected result keeps the grid's original order.
        main.search("ENT")
        await { texts(main.squares()) == listOf("Benefits", "Flex Enrollment", "Reimbursement") }
        // Reimbursement must carry exactly one BackgroundColorSpan. Its bounds cut out the
        // lower-case ent from the name's own letters, so matching ignores the query's case.
        val name = shown(main.squares()).first { it.text.toString() == "Reimbursement" }.text as Spanned
        val highlight = name.getSpans(0, name.length, BackgroundColorSpan::class.java).single()
        assertEquals("ent", name.substring(name.getSpanStart(highlight), name.getSpanEnd(highlight)))

        main.search("payroll")
        // A query with no match hides the grid and shows the no-results view instead.
        await { main.findViewById<View>(R.id.txtNoSearchResults).visibility == View.VISIBLE }
        assertEquals(View.GONE, main.squares().visibility)

        // An empty query restores the full list.
        main.search("")
        await { texts(main.squares()) == all }
    }

    @Test
    fun aSquareOpensItsModulesDeepLinkOrSaysItIsNotAvailable() {
        val main = MainScreen.open()
        await { texts(main.squares()) == all }
        fun tap(name: String) = tapRow(main.squares(), name)

        tap("Flex Enrollment")
        // nextStartedActivity hands out the next started intent that has not been read yet, so
        // each check reads the intent from the tap just before it.
        val enrollment = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, enrollment.action)
        assertEquals("storm://deeplinks.example/flexselectenrollmentperiod", enrollment.dataString)
        assertTrue(enrollment.hasCategory(Intent.CATEGORY_BROWSABLE))

        tap("Reimbursement")
        assertEquals("storm://deeplinks.example/flexreimbursement", shadowOf(main).nextStartedActivity.dataString)

        tap("Employee Handbook")
        // A square without a link starts nothing. Instead it shows an alert whose window text
        // holds the not-available message.
        assertEquals(null, shadowOf(main).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(dialog.window!!.decorView).contains("This feature is not available yet."))
    }
}
