/*
 * Walks the checkout screen through its steps. Shop.checkout fills a cart for a user and opens the
 * checkout. Tests then pick an address or delivery method for each item, move on with next, and
 * place orders. Results are checked against the server's cart, orders, stock and wallet balances.
 * points sums a user's store balances held by the server's wallet module. buyCredits tops up the
 * wallet over HTTP and approves the credit with an app token, so an order can be paid from points.
 * The steps run in a fixed order: an address for each item enables the shipping step's button, and
 * the payment step's views are read only after it.
 */
package tech.lorririx.store

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.lorririx.TestBackend
import tech.lorririx.TestBackend.await
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.common.AppConfig
import tech.lorririx.android.core.customviews.StormEditTextLayout
import tech.lorririx.android.core.repositories.OAuthRepository
import tech.lorririx.android.core.repositories.WalletCreditsRepository
import tech.lorririx.android.core.repositories.networking.oauth.request.RequestAccessTokenRequest
import tech.lorririx.main.MainScreen
import tech.lorririx.main.MainScreen.texts
import tech.lorririx.server.WalletModule
import tech.lorririx.store.Shop.ANA
import tech.lorririx.store.Shop.CARLA
import tech.lorririx.store.Shop.Item
import tech.lorririx.store.Shop.text
import tech.lorririx.store.modules.addaddress.AddAddressActivity
import tech.lorririx.store.modules.checkout.CheckoutActivity
import tech.lorririx.store.modules.checkout.payment.PaymentMethodDetailsActivity
import tech.lorririx.store.modules.walletfaq.WalletFaqActivity
import tech.lorririx.wallet.modules.summary.WalletSummaryActivity

/** The checkout's shipping, payment and order summary, addresses, payment option details, the wallet FAQ. */
@RunWith(RobolectricTestRunner::class)
class StoreCheckoutTest {

    /**
     * Returns the shipping list's texts item by item: name, options or description, then the
     * chosen method and address, or the placeholder.
     */
    private fun CheckoutActivity.shipping() = texts(findViewById(R.id.recShippingMethod))

    /**
     * Waits until the step's button is enabled before clicking, because a click on a disabled
     * button does nothing. The trailing trivial await comes before the caller reads the next step.
     */
    private fun CheckoutActivity.next(button: Int) {
        await { findViewById<View>(button).isEnabled }
        findViewById<View>(button).performClick()
        await { true }
    }

    /**
     * Adds up the user's store balances for company cmp-1001 from the server's WalletModule. The
     * sum is returned as a Double so it can feed Shop.pts and delta comparisons.
     */
    private fun points(userId: String) = TestBackend.server.state().module(WalletModule::class.java)
            .balances(userId, "cmp-1001", "store").sumOf { it.value }.toDouble()

    /** The user buys credits in the wallet (ECPay) and the back office approves them. */
    private fun buyCredits(userId: String, amount: Int) {
        // Sends a body to a wallet endpoint of the test server with a bearer token and parses the
        // reply as JSON. Reading the input stream of an error response throws, so a refused call
        // fails the test.
        fun call(method: String, path: String, token: String, body: String) =
                (URL(TestBackend.server.url() + "/core/V1/wallets/$path").openConnection() as HttpURLConnection).run {
                    requestMethod = method
                    doOutput = true
                    setRequestProperty("Authorization", "Bearer $token")
                    setRequestProperty("Content-Type", "application/json")
                    outputStream.use { it.write(body.toByteArray()) }
                    JsonParser().parse(inputStream.reader().readText()).asJsonObject
                }
        // The top-up uses the signed-in user's access token and the po-ecpay option. The id of the
        // credit it creates is read from results.
        val credit = call("POST", "top_up", AppPrefs.oAuth!!.accessToken!!,
                """{"amount":"$amount","company_id":"cmp-1001","user_id":"$userId","payment_option_id":"po-ecpay"}""")
        // Approval needs a token requested with the app's client id and secret, not the user's
        // token.
        val appToken = OAuthRepository.repositoryApi.requestAccessToken(RequestAccessTokenRequest(AppConfig.clientId(), AppConfig.clientSecret()))
                .blockingGet().results!!.first().accessToken!!
        call("PUT", "pending_credit/approve", appToken, """{"id":"${credit["results"].asJsonObject["id"].asString}"}""")
    }

    @Test
    fun eachItemGetsTheAddressOrMethodPickedAndTheServerStoresThemAll() {
        // Two items: a tee with option 1 set to M and option 2 to White, and a gift card. Neither
        // has an address yet.
        val checkout = Shop.checkout(ANA, Item("HL-TEE", 1, "1" to "M", "2" to "White"), Item("GC-COFFEE-500"))
        assertEquals(listOf("Harbor Lane Crew Tee", "Size: M, Colour: White", "Select address",
                "Coffee Shop Gift Card 500", "Sent to your e-mail or phone.", "Select address"), checkout.shipping())
        // The next button stays disabled while any item lacks an address.
        assertFalse(checkout.findViewById<View>(R.id.btnShippingMethodNext).isEnabled)

        // Opens the address choices for item 1, the gift card, which lists only virtual
        // deliveries.
        val choices = Shop.addresses(checkout, 1)
        assertEquals(listOf("Virtual - Email", "Virtual - Email", "Virtual - SMS", "Virtual - SMS"), texts(choices.findViewById(R.id.recAddress)))
        Shop.choose(choices, "Virtual - SMS")
        Shop.back(checkout, choices)
        // Shop.deliver sets item 0's address. The tee then shows a delivery method and the
        // address, and the card shows its virtual method twice.
        Shop.deliver(checkout, 0, "Unit 4B, 12 Pier Road, San Roque, Cebu City, Cebu, 6000")
        assertEquals(listOf("Harbor Lane Crew Tee", "Size: M, Colour: White", "Any Address Delivery", "Unit 4B, 12 Pier Road, San Roque, Cebu City, Cebu, 6000",
                "Coffee Shop Gift Card 500", "Sent to your e-mail or phone.", "Virtual - SMS", "Virtual - SMS"), checkout.shipping())

        checkout.next(R.id.btnShippingMethodNext)
        await { text(checkout, R.id.txtOrderTotal).isNotEmpty() }
        // The server's cart holds both lines, in the order they were added.
        val lines = Shop.server.cart(Shop.userId, Shop.STORE)!!.getAsJsonArray("items").map { it.asJsonObject["sku"].asString }
        assertEquals(listOf("HL-TEE", "GC-COFFEE-500"), lines)
        // 450 + 500, the delivery fee of the tee and its insurance (1 %)
        assertEquals("1,034.50 pts", text(checkout, R.id.txtOrderTotal))
    }

    @Test
    fun anAddressIsAddedOnceEveryFieldIsFilledAndCanBePickedThen() {
        // One power bank, for a test where the address is added from scratch.
        val checkout = Shop.checkout(ANA, Item("AN-POWER"))
        val select = Shop.addresses(checkout, 0)
        // The add-address form opens from the selection screen's menu.
        shadowOf(select).clickMenuItem(R.id.action_add_address)
        val form = Shop.next<AddAddressActivity>(select)
        val fields = listOf(R.id.etlStateProvince, R.id.etlCityMunicipality, R.id.etlBarangaySubdivision, R.id.etlStreet, R.id.etlHouse, R.id.etlZip)
                .map { form.findViewById<StormEditTextLayout>(it) }
        // Counts the stored addresses before saving, so the check below expects exactly one more.
        val before = Shop.server.cart(Shop.userId, Shop.STORE)!!["customer"].asJsonObject.getAsJsonArray("addresses").size()

        form.findViewById<View>(R.id.btnSave).performClick()
        await { true }
        // Saving with all six fields empty marks each field as required and keeps the form open.
        assertEquals(List(6) { "This field is required." }, fields.map { it.findViewById<TextView>(R.id.txtError).text.toString() })
        assertFalse(form.isFinishing)

        // Fills the fields in the same order as the ids listed above.
        fields.zip(listOf("Metro Manila", "Makati", "Poblacion", "Jupiter Street", "Unit 12", "1209"))
                .forEach { (field, value) -> field.findViewById<EditText>(R.id.edtInput).setText(value) }
        form.findViewById<View>(R.id.btnSave).performClick()
        await { form.isFinishing }
        val saved = Shop.server.cart(Shop.userId, Shop.STORE)!!["customer"].asJsonObject.getAsJsonArray("addresses")
        assertEquals(before + 1, saved.size())
        Shop.back(select, form)
        // The row text joins house, street, barangay, city, province and zip with commas.
        val row = "Unit 12, Jupiter Street, Poblacion, Makati, Metro Manila, 1209"
        await { texts(select.findViewById(R.id.recAddress)).contains(row) }
        Shop.choose(select, row)
        Shop.back(checkout, select)
        // Index 3 is the only item's address line, after its name and two more texts.
        assertEquals(row, checkout.shipping()[3])
    }

    @Test
    fun tooFewPointsShowTheServersMessageAfterThePaymentOptionsAndTheirDetails() {
        // CARLA's points fall short of the 2,400 raincoat, which has option 1 set to M.
        val checkout = Shop.checkout(CARLA, Item("TW-RAIN", 1, "1" to "M"))
        Shop.deliver(checkout, 0, "Office Delivery")
        checkout.next(R.id.btnShippingMethodNext)
        val options = checkout.findViewById<android.support.v7.widget.RecyclerView>(R.id.recPaymentMethod)
        await { texts(options).contains("Bank Deposit") }
        // The shortfall shown is 2,400 minus the points the server holds for her.
        assertEquals(Shop.pts(2400 - points(Shop.userId)), text(checkout, R.id.txtStormCreditsNeeded))
        // The payment step's next button stays disabled until an option is picked.
        assertFalse(checkout.findViewById<View>(R.id.btnPaymentMethodNext).isEnabled)

        // a payment option's details
        Shop.views(options, R.id.imgChoiceDescription)[0].performClick()
        // The info icon of the first option opens its details screen, titled with the option's
        // name.
        val details = Shop.next<PaymentMethodDetailsActivity>(checkout)
        assertEquals("Bank Deposit", details.supportActionBar!!.title)
        assertEquals(listOf("Harbor Lane Logistics Inc.", "0012345678", "Harbor Savings Bank"),
                listOf(R.id.txtAccountName, R.id.txtAccountNumber, R.id.txtBank).map { text(details, it) })
        // For a bank deposit, the cash-on-delivery note is hidden.
        assertEquals(View.GONE, details.findViewById<View>(R.id.txtCashOnDelivery).visibility)

        // buy credits refuses a card (it goes through PayPal), and so does the order
        MainScreen.tap(options, "PayPal")
        checkout.next(R.id.btnPaymentMethodNext)
        assertEquals("PayPal", text(checkout, R.id.txtPaymentMethod))
        // Counts the orders first, so the refusal can be shown to leave both the orders and the
        // cart unchanged.
        val orders = Shop.server.orders(Shop.userId).size
        checkout.findViewById<View>(R.id.btnPlaceOrder).performClick()
        assertEquals("Error" to "Card payments go through PayPal.", Shop.alert())
        assertEquals(orders, Shop.server.orders(Shop.userId).size)
        assertEquals(1, Shop.server.cart(Shop.userId, Shop.STORE)!!["items_qty"].asInt)
    }

    @Test
    fun anOrderIsStoredAndChargedToThePointsAndEmptiesTheCart() {
        // Two stands cost 420 pts. buyCredits adds 500 so the points can cover them.
        val checkout = Shop.checkout(CARLA, Item("DR-STAND", 2))
        buyCredits(Shop.userId, 500)
        val pointsBefore = points(Shop.userId)
        // Records the server's stock before the order, to check that exactly two units are taken.
        val stock = Shop.server.stock("DR-STAND")
        Shop.deliver(checkout, 0, "Office Delivery")
        checkout.next(R.id.btnShippingMethodNext)
        await { text(checkout, R.id.txtOrderTotal).isNotEmpty() }
        // Shown before paying: the total, the current points, the charge, and the balance
        // afterwards, which is the points less 420.
        assertEquals(listOf("420.00 pts", Shop.pts(pointsBefore), "420.00 pts", Shop.pts(pointsBefore - 420)),
                listOf(R.id.txtOrderTotal, R.id.txtWallet, R.id.txtPointsChargeToWallet, R.id.txtWalletBalanceAfterPurchased).map { text(checkout, it) })
        checkout.next(R.id.btnPaymentMethodNext)
        // txtOrderTotal also appears outside the summary, so each figure is taken from the first
        // matching view inside frmOrderSummary.
        assertEquals(listOf("420.00 pts", "0.00 pts", "420.00 pts", "420.00 pts"),
                listOf(R.id.txtSubTotal, R.id.txtDeliveryFee, R.id.txtOrderTotal, R.id.txtPointsChargeToWallet).map {
                    Shop.views(checkout.findViewById(R.id.frmOrderSummary), it)[0].let { v -> (v as TextView).text.toString() } })

        checkout.findViewById<View>(R.id.btnPlaceOrder).performClick()
        val (title, message) = Shop.alert()
        val order = Shop.server.orders(Shop.userId).last()
        assertEquals("Order placed", title)
        // The message should name the server's order number and end with its order id. Passing the
        // message to assertTrue prints it on failure.
        assertTrue(message, message.startsWith("Your order ${order["order_no"].asString} was placed on ") && message.endsWith("Order ID: ${order["order_id"].asString}"))
        assertEquals("DR-STAND", order.getAsJsonArray("items")[0].asJsonObject["sku"].asString)
        // Points fall by exactly 420, within 0.001 for the Double sum, and stock falls by the two
        // units ordered.
        assertEquals(pointsBefore - 420, points(Shop.userId), 0.001)
        assertEquals(stock - 2, Shop.server.stock("DR-STAND"))
        // A missing cart counts as zero items.
        assertEquals(0, Shop.server.cart(Shop.userId, Shop.STORE)?.get("items_qty")?.asInt ?: 0)
        Shop.ok()
        assertTrue(checkout.isFinishing)
    }

    @Test
    fun theCreditsAnOrderNeedsAreBoughtThroughTheOptionChosenAndShowPendingInTheWallet() {
        val checkout = Shop.checkout(CARLA, Item("DH-PHONES"))
        Shop.deliver(checkout, 0, "Office Delivery")
        checkout.next(R.id.btnShippingMethodNext)
        val options = checkout.findViewById<android.support.v7.widget.RecyclerView>(R.id.recPaymentMethod)
        await { texts(options).contains("Bank Deposit") }
        // Computes the shortfall before ordering the 2,600 headphones. That amount should become
        // the pending credit.
        val needed = 2600 - points(Shop.userId)
        MainScreen.tap(options, "Bank Deposit")
        checkout.next(R.id.btnPaymentMethodNext)
        checkout.findViewById<View>(R.id.btnPlaceOrder).performClick()
        assertEquals("Order placed", Shop.alert().first)

        // Loads the pending credits through the repository and waits for completion before reading
        // the value.
        val credits = WalletCreditsRepository.loadPendingCredits()
        await { credits.hasComplete() }
        assertTrue(credits.value!!.map { it.paymentOption!!.name to it.status!!.displayName }.contains("Bank Deposit" to "Waiting for upload"))
        val summary = Robolectric.buildActivity(WalletSummaryActivity::class.java).setup().get()
        await { text(summary, R.id.txtPendingPoints).isNotEmpty() }
        // The summary shows the pending total with grouping and two decimals and no pts suffix,
        // matching the shortfall.
        assertEquals(String.format("%,.2f", needed), text(summary, R.id.txtPendingPoints))
    }

    @Test
    fun theWalletFaqOpensFromThePaymentStep() {
        val checkout = Shop.checkout(ANA, Item("AN-CABLE"))
        Shop.deliver(checkout, 0, "Office Delivery")
        checkout.next(R.id.btnShippingMethodNext)
        // The FAQ link is tapped only once it shows on the payment step.
        await { checkout.findViewById<View>(R.id.txtWalletFaq).isShown }
        checkout.findViewById<View>(R.id.txtWalletFaq).performClick()
        val faq = Shop.next<WalletFaqActivity>(checkout)
        assertEquals("Information", faq.supportActionBar!!.title)
        assertTrue(texts(faq.findViewById(R.id.scrWalletFaq)).contains("What if my points don't cover an order?"))
    }
}
