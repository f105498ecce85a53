/*
 * Shows one store category's products in a two-column grid, driven by ProductsViewModel. The
 * category id from the launching intent goes to the view model first. Then the toolbar, the grid
 * and the sort bottom sheet are wired up. User events are either sent to the view model or open
 * another screen: choosing a sort order, tapping a product, retrying and scrolling to the bottom.
 * The view model's subjects send back the product list, list states, a banner image, error toasts
 * and a cart count that redraws the toolbar badge.
 */
package tech.lorririx.store.modules.products

import android.content.Intent
import android.support.design.widget.BottomSheetDialog
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Menu
import android.view.View
import android.webkit.URLUtil
import android.widget.TextView
import android.widget.Toast
import com.jakewharton.rxbinding2.support.v4.widget.RxNestedScrollView
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_products.*
import tech.lorririx.android.core.app.GlideApp
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.store.SortOrder
import tech.lorririx.android.core.sort.SortOptions
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.android.core.utils.adapter.ItemSelectAdapter
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter
import tech.lorririx.store.R
import tech.lorririx.store.model.SortOption
import tech.lorririx.store.modules.cart.CartActivity
import tech.lorririx.store.modules.productdetail.ProductDetailsActivity

class ProductsActivity : BaseActivity() {
  override val viewModel: ProductsViewModel = ProductsViewModel()
  override val screenName: String = "Category View Activity"
  override val layoutResId = R.layout.activity_products
  override val snackbarViewId = R.id.corProducts
  /**
   * Set from pageSubject and read in onPrepareOptionsMenu, where zero hides the badge.
   */
  private var cartCount: Int = 0
  private val productsAdapter = ProductListAdapter()

  override fun onBeforeContentView() {
    // Falls back to category 2 when the intent has no store_category_id extra.
    viewModel.setCategory(intent.getIntExtra("store_category_id", 2))

  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(R.menu.menu_action_cart, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onPrepareOptionsMenu(menu: Menu): Boolean {
    val item = menu.findItem(R.id.menu_cart)
    // The action view is set again on every prepare, so each invalidateOptionsMenu call rebuilds
    // the badge from the current cartCount.
    item.setActionView(R.layout.menu_cart_layout)
    val menuItem = item.actionView
    val txtBadge: TextView = menuItem.findViewById(R.id.txtBadge)
    if (cartCount == 0)
      txtBadge.visibility = View.GONE
    else {
      txtBadge.visibility = View.VISIBLE
      txtBadge.text = cartCount.toString()
    }
    // A custom action view handles its own clicks, so the cart screen opens from this listener
    // rather than through onOptionsItemSelected.
    menuItem.setOnClickListener { startActivity(Intent(this, CartActivity::class.java)) }
    return super.onPrepareOptionsMenu(menu)
  }

  override fun onAfterContentView() {
    setSupportActionBar(toolbar)
    supportActionBar?.run {
      // Null when the intent has no store_category_name extra.
      title = intent.getStringExtra("store_category_name")
      setDisplayHomeAsUpEnabled(true)

    }
    // Set the LayoutManager that this RecyclerView will use.
    val layoutManager = GridLayoutManager(this, 2)
    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      override fun getSpanSize(position: Int): Int {
        // View type 1 takes a single column, every other view type spans the whole row
        return if (productsAdapter.getItemViewType(position) == 1) {
          1
        } else
          layoutManager.spanCount
      }
    }
    recProductList.layoutManager = layoutManager
    recProductList.adapter = productsAdapter
    // Starts the adapter with an empty list until productsSubject delivers the first page.
    productsAdapter.items = emptyList()
    // Ties the adapter's own subscriptions to the activity's disposables so they are cleared
    // together.
    productsAdapter.disposables.addTo(disposables)
    // This first access builds the lazy bottom sheet, whose layout must contain recBottomSheet or
    // the !! throws.
    sortingOptionsDialog.findViewById<RecyclerView>(R.id.recBottomSheet)!!.adapter = sortingAdapter
    sortingAdapter.setItems(sortOptions)
    // The grid does not scroll on its own; paging is driven by the scroll events of
    // scrCategoryView in initViews.
    recProductList.isNestedScrollingEnabled = false
  }

  /**
   * Each SortOption is keyed by its sortOrder, which selectedValue emits, and shown by its label.
   */
  private val sortingAdapter by lazy {
    ItemSelectAdapter<SortOption, SortOrder>({ it.sortOrder }, { it.label })
  }

  val sortingOptionsDialog: BottomSheetDialog by lazy {
    DialogUtils.createBottomSheetDialog(this, getString(R.string.sort_label))
  }

  override fun initViews() {
    RxView.clicks(txtSort).subscribeBy(onNext = { sortingOptionsDialog.show() }).addTo(disposables)
    // The sort order is assigned before resetPaginator is called, so a reset that reloads pages
    // can already read the new order.
    sortingAdapter.selectedValue
      .subscribeBy(onNext = { sorting ->
        sortingOptionsDialog.dismiss()
        viewModel.sortOrder = sorting
        viewModel.resetPaginator()
      }).addTo(disposables)
    productsAdapter.productClicks
      .subscribeBy(onNext = {
        val intent = Intent(this, ProductDetailsActivity::class.java)
          .putExtra("store_product_sku", it.sku)
          .putExtra("store_product_name", it.name)
        startActivity(intent)
      }).addTo(disposables)

    // A retry tap resets the paginator rather than calling loadNextPage.
    productsAdapter.retrySubject.subscribeBy(onNext = {
      viewModel.resetPaginator()
    }).addTo(disposables)
    val onScrollObservable = RxNestedScrollView.scrollChangeEvents(scrCategoryView)
    // diff is the largest scroll offset. With 3000 px of content in a 1200 px view it is 1800, so
    // reaching scrollY 1800 while moving down loads the next page, and moving up never does.
    onScrollObservable.subscribeBy(onNext = { event ->
      val view = event.view() as NestedScrollView
      val scrollY = event.scrollY()
      val diff = view.getChildAt(view.childCount - 1).measuredHeight - view.measuredHeight
      if (scrollY >= diff && event.scrollY() > event.oldScrollY()) {

        // We're at the end of the list
        viewModel.productsPaginator.loadNextPage()
      }
    })
  }


  override fun setupObservers() {
    // An invalid URL leaves imgBanner unchanged; the same placeholder shows while loading and on
    // error.
    viewModel.bannerUrlSubject.subscribeBy(onNext = {
      if (URLUtil.isValidUrl(it))
        GlideApp.with(this).load(it).error(R.drawable.image_placeholder_storm).placeholder(R.drawable.image_placeholder_storm).into(imgBanner)
    }).addTo(disposables)
    // Each emission replaces the whole list.
    viewModel.productsSubject.subscribeBy(onNext = {
      productsAdapter.items = it
    }).addTo(disposables)

    viewModel.endReachedSubject.subscribeBy(onNext = {
      productsAdapter.state = StatefulListAdapter.ViewState.EmptyLoading
    }).addTo(disposables)

    // A first page that failed shows the error row (its retry reloads); a later page that failed
    // stops the loading row.
    viewModel.refreshedSubject.subscribeBy(onNext = {
      productsAdapter.state = StatefulListAdapter.ViewState.EmptyError
    }).addTo(disposables)

    viewModel.reloadedSubject.subscribeBy(onNext = {
      productsAdapter.onLoadMoreFailed()
    }).addTo(disposables)

    viewModel.errorSubject.subscribeBy(onNext = {
      Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
    }).addTo(disposables)

    // The emitted count becomes the cart badge, and invalidateOptionsMenu makes
    // onPrepareOptionsMenu redraw it.
    viewModel.pageSubject
      .subscribeBy(onNext = { count ->
        cartCount = count
        invalidateOptionsMenu()
      }).addTo(disposables)


    viewModel.loadingSubject.map {
      if (it) "endOfList" else "loading"
    }.subscribeBy(onNext = {
      productsAdapter.loadingMarker = it
    }).addTo(disposables)
  }

  companion object {
    /**
     * Six sort choices, name, brand and price, each ascending then descending, in the order the
     * bottom sheet lists them; shared by all instances.
     */
    private val sortOptions = listOf(
      SortOption(SortOptions.nameAsc),
      SortOption(SortOptions.nameDesc),
      SortOption(SortOptions.brandAsc),
      SortOption(SortOptions.brandDesc),
      SortOption(SortOptions.priceAsc),
      SortOption(SortOptions.priceDesc)
    )
  }
}
