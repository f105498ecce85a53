/*
 * Runs the flex reimbursement screens against the test backend. It covers the overview opened
 * through its deep link, with five status tabs and a shared total; a claim's details; the filing
 * form with its validation and receipt picking; and the summary that uploads receipts and posts
 * the claim. overview resets the backend, signs in, and waits until the period status and all five
 * tab lists have loaded. Claims move from the form to the summary as Gson JSON in one extra, and
 * the summary helper builds that extra directly, so saving is tested apart from the form. Taps are
 * followed by idling the main looper so posted UI work finishes before anything is read.
 */
package tech.lorririx.flexreimbursement

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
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
import tech.lorririx.loginandregistration.title
import tech.lorririx.main.MainScreen.rows

@RunWith(RobolectricTestRunner::class)
class ReimbursementTest {
    // as the home grid's reimbursement square sends it
    private val deepLink = Intent(Intent.ACTION_VIEW, Uri.parse("storm://deeplinks.example/flexreimbursement")).addCategory(Intent.CATEGORY_BROWSABLE)
    /**
     * The user who files a claim in the form test; it signs in with a password other than
     * TestBackend.PASSWORD.
     */
    private val filer = "carla.diaz@harborlane.example"

    @After
    fun forgetPicks() {
        // The form test feeds the file picker its files through this system property. System
        // properties outlive a test, so it is cleared after each one to keep picks from reaching
        // the next test.
        System.clearProperty("filepicker.paths")
    }

    /**
     * Each call resets the backend before signing in, so every test sees the seed's claims and
     * none filed by an earlier test.
     */
    private fun overview(user: String, password: String = TestBackend.PASSWORD): ReimbursementActivity {
        TestBackend.reset()
        TestBackend.signIn(user, password).value!!
        val activity = Robolectric.buildActivity(ReimbursementActivity::class.java, deepLink).setup().get()
        // Waits for the status text and for every tab to show a claim row or the empty message;
        // totals read earlier would not reflect the loaded claims.
        await { activity.text(R.id.txtReimbursementStatus).isNotEmpty() && (0..4).all { loaded(tab(activity, it)) } }
        return activity
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * field returns the app's StormEditTextLayout wrapper; input gives its EditText, and error its
     * error text, which is empty when the field passes.
     */
    private fun Activity.field(id: Int) = findViewById<StormEditTextLayout>(id)
    private fun StormEditTextLayout.input() = findViewById<EditText>(R.id.edtInput)
    private fun StormEditTextLayout.error() = findViewById<TextView>(R.id.txtError).text.toString()
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The cast assumes each tab fragment's root view is its RecyclerView, reached through the
     * pager adapter by tab index.
     */
    private fun tab(activity: ReimbursementActivity, tab: Int) =
            (activity.findViewById<ViewPager>(R.id.pager).adapter as ReimbursementPagerAdapter).getItem(tab).view as RecyclerView

    /**
     * A tab counts as loaded once any row is a claim, which has txtReceipt, or the empty message,
     * which has txtEmpty.
     */
    private fun loaded(rec: RecyclerView) = rows(rec).any { it.findViewById<View>(R.id.txtReceipt) != null || it.findViewById<View>(R.id.txtEmpty) != null }
    /**
     * Rows without a receipt number, such as the end footer, are skipped, so only claim numbers
     * remain, in list order.
     */
    private fun orNumbers(rec: RecyclerView) = rows(rec).mapNotNull { it.findViewById<TextView>(R.id.txtReceipt)?.text?.toString() }

    private fun tapRow(rec: RecyclerView, row: Int) {
        rows(rec)[row].performClick()
        // Idling the main looper runs the work the click posted, such as starting an activity or
        // filling a field, before the caller reads the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Taps a bottom sheet's row by position, not by text, so the picks depend on the seed's order.
     */
    private fun pick(dialog: BottomSheetDialog, row: Int) = tapRow(dialog.findViewById(R.id.recBottomSheet)!!, row)

    @Test
    fun overviewShowsTheOpenPeriodAndTheServersTotalPerTab() {
        assertEquals(ReimbursementActivity::class.java.name,
                RuntimeEnvironment.getApplication().packageManager.resolveActivity(deepLink, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo.name)
        val activity = overview(TestBackend.AGREED_USER)
        assertEquals("Jan. 01, 2024 – Dec. 31, 2099", activity.text(R.id.txtReimbursementPeriod))
        assertEquals("Open", activity.text(R.id.txtReimbursementStatus))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fabFileReimbursement).visibility)
        // All: pending + for approval + approved + paid; For approval counts the pending claim too
        val pager = activity.findViewById<ViewPager>(R.id.pager)
        // One total label serves every tab, so each total is read right after currentItem switches
        // to that tab.
        val totals = (0..4).map { pager.currentItem = it; activity.text(R.id.txtTotalAmount) }
        // The three middle tabs sum to All: 2,300 + 2,350 + 2,600 = 7,250, and the last tab's
        // 570.00 is left out.
        assertEquals(listOf("7,250.00 points", "2,300.00 points", "2,350.00 points", "2,600.00 points", "570.00 points"), totals)
    }

    @Test
    fun aClosedPeriodHidesFilingAndAUserWithoutClaimsSeesTheEmptyList() {
        // The second period in the server's seed is edited in place, moving its end date into the
        // past so the overview finds it closed. The finally block restores it even when an
        // assertion fails, so later tests see the period open again.
        val current = TestBackend.server.state().seed.getAsJsonObject("reimbursement").getAsJsonArray("periods")[1].asJsonObject
        current.addProperty("end_date", "2024-12-31")
        try {
            val activity = overview(TestBackend.NOT_AGREED_USER)
            assertEquals("Closed", activity.text(R.id.txtReimbursementStatus))
            assertEquals(View.GONE, activity.findViewById<View>(R.id.fabFileReimbursement).visibility)
            // The period text is made INVISIBLE, keeping its space, while the file button is GONE.
            assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.txtReimbursementPeriod).visibility)
            assertEquals("0.00 points", activity.text(R.id.txtTotalAmount))
            // single() fails unless the All list holds exactly one row, the empty message.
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
        // Nine claim rows show from the first page once the cancelled claim is hidden.
        assertEquals(9, orNumbers(all).size)
        rows(all, 800)
        // Scrolling far past the end asks the list for its next page; the await then waits for the
        // end-of-list footer.
        all.scrollBy(0, 100000)
        // The footer is a bare TextView row added as the last child once no more pages remain.
        await { (rows(all).last() as? TextView)?.text == "You've reached the end." }
        // All holds the nine claims of the first page and the three of the second, newest first.
        assertEquals(listOf("OR-24-0709", "OR-24-0615", "OR-24-0530", "OR-24-0506", "OR-24-0411", "OR-24-0327",
                "OR-24-0303", "OR-24-0205", "OR-24-0118", "OR-23-0820", "OR-23-0502", "OR-23-0311"), orNumbers(all))
        // The four status tabs split All's twelve numbers with none missing or repeated: 4 + 3 + 3
        // + 2 = 12.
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

    @Test
    fun aTappedClaimOpensItsDetails() {
        val list = overview(TestBackend.AGREED_USER)
        // Robolectric does not start activities, so open takes the intent the overview started and
        // builds the detail from it.
        fun open(tab: Int, row: Int): ReimbursementDetailActivity {
            tapRow(tab(list, tab), row)
            val intent = shadowOf(list).nextStartedActivity
            return Robolectric.buildActivity(ReimbursementDetailActivity::class.java, intent).setup().get()
        }
        // Row 4 of All is the fifth claim, OR-24-0411.
        val claim = open(0, 4)
        assertEquals(listOf("For Approval", "Medical", "Consultation", "April 11, 2024", "OR-24-0411", "123-456-009",
                "Harbor Medical Clinic", "1,000.00 points", "Check-up of my son.", "Dependent"),
                listOf(R.id.txtStatus, R.id.txtCategoryTitle, R.id.txtSubCategoryTitle, R.id.txtReceiptDate, R.id.txtReceiptNumber,
                        R.id.txtTin, R.id.txtMerchant, R.id.txtTotalAmount, R.id.txtRemarks, R.id.txtReimbursementFor).map { claim.text(it) })
        assertEquals(listOf("Consultation"), rows(claim.findViewById(R.id.recProducts)).map { it.text(R.id.txtProductName) })
        val receipt = rows(claim.findViewById(R.id.recReceipts)).single().text(R.id.txtFileName)
        // The file name carries a prefix before the seed's receipt name, so only its ending is
        // compared.
        assertTrue(receipt.endsWith("_receipt-or-24-0411.png"))
        // The photo request is awaited and not asserted at once, because the image loads after the
        // screen is set up.
        await { TestBackend.server.requests().contains("GET /$receipt") } // the photo is fetched from the server
        assertEquals(View.GONE, claim.findViewById<View>(R.id.txtReasonForRejection).visibility)

        // a rejected claim gives its reason; one without sub-category, "for" or remarks hides them
        val rejected = open(4, 0)
        assertEquals(listOf("Rejected", "Wellness", "The receipt is not for an allowed item."),
                listOf(R.id.txtStatus, R.id.txtCategoryTitle, R.id.txtReasonForRejection).map { rejected.text(it) })
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE),
                listOf(R.id.txtReasonForRejection, R.id.txtSubCategoryTitle, R.id.txtRemarks, R.id.txtReimbursementFor)
                        .map { rejected.findViewById<View>(it).visibility })
    }

    /**
     * Each call writes the same few bytes to new temp files whose names end in the given names,
     * and returns their paths.
     */
    private fun photos(vararg names: String) = names.map { name ->
        File.createTempFile("receipt", "-$name").apply { writeBytes(byteArrayOf(0x52, 0x43, 0x50, 0x54)) }.path
    }

    private fun type(field: StormEditTextLayout, text: String) {
        field.input().setText(text)
        // Idling lets the validation that runs as the text changes show its error before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun filingAClaimChecksEachFieldAndHandsTheClaimToTheSummary() {
        val list = overview(filer, "Temp#1234")
        list.findViewById<View>(R.id.fabFileReimbursement).performClick()
        // The form is built from the intent the file button started, since Robolectric does not
        // launch it.
        val form = Robolectric.buildActivity(FileReimbursementActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val required = listOf(R.id.etlReceiptDate, R.id.etlReceiptNumber, R.id.etlReimbursementCategory, R.id.etlMerchantSupplier)
        fun errors(ids: List<Int>) = ids.map { form.field(it).error() }
        // next taps the Next menu item, which validates the whole form, and idles so the errors
        // and dialog appear.
        fun next() {
            shadowOf(form).clickMenuItem(R.id.action_next)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // nothing filled in: each required field says so, and the form error shows
        next()
        // The four required fields get the generic message, and the total amount its own.
        assertEquals(List(4) { "This field is required." } + "Please enter the total amount.", errors(required + R.id.etlTotalAmount))
        assertEquals("Incomplete Form", (ShadowDialog.getLatestDialog() as AlertDialog).title())

        // the category brings its limit, the wallet's available points and its sub-category and "for" fields
        form.field(R.id.etlReimbursementCategory).input().performClick()
        // The first category in the sheet is Medical.
        pick(ShadowDialog.getLatestDialog() as BottomSheetDialog, 0)
        // The limit and the available points load after the pick, so both are awaited before being
        // read.
        await { form.findViewById<View>(R.id.txtReimbursementLimit).visibility == View.VISIBLE && form.text(R.id.txtAvailablePoints).isNotEmpty() }
        assertEquals(listOf("Medical", "10,000.00 points", "5,000.00 points"),
                listOf(form.field(R.id.etlReimbursementCategory).input().text.toString(), form.text(R.id.txtAvailablePoints), form.text(R.id.txtReimbursementLimit)))
        // Next is pressed again: the category now passes, but the chosen category makes its
        // sub-category and "for" fields required.
        next()
        assertEquals(listOf("", "This field is required.", "This field is required."),
                errors(listOf(R.id.etlReimbursementCategory, R.id.etlReimbursementSubCategory, R.id.etlReimbursementFor)))
        form.field(R.id.etlReimbursementSubCategory).input().performClick()
        // The second sub-category row is Medicines, and the first "for" row is Self.
        pick(ShadowDialog.getLatestDialog() as BottomSheetDialog, 1)
        form.field(R.id.etlReimbursementFor).input().performClick()
        pick(ShadowDialog.getLatestDialog() as BottomSheetDialog, 0)
        assertEquals(listOf("Medicines", "Self"), listOf(R.id.etlReimbursementSubCategory, R.id.etlReimbursementFor).map { form.field(it).input().text.toString() })

        form.field(R.id.etlReceiptDate).input().performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2024, 6, 9) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("07-09-2024", form.field(R.id.etlReceiptDate).input().text.toString())
        type(form.field(R.id.etlReceiptNumber), "OR-99")
        type(form.field(R.id.etlTinNumber), "555-1")
        type(form.field(R.id.etlMerchantSupplier), "Green Cross Pharmacy")
        // " vitamins " repeats Vitamins once trimmed and compared without case, so only two
        // products remain, listed alphabetically.
        for (product in listOf("Vitamins", " vitamins ", "Syrup")) {
            type(form.field(R.id.etlProductName), product)
            form.findViewById<View>(R.id.btnAddItem).performClick()
        }
        assertEquals(listOf("Syrup", "Vitamins"), rows(form.findViewById(R.id.recProducts)).map { it.text(R.id.txtProductName) })
        // 6000 is over the category's 5,000 limit, 0 is not above zero, and 1200 passes both,
        // leaving an empty error.
        val amountErrors = listOf("6000", "0", "1200").map { type(form.field(R.id.etlTotalAmount), it); form.field(R.id.etlTotalAmount).error() }
        assertEquals(listOf("Amount exceeds your reimbursement limit.", "Amount must be greater than zero.", ""), amountErrors)
        form.findViewById<EditText>(R.id.etRemarks).setText("Annual supply")

        // receipts: the permissions are asked first, then up to 3 photos come from the picker
        val paths = photos("a.png", "b.png", "c.png")
        // The paths are joined with commas into the one property the picker reads.
        System.setProperty("filepicker.paths", paths.joinToString(","))
        form.findViewById<View>(R.id.btnAttachedReceipt).performClick()
        // The request lists camera first, then storage, matching the order the result call below
        // answers.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(form).lastRequestedPermission.requestedPermissions[1])
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The permissions are granted in the shadow app and the result is delivered by hand with
        // request code 122; grant results of 0 equal PackageManager.PERMISSION_GRANTED.
        form.onRequestPermissionsResult(122, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(0, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // One receipt row per picked file, named after the temp file.
        assertEquals(paths.map { File(it).name }, rows(form.findViewById(R.id.recReceipts)).map { it.text(R.id.txtFileName) })
        // With three receipts attached, Attach turns off.
        assertFalse(form.findViewById<View>(R.id.btnAttachedReceipt).isEnabled)

        next()
        // All seven checked fields now report no error, so Next moves on to the summary.
        assertEquals(List(7) { "" }, errors(required + listOf(R.id.etlReimbursementSubCategory, R.id.etlReimbursementFor, R.id.etlTotalAmount)))
        val summary = shadowOf(form).nextStartedActivity
        assertEquals(FileReimbursementSummaryActivity::class.java.name, summary.component!!.className)
        // The claim reaches the summary as Gson JSON under file_reimbursement_key.
        val claim = Gson().fromJson(summary.getStringExtra("file_reimbursement_key"), FileReimbursement::class.java)
        // Products are joined with "|" in list order, and the period and category ids come from
        // the chosen period and category.
        assertEquals(listOf("rp-current", "cat-med", "Medical", "07-09-2024", "OR-99", "555-1", "Green Cross Pharmacy", "Syrup|Vitamins", "Annual supply"),
                listOf(claim.reimbursementPeriodId, claim.reimbursementCategoryId, claim.reimbursementCategoryName, claim.orDate,
                        claim.orNumber, claim.tin, claim.supplierName, claim.product, claim.remarks))
        // The amount arrives as a Float, receipt imageUrl values still hold the local paths before
        // upload, and the "for" choice Self has id 1.
        assertEquals(listOf(1200f, paths, "sub-meds", 1), listOf(claim.amount, claim.receiptImages.map { it.imageUrl }, claim.subCategory!!.id, claim.reimbursementFor!!.id))
    }

    /**
     * Builds the claim the form would hand on and starts the summary with it, signing in as
     * another seeded user; receipt names are the files' names.
     */
    private fun summary(amount: Float, receipts: List<String>): FileReimbursementSummaryActivity {
        TestBackend.reset()
        TestBackend.signIn("dan.lim@harborlane.example", "Welcome#1").value!!
        val claim = FileReimbursement("rp-current", "cat-med", "Medical", "07-09-2024", "OR-77", "555-1", "Green Cross Pharmacy",
                "Syrup|Vitamins", amount, ArrayList(receipts.map { ReceiptImage(it, File(it).name) }),
                ReimbursementSubCategory("Medicines", "sub-meds"), Gson().fromJson("{\"id\":1,\"name\":\"Self\"}", ReimbursementFor::class.java), null)
        val intent = Intent(RuntimeEnvironment.getApplication(), FileReimbursementSummaryActivity::class.java)
                .putExtra("file_reimbursement_key", Gson().toJson(claim))
        return Robolectric.buildActivity(FileReimbursementSummaryActivity::class.java, intent).setup().get()
    }

    /** Taps Save and confirms; gives the dialog that follows (success or error). */
    private fun save(screen: FileReimbursementSummaryActivity): AlertDialog {
        shadowOf(screen).clickMenuItem(R.id.action_save)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until a new alert replaces the confirmation; the save's request finishes off the
        // main thread first.
        await { ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog() is AlertDialog }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }


    @Test
    fun theSummaryUploadsTheReceiptsPostsTheClaimAndTheListShowsIt() {
        val screen = summary(1200f, photos("a.png", "b.png"))
        assertEquals(listOf("Medical", "Medicines", "Self", "July 09, 2024", "OR-77", "1,200.00 points"),
                listOf(R.id.txtCategoryTitle, R.id.txtSubCategoryTitle, R.id.txtReimbursementFor, R.id.txtReceiptDate,
                        R.id.txtReceiptNumber, R.id.txtTotalAmount).map { screen.text(it) })
        // A claim that is not saved yet shows no status.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.txtStatus).visibility)
        val done = save(screen)
        assertEquals("Success", done.title())

        // the photos were uploaded as the user's files, and the claim names them
        val uploaded = TestBackend.server.state().uploads().filter { it.ownerUserId == "usr-1004" }.takeLast(2)
        assertEquals(listOf("reimbursement_claim", "reimbursement_claim"), uploaded.map { it.param })
        val posted = TestBackend.server.lastBody("/flex/V1/reimbursement_claims")
        // The claim body is form-encoded, so each uploaded path appears URL-encoded as a
        // receipt_images value.
        uploaded.forEach { assertTrue(posted.contains("receipt_images=" + Uri.encode(it.path))) }

        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val back = shadowOf(screen).nextStartedActivity
        // Masking with CLEAR_TOP lets other flags be set too; CLEAR_TOP brings back an existing
        // overview instead of stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val list = Robolectric.buildActivity(ReimbursementActivity::class.java, back).setup().get()
        // Waits for every tab and for a nonzero total, so the new claim is counted before reading.
        await { (0..4).all { loaded(tab(list, it)) } && list.text(R.id.txtTotalAmount) != "0.00 points" }
        assertEquals("OR-77", orNumbers(tab(list, 1)).first())
        assertEquals("OR-77", orNumbers(tab(list, 0)).first())
        // the totals include it: All and For approval
        val pager = list.findViewById<ViewPager>(R.id.pager)
        // The new claim is pending, so its 1,200 counts in both All and For Approval.
        assertEquals(List(2) { "1,200.00 points" }, (0..1).map { pager.currentItem = it; list.text(R.id.txtTotalAmount) })
    }

    @Test
    fun aClaimTheServerRefusesShowsItsMessageAndRetryPostsAgain() {
        // 6,000 is over the category's 5,000 limit, so the server refuses the claim.
        val screen = summary(6000f, photos("c.png"))
        val refused = save(screen)
        assertEquals("Error", refused.title())
        assertEquals("The amount exceeds the claim limit of 5000.", refused.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The error dialog's positive button is Retry, which posts the claim again.
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { ShadowDialog.getLatestDialog() != refused && ShadowDialog.getLatestDialog() is AlertDialog }
        // the receipt is uploaded once; Retry posts the claim again with it
        val calls = TestBackend.server.requests()
        // One upload against two claim posts shows that Retry reuses the receipt already uploaded.
        assertEquals(listOf(1, 2), listOf("POST /core/V1/file", "POST /flex/V1/reimbursement_claims").map { call -> calls.count { it.startsWith(call) } })
    }
}
