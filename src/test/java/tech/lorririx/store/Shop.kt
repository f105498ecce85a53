package tech.lorririx.store

import android.app.Activity
import android.content.Intent
import android.support.design.widget.BottomNavigationView
import android.support.design.widget.BottomSheetDialog
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.WeakHashMap
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tech.lorririx.TestBackend
import tech.lorririx.TestBackend.await
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.loginandregistration.title
import tech.lorririx.main.MainScreen
import tech.lorririx.main.MainScreen.texts
import tech.lorririx.server.StoreModule
import tech.lorririx.store.model.AddCartItem
import tech.lorririx.store.model.AddCartItemExtensionAttributes
import tech.lorririx.store.model.AddCartItemProductOption
import tech.lorririx.store.modules.cart.CartActivity
import tech.lorririx.store.modules.checkout.CheckoutActivity
import tech.lorririx.store.modules.selectaddress.SelectAddressActivity
import tech.lorririx.store.modules.selectcategory.SelectCategoryActivity
import tech.lorririx.store.repositories.CartRepository
import tech.lorririx.store.repositories.networking.cart.request.AddCartItemRequest

/** The store as the app reaches it (the store tab, then the store's own screens), and what its tests read. */
object Shop {
    const val STORE = "harbor-main"
    const val ANA = TestBackend.AGREED_USER
    const val BEN = TestBackend.NOT_AGREED_USER
    const val CARLA = "carla.diaz@harborlane.example"

    val server: StoreModule get() = TestBackend.server.state().module(StoreModule::class.java)

    /** A product in the cart: its quantity and the values chosen for its options (option id to value). */
    class Item(val sku: String, val qty: Int = 1, vararg val options: Pair<String, String>)

    /** Signs in with the items (and nothing else) in the user's cart, as an earlier visit would have left it. */
    fun signIn(user: String, vararg items: Item): String {
        TestBackend.reset()
        val userId = TestBackend.signIn(user, if (user == CARLA) "Temp#1234" else TestBackend.PASSWORD).value!!.userId!!
        val api = CartRepository.repositoryApi
        val cart = api.getCart(userId, STORE).blockingGet()
        cart.items.orEmpty().forEach { api.removeCartItem(STORE, cart.id.toString(), it.itemId.toString()).blockingAwait() }
        for (item in items) {
            val options = item.options.map { mapOf("option_id" to it.first, "option_value" to it.second) }
            api.addCart(STORE, AddCartItemRequest(AddCartItem(item.qty, cart.id.toString(), item.sku,
                    AddCartItemProductOption(AddCartItemExtensionAttributes(options))))).blockingGet()
        }
        return userId
    }

    /** The store tab of the main screen and its "Shop with points": the category screen it opens. */
    fun categories(): SelectCategoryActivity {
        val main = MainScreen.launch()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navStore
        await { main.findViewById<View>(R.id.btnShopCategories) != null }
        main.findViewById<View>(R.id.btnShopCategories).performClick()
        return next(main)
    }

    private val screens = WeakHashMap<Activity, ActivityController<out Activity>>()

    /** The activity that the given one started last, created from the intent it sent, as Android would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(from: Activity): T {
        var intent: Intent? = null
        await { intent = shadowOf(from).nextStartedActivity; intent != null }
        val screen = Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<T>, intent).setup()
        screens[screen.get()] = screen
        return screen.get()
    }

    /** The user comes back to the activity (from the one it started). */
    fun returnTo(activity: Activity) {
        screens[activity]!!.pause().stop().restart().resume()
        await { true }
    }

    /** Taps the row of the list that shows the text, once it shows: the activity the row opens. */
    fun <T : Activity> open(from: Activity, list: Int, text: String): T {
        await { texts(from.findViewById(list)).contains(text) }
        MainScreen.tapRow(from.findViewById(list), text)
        return next(from)
    }

    /** Hands what the child activity finished with back to the activity that started it. */
    fun back(to: Activity, child: Activity) {
        shadowOf(to).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        await { true }
    }

    /** The cart screen, opened from the cart of the products screen of Electronics > Gadgets. */
    fun cart(user: String, vararg items: Item): CartActivity {
        signIn(user, *items)
        val products = open<Activity>(open<Activity>(categories(), R.id.recCategories, "Electronics"), R.id.recCategories, "Gadgets")
        await { products.findViewById<View>(R.id.menu_cart) != null }
        products.findViewById<View>(R.id.menu_cart).performClick()
        val cart = next<CartActivity>(products)
        await { cart.checkoutAdapter.items.size == items.size }
        return cart
    }

    /** The checkout, from the cart's Checkout button. */
    fun checkout(user: String, vararg items: Item): CheckoutActivity {
        val cart = cart(user, *items)
        cart.findViewById<View>(R.id.btnCheckout).performClick()
        val checkout = next<CheckoutActivity>(cart)
        await { views(checkout.findViewById(R.id.recShippingMethod), R.id.clSelectAddress).size == items.size }
        return checkout
    }

    /** Opens the select-address screen of the shipping step's n-th item. */
    fun addresses(checkout: CheckoutActivity, n: Int): SelectAddressActivity {
        views(checkout.findViewById(R.id.recShippingMethod), R.id.clSelectAddress)[n].performClick()
        return next(checkout)
    }

    /** Taps the row of the select-address screen that shows the choice (not the header of its group). */
    fun choose(select: SelectAddressActivity, choice: String) {
        await { views(select.findViewById(R.id.recAddress), R.id.txtAddress).any { (it as TextView).text == choice } }
        (views(select.findViewById(R.id.recAddress), R.id.txtAddress).first { (it as TextView).text == choice }.parent as View).performClick()
    }

    /** Delivers the shipping step's n-th item by the choice (a row's text) of the select-address screen. */
    fun deliver(checkout: CheckoutActivity, n: Int, choice: String) {
        val select = addresses(checkout, n)
        choose(select, choice)
        back(checkout, select)
    }

    /** The views with that id under the view, in layout order. */
    fun views(root: View, id: Int): List<View> = when {
        root.id == id -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { views(root.getChildAt(it), id) }
        else -> emptyList()
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /** The texts of the list's rows, laid out whole. */
    fun rows(list: RecyclerView): List<String> = MainScreen.rows(list).flatMap { texts(it) }

    /** Title and message of the alert shown last, once one shows. */
    fun alert(): Pair<String, String> {
        await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        return dialog.title() to
                dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    /** Taps the row of the bottom sheet shown last that shows the text. */
    fun pick(text: String) {
        var list: View? = null
        await { list = (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.findViewById(R.id.recBottomSheet); list != null && texts(list!!).contains(text) }
        MainScreen.tap(list!!, text)
        await { true }
    }

    /** Presses the positive button of the alert shown last. */
    fun ok() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await { true }
    }

    val userId: String get() = AppPrefs.user!!.userId!!

    /** An amount as the store's screens show it. */
    fun pts(amount: Number) = String.format("%,.2f pts", amount.toDouble())
}
