/*
 * Drives the store's browsing screens under Robolectric against the test backend. Each test calls
 * Shop.signIn first, opens the category screen through Shop.categories, and reaches further
 * activities by tapping list rows with open. It then compares the texts the lists render with the
 * expected catalogue. The tests cover the category tree down and back up, product paging, special
 * prices and sorting, and adding a product to the server's cart only once its required option is
 * set.
 */
package tech.lorririx.store

import android.graphics.Paint
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.lorririx.TestBackend.await
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.main.MainScreen
import tech.lorririx.main.MainScreen.texts
import tech.lorririx.store.Shop.ANA
import tech.lorririx.store.Shop.alert
import tech.lorririx.store.Shop.open
import tech.lorririx.store.Shop.rows
import tech.lorririx.store.Shop.text
import tech.lorririx.store.modules.productdetail.ProductDetailsActivity
import tech.lorririx.store.modules.products.ProductsActivity
import tech.lorririx.store.modules.selectcategory.SelectCategoryActivity

/** The categories, a category's products, a product with its options added to the cart. */
@RunWith(RobolectricTestRunner::class)
class StoreBrowseTest {

    /**
     * Returns the category list's row texts in display order, so a whole screen of categories can
     * be compared as one plain list.
     */
    private fun names(a: SelectCategoryActivity) = texts(a.findViewById(R.id.recCategories))

    @Test
    fun theStoreTabSavesTheStoreAndTheCategoryScreenGoesDownAndUpTheTree() {
        Shop.signIn(ANA)
        val root = Shop.categories()
        // These AppPrefs checks run once the category screen exists. By then the store id and a
        // banner URL ending in /media/banner.png are expected to be saved.
        assertEquals("harbor-main", AppPrefs.store?.storeId)
        assertTrue(AppPrefs.getString("banner_1")!!.contains("/media/banner.png"))
        assertEquals(listOf("Apparel", "Electronics", "Gift cards"), names(root))

        val apparel = open<SelectCategoryActivity>(root, R.id.recCategories, "Apparel")
        // A branch lists itself first and then its children, so "Apparel" heads its own list.
        assertEquals(listOf("Apparel", "Shirts", "Jackets"), names(apparel))
        // the branch row goes back up to its parent
        assertEquals(listOf("Apparel", "Electronics", "Gift cards"), names(open(apparel, R.id.recCategories, "Apparel")))
        // A leaf category opens the product list instead of another category screen.
        val shirts = open<ProductsActivity>(apparel, R.id.recCategories, "Shirts")
        // The leaf's id travels in the store_category_id extra, 11 here, and its name becomes the
        // action bar title.
        assertEquals(11, shirts.intent.getIntExtra("store_category_id", 0))
        assertEquals("Shirts", shirts.supportActionBar!!.title)
    }

    @Test
    fun aCategoryListsItsProductsTenAPageAndReloadsThemInTheOrderPicked() {
        Shop.signIn(ANA)
        // Two hops: Electronics opens a category screen, and its Gadgets row opens the product
        // list.
        val gadgets = open<ProductsActivity>(open(Shop.categories(), R.id.recCategories, "Electronics"), R.id.recCategories, "Gadgets")
        val list = gadgets.findViewById<RecyclerView>(R.id.recProductList)
        // Each product gives at least a name text and a price text. More than 20 texts therefore
        // means the first page of ten products has been bound.
        await { rows(list).size > 20 }
        val first = rows(list)
        assertEquals(listOf("Anchor Power Bank 10000", "780.00 pts", "Anchor USB-C Cable", "150.00 pts"), first.take(4))
        // a special price shows with the price it replaces struck through
        val mouse = first.indexOf("Compass Wireless Mouse")
        // A product on special has two prices after its name, the special price first and then the
        // replaced one. Here they are 430 against 540.
        assertEquals(listOf("430.00 pts", "540.00 pts"), first.subList(mouse + 1, mouse + 3))
        // The strike-through only shows in the paint flags, not in the text, so the flag is tested
        // directly on the holder at adapter position 5.
        assertTrue(list.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<TextView>(R.id.txtActualPrice).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        // Dropping the price texts leaves only names, so index 9 is the tenth and last product of
        // the first page.
        assertEquals("Drift Phone Stand", first.filter { !it.endsWith(" pts") }[9])

        // scrolled to the end, the next (last) page comes
        val scroll = gadgets.findViewById<NestedScrollView>(R.id.scrCategoryView)
        // Scrolling the NestedScrollView far past its content is what brings the next page. The
        // end marker row appears once the last page is in.
        scroll.scrollTo(0, 100000)
        await { rows(list).contains("You've reached the end.") }
        // With the prices and the end marker removed, the ten names of page one are followed by
        // exactly two from the last page.
        val all = rows(list).filter { !it.endsWith(" pts") && it != "You've reached the end." }
        assertEquals(listOf("Eddy Bluetooth Speaker", "Eddy Smart Plug"), all.drop(10))

        gadgets.findViewById<View>(R.id.txtSort).performClick()
        Shop.pick("Price Highest to Lowest")
        // The list reloads from the top after the sort is picked. The wait therefore checks the
        // first name and its price together, 2,600 being the highest.
        await { rows(list).take(2) == listOf("Deckhand Headphones", "2,600.00 pts") }
        assertEquals(listOf("Eddy Bluetooth Speaker", "Compass Keyboard", "Deckhand Earbuds"),
                rows(list).filter { !it.endsWith(" pts") }.subList(1, 4))
    }

    @Test
    fun aProductShowsItsSpecialPriceAndGoesToTheCartWithTheOptionChosenAndNotBefore() {
        Shop.signIn(ANA)
        val shirts = open<ProductsActivity>(open(Shop.categories(), R.id.recCategories, "Apparel"), R.id.recCategories, "Shirts")
        // The add button only turns visible once the product details have loaded, so every check
        // below waits for it.
        val polo = open<ProductDetailsActivity>(shirts, R.id.recProductList, "Dockside Polo Shirt")
        await { polo.findViewById<View>(R.id.btnAddToCart).visibility == View.VISIBLE }
        // The special price 520 shows in txtPrice, and the replaced 650 shows in txtActualPrice.
        assertEquals(listOf("520.00 pts", "650.00 pts"), listOf(text(polo, R.id.txtPrice), text(polo, R.id.txtActualPrice)))
        // Until a value is chosen, the option list shows only the option's label.
        assertEquals(listOf("Size"), texts(polo.findViewById(R.id.recOptions)))

        polo.findViewById<View>(R.id.btnAddToCart).performClick()
        // Adding without the required Size is refused with an error dialog. Shop.ok dismisses it
        // before the option is set.
        assertEquals("Error" to "Please choose a Size.", alert())
        Shop.ok()

        MainScreen.tapRow(polo.findViewById(R.id.recOptions), "Size")
        Shop.pick("M")
        // After picking M, the option list shows the label followed by the chosen value.
        await { texts(polo.findViewById(R.id.recOptions)) == listOf("Size", "M") }
        polo.findViewById<View>(R.id.btnAddToCart).performClick()
        assertEquals("Success" to "The item was added to your cart.", alert())
        // Reads the first line of the server's cart directly, checking the sku, the option stored
        // as short description, and the special price 520 rather than 650.
        val line = Shop.server.cart(Shop.userId, Shop.STORE)!!.getAsJsonArray("items")[0].asJsonObject
        assertEquals(listOf("HL-POLO", "Size: M", "520"), listOf("sku", "short_description", "price").map { line[it].asString })
        // The badge updates after the server call, and the view may not exist yet, so it is read
        // null-safely inside the wait.
        await { polo.findViewById<TextView>(R.id.txtBadge)?.text == "1" }
    }
}
