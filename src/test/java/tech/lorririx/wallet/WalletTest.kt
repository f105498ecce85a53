package tech.lorririx.wallet

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.support.design.widget.BottomSheetDialog
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tech.lorririx.TestBackend
import tech.lorririx.TestBackend.await
import tech.lorririx.android.core.common.AppConfig
import tech.lorririx.android.core.repositories.OAuthRepository
import tech.lorririx.android.core.repositories.WalletCreditsRepository
import tech.lorririx.android.core.repositories.networking.oauth.request.RequestAccessTokenRequest
import tech.lorririx.loginandregistration.title
import tech.lorririx.main.MainScreen
import tech.lorririx.wallet.modules.buycredits.BuyCreditsActivity
import tech.lorririx.wallet.modules.history.WalletHistoryActivity
import tech.lorririx.wallet.modules.history.transactions.WalletHistoryFragment
import tech.lorririx.wallet.modules.information.WalletInformationActivity
import tech.lorririx.wallet.modules.management.WalletManagementActivity
import tech.lorririx.wallet.modules.management.creditpurchase.CreditPurchaseFragment
import tech.lorririx.wallet.modules.management.refund.RefundRequestFragment
import tech.lorririx.wallet.modules.management.salarydeduction.SalaryDeductionFragment
import tech.lorririx.wallet.modules.summary.WalletSummaryActivity

/** The wallet screens, opened by the deep links of the account tab, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    // ana has wallets; ben has none (and buys nothing that is stored); dan is the one who buys
    // and whose credit is approved, so the figures of his tests don't rest on their order
    private val ana = TestBackend.AGREED_USER
    /**
     * The sign-in user with no wallets, used for empty and refused cases.
     */
    private val ben = TestBackend.NOT_AGREED_USER
    /**
     * The buyer. He signs in with his own password, while the other users use
     * TestBackend.PASSWORD.
     */
    private val dan = "dan.lim@harborlane.example"

    private fun signIn(user: String) {
        // Resets the backend before signing in, so no state from an earlier test carries over. The
        // !! fails the test when the sign-in gives no value.
        TestBackend.reset()
        TestBackend.signIn(user, if (user == dan) "Welcome#1" else TestBackend.PASSWORD).value!!
    }

    /**
     * Parses a shown figure by removing the grouping commas, so "1,250.00" gives 1250.0.
     */
    private fun amount(a: Activity, id: Int) = text(a, id).replace(",", "").toDouble()

    /** The screen as the account tab opens it: ACTION_VIEW of storm://app.example/<path>. */
    private fun <T : Activity> open(cls: Class<T>, path: String): ActivityController<T> =
            Robolectric.buildActivity(cls, Intent(Intent.ACTION_VIEW, Uri.parse("storm://app.example/$path"))
                    .addCategory(Intent.CATEGORY_BROWSABLE)).setup()

    /**
     * Returns the texts of the views MainScreen.shown returns, keeping only those with an id, in
     * the order it gives them.
     */
    private fun texts(v: View) = MainScreen.shown(v).filter { it.id != View.NO_ID }.map { it.text.toString() }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Row n of a list, bound by its adapter as the list would bind it. */
    private fun row(list: RecyclerView, n: Int): View {
        // Creates a fresh holder of the row's view type and binds position n. Any row can be read
        // whether or not the list has laid it out, and the holder is never attached to the list.
        val adapter = list.adapter!!
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(n))
        adapter.bindViewHolder(holder, n)
        return holder.itemView
    }

    /**
     * Drops rows without any id'd text, so each remaining entry is a non-empty list of one row's
     * texts.
     */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { texts(row(list, it)) }.filter { it.isNotEmpty() }

    /**
     * Finds the tab's fragment by class and returns its list. It throws if that fragment or its
     * view has not been created yet.
     */
    private fun list(a: WalletManagementActivity, fragment: Class<*>, id: Int): RecyclerView =
            a.supportFragmentManager.fragments.first { fragment.isInstance(it) }.view!!.findViewById(id)

    /**
     * Returns the latest dialog only when it is an AlertDialog, and null otherwise.
     */
    private fun latestAlert(): AlertDialog? = ShadowDialog.getLatestDialog() as? AlertDialog

    /** Opens the payment methods and picks the one with that name. */
    private fun pick(a: BuyCreditsActivity, name: String) {
        // Clicking the payment method field's input opens a bottom sheet listing the methods.
        a.findViewById<View>(R.id.etlPaymentMethod).findViewById<EditText>(R.id.edtInput).performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        val options = sheet.findViewById<RecyclerView>(R.id.recBottomSheet)!!
        // The options arrive asynchronously, so the sheet's adapter is polled until it has items.
        await { options.adapter!!.itemCount > 0 }
        // Looks up the row whose only text is the name, binds it and clicks it. The field then
        // shows that name.
        row(options, rows(options).indexOf(listOf(name))).performClick()
        assertEquals(name, a.findViewById<View>(R.id.etlPaymentMethod).findViewById<EditText>(R.id.edtInput).text.toString())
    }

    private fun buy(a: BuyCreditsActivity, amount: String) {
        // Types the amount and submits it. Callers check the result themselves.
        a.findViewById<View>(R.id.etlAmount).findViewById<EditText>(R.id.edtInput).setText(amount)
        a.findViewById<View>(R.id.btnBuyCredits).performClick()
    }

    /**
     * Returns the error text shown under a field layout.
     */
    private fun error(a: Activity, field: Int) = a.findViewById<View>(field).findViewById<TextView>(R.id.txtError).text.toString()

    @Test
    fun theAccountTabsWalletLinksOpenTheWalletScreens() {
        val screens = mapOf("walletsummary" to WalletSummaryActivity::class.java, "wallethistory" to WalletHistoryActivity::class.java,
                "walletinformation" to WalletInformationActivity::class.java, "walletmanagement" to WalletManagementActivity::class.java,
                "buycredits" to BuyCreditsActivity::class.java)
        for ((path, screen) in screens) {
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("storm://app.example/$path")).addCategory(Intent.CATEGORY_BROWSABLE)
            // Resolves each link through the package manager without starting anything, so this
            // tests only which activity the link's intent filters reach.
            assertEquals(screen.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        }
    }

    @Test
    fun summaryShowsEachWalletsBalanceAndThePendingTotalAsTheServerComputesThem() {
        signIn(ana)
        val a = open(WalletSummaryActivity::class.java, "walletsummary").get()
        // Waits for both the pending figure and all three wallets, because they load separately.
        await { text(a, R.id.txtPendingPoints).isNotEmpty() && a.findViewById<RecyclerView>(R.id.rcvWallet).adapter!!.itemCount == 3 }
        assertEquals(listOf(listOf("Flex Wallet", "3,799.50"), listOf("Storm Credits", "1,250.00"), listOf("Wellness Wallet", "2,000.00")),
                rows(a.findViewById(R.id.rcvWallet)))
        // The current total is the sum of the wallets: 3,799.50 + 1,250.00 + 2,000.00 = 7,049.50.
        assertEquals("7,049.50", text(a, R.id.txtCurrentPoints))
        assertEquals("7,049.50", text(a, R.id.txtCurrentPointsTop))
        assertEquals("1,250.00", text(a, R.id.txtPendingPoints))
    }

    @Test
    fun anApprovedCreditMovesFromPendingToCurrentWhenTheSummaryIsShownAgain() {
        signIn(dan)
        // Keeps the controller so the test can drive the screen's lifecycle.
        val screen = open(WalletSummaryActivity::class.java, "walletsummary")
        val a = screen.get()
        await { text(a, R.id.txtPendingPoints).isNotEmpty() }
        assertEquals("100.00", text(a, R.id.txtCurrentPoints))
        val pending = amount(a, R.id.txtPendingPoints)

        // The screen is stopped before the approval, so only the reload on restart can pick up the
        // change.
        screen.pause().stop()
        // the back office approves dan's ECPay credit
        val appToken = OAuthRepository.repositoryApi.requestAccessToken(RequestAccessTokenRequest(AppConfig.clientId(), AppConfig.clientSecret()))
                .blockingGet().results!!.first().accessToken
        val approve = URL(TestBackend.server.url() + "/core/V1/wallets/pending_credit/approve").openConnection() as HttpURLConnection
        approve.requestMethod = "PUT"
        approve.doOutput = true
        approve.setRequestProperty("Authorization", "Bearer $appToken")
        approve.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        approve.outputStream.use { it.write("id=pc-1004".toByteArray()) }
        // The approval must succeed before the screen is brought back.
        assertEquals(200, approve.responseCode)

        // Restarting and resuming reloads the summary. Current goes from 100 to 400, a credit of
        // 300, and pending drops by the same 300.
        screen.restart().resume()
        await { text(a, R.id.txtCurrentPoints) == "400.00" }
        assertEquals(pending - 300, amount(a, R.id.txtPendingPoints), 0.001)
        assertEquals(listOf(listOf("Storm Credits", "400.00")), rows(a.findViewById(R.id.rcvWallet)))
    }

    @Test
    fun historyListsEachTabsTransactionsNewestFirstAlsoAfterReturningToIt() {
        signIn(ana)
        val screen = open(WalletHistoryActivity::class.java, "wallethistory")
        // Maps each history fragment, by its wallet_history_type_key argument ("current" or
        // "pending"), to its list.
        val lists = screen.get().supportFragmentManager.fragments.filterIsInstance<WalletHistoryFragment>()
                .associate { it.arguments!!.getString("wallet_history_type_key") to it.view!!.findViewById<RecyclerView>(R.id.rcvWalletHistory) }
        // The seeded history has five current and two pending entries.
        await { rows(lists["current"]!!).size == 5 && rows(lists["pending"]!!).size == 2 }
        val current = listOf(
                listOf("April 05, 2024", "Storm Credits", "Store purchase", "-250.00 pts"),
                listOf("March 02, 2024", "Flex Wallet", "Reimbursement", "-1,200.50 pts"),
                listOf("March 01, 2024", "Wellness Wallet", "Benefit credit", "2,000.00 pts"),
                listOf("February 10, 2024", "Storm Credits", "Top-up", "1,500.00 pts"),
                listOf("January 15, 2024", "Flex Wallet", "Benefit credit", "5,000.00 pts"))
        assertEquals(current, rows(lists["current"]!!))
        assertEquals(listOf(listOf("July 01, 2024", "Flex Wallet", "Benefit credit", "750.00 pts"),
                listOf("May 20, 2024", "Storm Credits", "Top-up", "500.00 pts")), rows(lists["pending"]!!))
        val colours = RuntimeEnvironment.getApplication().resources
        // Row 0 is the −250 purchase and takes the negative colour. Row 2 is the +2,000 benefit
        // credit and takes the positive colour.
        assertEquals(colours.getColor(R.color.wallet_history_negative_points_color),
                row(lists["current"]!!, 0).findViewById<TextView>(R.id.txtPoints).currentTextColor)
        assertEquals(colours.getColor(R.color.wallet_history_positive_points_color),
                row(lists["current"]!!, 2).findViewById<TextView>(R.id.txtPoints).currentTextColor)

        // After a full pause-to-resume cycle, the current tab should list the same five rows in
        // the same order.
        screen.pause().stop().restart().resume()
        await { true }
        assertEquals(current, rows(lists["current"]!!))
    }

    @Test
    fun anEmptyHistoryShowsTheEmptyState() {
        signIn(ben)
        val a = open(WalletHistoryActivity::class.java, "wallethistory").get()
        for (fragment in a.supportFragmentManager.fragments.filterIsInstance<WalletHistoryFragment>()) {
            val list = fragment.view!!.findViewById<RecyclerView>(R.id.rcvWalletHistory)
            // Each tab shows exactly one row, the empty-state message.
            await { rows(list) == listOf(listOf("There's nothing here yet.")) }
        }
    }

    @Test
    fun informationShowsTheDefaultWalletsRulesThenTheOnePicked() {
        signIn(ana)
        val a = open(WalletInformationActivity::class.java, "walletinformation").get()
        val fields = listOf(R.id.txtWallet, R.id.txtStormProduct, R.id.txtSharePoints, R.id.txtSpendType, R.id.txtCarryOver,
                R.id.txtCombine, R.id.txtValidityStartDate, R.id.txtValidityEndDate)
        // With nothing picked, the screen shows the default wallet, Storm Credits.
        await { text(a, R.id.txtWallet).isNotEmpty() }
        assertEquals(listOf("Storm Credits", "Company Store", "1,000.00", "Store purchases", "Yes", "Yes", "January 01, 2024", "December 31, 2026"),
                fields.map { text(a, it) })

        // Tapping the wallet title opens a bottom sheet listing the user's wallets.
        a.findViewById<View>(R.id.txtWalletTitle).performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        val wallets = sheet.findViewById<RecyclerView>(R.id.recBottomSheet)!!
        assertEquals(listOf(listOf("Flex Wallet"), listOf("Storm Credits"), listOf("Wellness Wallet")), rows(wallets))
        // Picking a row closes the sheet and refills every field with that wallet's rules.
        row(wallets, 0).performClick()
        assertFalse(sheet.isShowing)
        // the validity dates are the activated period's, not the expired one's
        assertEquals(listOf("Flex Wallet", "Flex Benefits", "500.00", "Reimbursement", "No", "Yes", "January 01, 2024", "December 31, 2024"),
                fields.map { text(a, it) })
    }

    @Test
    fun theManagementTabsListTheUsersCreditPurchasesSalaryDeductionsAndRefundRequests() {
        signIn(ana)
        val a = open(WalletManagementActivity::class.java, "walletmanagement").get()
        // Moves the pager to the third tab so the refund fragment's view gets created. The wait
        // confirms it before any list is read.
        a.findViewById<android.support.v4.view.ViewPager>(R.id.pager).currentItem = 2
        await { a.supportFragmentManager.fragments.any { it is RefundRequestFragment && it.view != null } }
        val credits = list(a, CreditPurchaseFragment::class.java, R.id.recCreditPurchase)
        val deductions = list(a, SalaryDeductionFragment::class.java, R.id.recSalaryDeduction)
        val refunds = list(a, RefundRequestFragment::class.java, R.id.recRefundRequest)
        await { rows(credits).size == 3 && rows(deductions).size == 2 && rows(refunds).size == 1 }
        // only a credit waiting for its slip can upload it
        assertEquals(listOf(listOf("Bank Deposit", "Waiting for upload", "Upload slip"), listOf("Bank Deposit", "Approved", "Upload slip"),
                listOf("Cash on Delivery", "Rejected", "Upload slip")), rows(credits))
        // Only the first credit, still waiting for upload, has its upload icon enabled.
        assertEquals(listOf(true, false, false), (0..2).map { row(credits, it).findViewById<View>(R.id.imgAddImage).isEnabled })
        // newest first
        assertEquals(listOf(listOf("June 03, 2024", "For approval", "ORD-10077"), listOf("February 25, 2024", "Deducted", "ORD-10021")), rows(deductions))
        assertEquals(listOf(listOf("Refunded", "April 08, 2024")), rows(refunds))
    }

    @Test
    fun aBankDepositIsStoredAsAPendingCreditWhoseSlipIsThenUploaded() {
        signIn(dan)
        val buying = open(BuyCreditsActivity::class.java, "buycredits").get()
        pick(buying, "Bank Deposit")
        assertEquals("Deposit the amount to Harbor Savings Bank, account name Harbor Lane Logistics Inc., account number 0012345678. Then upload a photo of the deposit slip under Wallet Management.",
                text(buying, R.id.txtPaymentMethodDescription))
        // Buys 750 by bank deposit. The success dialog's positive button then closes the buying
        // screen.
        buy(buying, "750")
        await { latestAlert()?.let { it.title() == "Success" } == true }
        latestAlert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { buying.isFinishing }

        val a = open(WalletManagementActivity::class.java, "walletmanagement").get()
        val list = list(a, CreditPurchaseFragment::class.java, R.id.recCreditPurchase)
        await { rows(list).isNotEmpty() }
        // A fresh management screen lists the new credit first, waiting for its slip.
        assertEquals(listOf("Bank Deposit", "Waiting for upload", "Upload slip"), rows(list)[0])

        // Writes a few bytes to a temp file with a .png name. The file picker gets its path
        // through the filepicker.paths system property, and both permissions are granted before
        // the tap.
        val slip = File.createTempFile("slip", ".png").apply { writeBytes(byteArrayOf(0x89.toByte(), 'P'.toByte(), 'N'.toByte(), 'G'.toByte())) }
        System.setProperty("filepicker.paths", slip.path)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // finally clears the property even when a check fails, so later tests do not pick up this
        // file.
        try {
            row(list, 0).findViewById<View>(R.id.imgAddImage).performClick()
            await { latestAlert()?.let { it.title() == "Upload deposit slip" } == true }
            latestAlert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // After the upload confirms, the row's status changes to For verification.
            await { latestAlert()?.let { it.title() == "Success" } == true && rows(list)[0][1] == "For verification" }
        } finally {
            System.clearProperty("filepicker.paths")
        }
        // Once a slip is sent, the upload icon is disabled.
        assertFalse(row(list, 0).findViewById<View>(R.id.imgAddImage).isEnabled)
        // The server recorded an upload with the temp file's name under the bank_deposit
        // parameter.
        assertTrue(TestBackend.server.state().uploads().any { it.originalFilename == slip.name && it.param == "bank_deposit" })
    }

    @Test
    fun noMethodOrAnEmptyOrZeroAmountIsRefusedAndNothingIsStored() {
        signIn(ben)
        val a = open(BuyCreditsActivity::class.java, "buycredits").get()
        buy(a, "")
        // Without a method, the method error is shown before the amount is checked.
        assertEquals("Please select a payment method.", error(a, R.id.etlPaymentMethod))
        pick(a, "Bank Deposit")
        buy(a, "")
        assertEquals("Please enter an amount.", error(a, R.id.etlAmount))
        buy(a, ".")
        // A lone "." counts as no amount at all.
        assertEquals("Please enter an amount.", error(a, R.id.etlAmount))

        // "0" passes the field checks but ends in an Error dialog. The screen stays open.
        buy(a, "0")
        await { latestAlert()?.let { it.title() == "Error" } == true }
        assertFalse(a.isFinishing)
        val credits = WalletCreditsRepository.loadPendingCredits()
        await { credits.hasComplete() }
        // The pending credits loaded afterwards are empty, so nothing was stored for ben.
        assertEquals(0, credits.value!!.size)
    }

    @Test
    fun payPalEndsCancelledWithNothingCharged() {
        signIn(ben)
        val a = open(BuyCreditsActivity::class.java, "buycredits").get()
        // the PayPal client token comes after two seconds
        await(5000) { a.viewModel.creditSubject.hasValue() }
        // The pick comes after the wait for the PayPal client token in creditSubject, which is
        // allowed up to 5000 ms.
        pick(a, "PayPal")
        buy(a, "25")
        await { ShadowToast.getTextOfLatestToast() == "PayPal payment cancelled." }
        assertFalse(a.isFinishing)
        // The server's request log shows no pending-credit or top-up call, so the cancelled
        // payment reached neither endpoint.
        assertTrue(TestBackend.server.requests().none { it.contains("/wallets/pending_credit") || it.contains("/wallets/top_up") })
    }
}
