/*
 * Checks the cart screen against the server's copy of the cart. Each test fills a cart through
 * Shop.cart for a user and a set of items, then edits a quantity, removes a row or applies a promo
 * code. The screen's totals are then compared with figures read from the server. server pulls one
 * numeric field of the cart, and Shop.pts turns such a figure into the screen's points text, so
 * totals are compared as strings.
 */
package tech.lorririx.store

import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tech.lorririx.TestBackend.await
import tech.lorririx.android.core.customviews.StormEditTextLayout
import tech.lorririx.main.MainScreen.texts
import tech.lorririx.store.Shop.ANA
import tech.lorririx.store.Shop.BEN
import tech.lorririx.store.Shop.Item
import tech.lorririx.store.Shop.text
import tech.lorririx.store.modules.cart.CartActivity
import tech.lorririx.store.modules.promocode.PromoCodeActivity

/** The cart's quantities, removal and totals, and a promo code. */
@RunWith(RobolectricTestRunner::class)
class StoreCartTest {

    /**
     * Reads a numeric field of the signed-in user's cart for the test store straight from the
     * server. The !! throws when the server has no cart.
     */
    private fun server(field: String) = Shop.server.cart(Shop.userId, Shop.STORE)!![field].asBigDecimal

    /**
     * Returns the quantity field of one cart row, found among all edtQuantity views of the
     * checkout list in row order.
     */
    private fun CartActivity.quantity(row: Int) = Shop.views(findViewById(R.id.recCheckout), R.id.edtQuantity)[row] as EditText

    @Test
    fun aChangedQuantityAndARemovedItemReachTheServerAndTheTotalsFollowIt() {
        val cart = Shop.cart(ANA, Item("AN-CABLE", 2), Item("DR-STAND"))
        // Two cables at 150 plus one stand at 210 give 510.
        await { text(cart, R.id.txtSubTotalValue) == "510.00 pts" }
        assertEquals(Shop.pts(server("grand_total")), text(cart, R.id.txtTotalValue))

        cart.quantity(0).setText("3")
        // Waits for the server subtotal of 660 (3 × 150 + 210) and for the latest dialog to close.
        // The screen is read only after the update has returned.
        await { server("subtotal").toInt() == 660 && ShadowDialog.getLatestDialog()?.isShowing == false }
        await { text(cart, R.id.txtSubTotalValue) == "660.00 pts" }
        assertEquals(Shop.pts(server("grand_total")), text(cart, R.id.txtTotalValue))
        assertEquals("3", cart.quantity(0).text.toString()) // the row keeps the new quantity

        // Removes the second row, the stand. Shop.ok then answers the confirmation dialog shown
        // before anything is removed.
        Shop.views(cart.findViewById(R.id.recCheckout), R.id.txtRemove)[1].performClick()
        Shop.ok() // the confirmation
        // With the stand gone, the three cables at 150 leave 450, and the adapter holds one item.
        await { cart.checkoutAdapter.items.size == 1 && text(cart, R.id.txtSubTotalValue) == "450.00 pts" }
        assertEquals(listOf("AN-CABLE"), Shop.server.cart(Shop.userId, Shop.STORE)!!.getAsJsonArray("items").map { it.asJsonObject["sku"].asString })
        assertEquals(Shop.pts(server("grand_total")), text(cart, R.id.txtTotalValue))
    }

    @Test
    fun aQuantityBeyondTheStockShowsTheServersMessageAndTheQuantityStays() {
        // Adds one Oxford shirt with option 1 set to L. The server is expected to refuse a
        // quantity of 5 because only 2 are in stock.
        val cart = Shop.cart(ANA, Item("TW-OXFORD", 1, "1" to "L"))
        cart.quantity(0).setText("5")
        await { ShadowToast.getTextOfLatestToast() == "Only 2 of Oxford Work Shirt are left in stock." }
        // After the refusal, the field returns to the quantity the server still holds. The
        // subtotal and the server's items_qty stay at one unit.
        await { cart.quantity(0).text.toString() == "1" }
        assertEquals("890.00 pts", text(cart, R.id.txtSubTotalValue))
        assertEquals(1, Shop.server.cart(Shop.userId, Shop.STORE)!!["items_qty"].asInt)
    }

    @Test
    fun aValidPromoCodeLowersTheTotalAndAnUnknownOneShowsTheServersMessage() {
        // BEN's cart holds one speaker at 1,450.00 pts before any code is applied.
        val cart = Shop.cart(BEN, Item("ED-SPEAKER"))
        await { text(cart, R.id.txtTotalValue) == "1,450.00 pts" }
        cart.findViewById<View>(R.id.txtPromoCode).performClick()
        val promo = Shop.next<PromoCodeActivity>(cart)
        val field = promo.findViewById<StormEditTextLayout>(R.id.etlPromoCode)
        val input = field.findViewById<EditText>(R.id.edtInput)

        input.setText("NOPE")
        promo.findViewById<View>(R.id.btnApplyPromoCode).performClick()
        // An unknown code shows the server's message under the field, not in a dialog.
        await { field.findViewById<TextView>(R.id.txtError).text == "The coupon code \"NOPE\" is not valid." }
        input.setText("WELCOME100") // editing clears the error
        assertEquals("", field.findViewById<TextView>(R.id.txtError).text.toString())
        promo.findViewById<View>(R.id.btnApplyPromoCode).performClick()
        // A valid code is confirmed with a dialog, and confirming it finishes the promo screen.
        assertEquals("Success" to "Promo code applied.", Shop.alert())
        Shop.ok()
        assertTrue(promo.isFinishing)

        Shop.returnTo(cart) // and the cart is read again
        // 1,450 less the 100 discount gives 1,350. The screen's total still equals the server's
        // grand_total.
        await { text(cart, R.id.txtTotalValue) == "1,350.00 pts" }
        assertEquals("100.00 pts", text(cart, R.id.txtPromoCodeValue))
        assertEquals(Shop.pts(server("grand_total")), text(cart, R.id.txtTotalValue))
    }
}
