package tech.lorririx.flexreimbursement

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.support.design.widget.BottomSheetDialog
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tech.lorririx.TestBackend
import tech.lorririx.TestBackend.await
import tech.lorririx.android.core.customviews.StormEditTextLayout
import tech.lorririx.flexreimbursement.models.ReceiptImage
import tech.lorririx.flexreimbursement.models.ReimbursementFor
import tech.lorririx.flexreimbursement.models.ReimbursementSubCategory
import tech.lorririx.flexreimbursement.modules.reimbursement.ReimbursementActivity
import tech.lorririx.flexreimbursement.modules.reimbursement.ReimbursementPagerAdapter
import tech.lorririx.flexreimbursement.modules.reimbursement.detail.ReimbursementDetailActivity
import tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement.FileReimbursementActivity
import tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement.FileReimbursementSummaryActivity
import tech.lorririx.flexreimbursement.repositories.networking.reimbursement.file.FileReimbursement

@RunWith(RobolectricTestRunner::class)
class ReimbursementTest {
    private val deepLink = Intent(Intent.ACTION_VIEW, Uri.parse("storm://deeplinks.example/flexreimbursement"))
    private val filer = "carla.diaz@harborlane.example"

    @After
    fun forgetPicks() {
        System.clearProperty("filepicker.paths")
    }

    private fun overview(user: String): ReimbursementActivity {
        TestBackend.reset()
        TestBackend.signIn(user)
        val activity = Robolectric.buildActivity(ReimbursementActivity::class.java, deepLink).setup().get()
        await { activity.text(R.id.txtReimbursementStatus).isNotEmpty() && (0..4).all { loaded(tab(activity, it)) } }
        return activity
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.field(id: Int) = findViewById<StormEditTextLayout>(id)
    private fun StormEditTextLayout.input() = findViewById<EditText>(R.id.edtInput)
    private fun StormEditTextLayout.error() = findViewById<TextView>(R.id.txtError).text.toString()
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun tab(activity: ReimbursementActivity, tab: Int) =
            (activity.findViewById<ViewPager>(R.id.pager).adapter as ReimbursementPagerAdapter).getItem(tab).view as RecyclerView

    /** Lays a list out at a phone's width and the given height and gives its rows. */
    private fun rows(rec: RecyclerView, height: Int = 20000): List<View> {
        rec.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        rec.layout(0, 0, 480, height)
        return (0 until rec.adapter!!.itemCount).mapNotNull { rec.findViewHolderForAdapterPosition(it)?.itemView }
    }

    private fun loaded(rec: RecyclerView) = rows(rec).any { it.findViewById<View>(R.id.txtReceipt) != null || it.findViewById<View>(R.id.txtEmpty) != null }
    private fun orNumbers(rec: RecyclerView) = rows(rec).mapNotNull { it.findViewById<TextView>(R.id.txtReceipt)?.text?.toString() }

    private fun tapRow(rec: RecyclerView, row: Int) {
        rows(rec)[row].performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pick(dialog: BottomSheetDialog, row: Int) = tapRow(dialog.findViewById(R.id.recBottomSheet)!!, row)

    @Test
    fun overviewShowsTheOpenPeriodAndTheServersTotalPerTab() {
        assertEquals(ReimbursementActivity::class.java.name,
                RuntimeEnvironment.getApplication().packageManager.resolveActivity(deepLink, 0)!!.activityInfo.name)
        val activity = overview(TestBackend.AGREED_USER)
        assertEquals("Jan. 01, 2024 – Dec. 31, 2099", activity.text(R.id.txtReimbursementPeriod))
        assertEquals("Open", activity.text(R.id.txtReimbursementStatus))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fabFileReimbursement).visibility)
        // All: pending + for approval + approved + paid; For approval counts the pending claim too
        val pager = activity.findViewById<ViewPager>(R.id.pager)
        val totals = (0..4).map { pager.currentItem = it; activity.text(R.id.txtTotalAmount) }
        assertEquals(listOf("7,250.00 points", "2,300.00 points", "2,350.00 points", "2,600.00 points", "570.00 points"), totals)
    }

    @Test
    fun aClosedPeriodHidesFilingAndAUserWithoutClaimsSeesTheEmptyList() {
        val current = TestBackend.server.state().seed.getAsJsonObject("reimbursement").getAsJsonArray("periods")[1].asJsonObject
        current.addProperty("end_date", "2024-12-31")
        try {
            val activity = overview(TestBackend.NOT_AGREED_USER)
            assertEquals("Closed", activity.text(R.id.txtReimbursementStatus))
            assertEquals(View.GONE, activity.findViewById<View>(R.id.fabFileReimbursement).visibility)
            assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.txtReimbursementPeriod).visibility)
            assertEquals("0.00 points", activity.text(R.id.txtTotalAmount))
            assertEquals("You have no reimbursement claims yet.", rows(tab(activity, 0)).single().text(R.id.txtEmpty))
        } finally {
            current.addProperty("end_date", "2099-12-31")
        }
    }

    @Test
    fun eachTabListsTheUsersClaimsOfItsStatusPaged() {
        val activity = overview(TestBackend.AGREED_USER)
        // All: the first page holds a cancelled claim, which is hidden; scrolling to the end loads page 2
        val all = tab(activity, 0)
        assertEquals(9, orNumbers(all).size)
        rows(all, 800)
        all.scrollBy(0, 100000)
        await { (rows(all).last() as? TextView)?.text == "You've reached the end." }
        assertEquals(listOf("OR-24-0709", "OR-24-0615", "OR-24-0530", "OR-24-0506", "OR-24-0411", "OR-24-0327",
                "OR-24-0303", "OR-24-0205", "OR-24-0118", "OR-23-0820", "OR-23-0502", "OR-23-0311"), orNumbers(all))
        assertEquals(listOf("OR-24-0709", "OR-24-0411", "OR-24-0327", "OR-24-0118"), orNumbers(tab(activity, 1)))
        assertEquals(listOf("OR-24-0615", "OR-24-0303", "OR-23-0311"), orNumbers(tab(activity, 2)))
        assertEquals(listOf("OR-24-0506", "OR-24-0205", "OR-23-0502"), orNumbers(tab(activity, 3)))
        assertEquals(listOf("OR-24-0530", "OR-23-0820"), orNumbers(tab(activity, 4)))
        // a row: date, number, category, points and the status badge (pending shows as for approval, with a warning)
        val pending = rows(tab(activity, 1))[2]
        assertEquals(listOf("March 27, 2024", "OR-24-0327", "Transportation", "250.00 points", "For Approval"),
                listOf(R.id.txtDate, R.id.txtReceipt, R.id.txtCategory, R.id.txtAmount, R.id.txtStatus).map { pending.text(it) })
        assertEquals(View.VISIBLE, pending.findViewById<View>(R.id.imgWarning).visibility)
    }
}
