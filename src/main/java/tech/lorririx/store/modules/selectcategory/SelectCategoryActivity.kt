/*
 * Shows one category's branch and children and routes row taps. onBeforeContentView reads the
 * category id from the intent. Setting that id makes the view model load the category and publish
 * its list, and the adapter's rootLevel comes from the loaded category. setupObservers copies each
 * published list into the adapter. Because the subject is a BehaviorSubject, the latest list is
 * delivered whenever that subscription is made. initViews reopens this screen for parent rows and
 * opens the product list for leaf rows.
 */
package tech.lorririx.store.modules.selectcategory

import android.content.Intent
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_select_category.*
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter.ViewState
import tech.lorririx.store.R
import tech.lorririx.store.modules.products.ProductsActivity

class SelectCategoryActivity : BaseActivity() {

    override val viewModel: BaseViewModel
        get() {
            return _viewModel
        }

    override val screenName: String
        get() {
            return "Select Category Activity"
        }

    override val layoutResId: Int
        get() {
            return R.layout.activity_select_category
        }

    override val snackbarViewId: Int
        get() {
            return R.id.corSelectCategory
        }

    private val _viewModel: SelectCategoryViewModel = SelectCategoryViewModel()

    internal val adapter: CategoryAdapter = CategoryAdapter()

    override fun onBeforeContentView() {
        // 2 is the id of the root store category
        _viewModel.categoryId = 2
        // The default passed to getIntExtra is never used, because the extra's presence is checked
        // first.
        if (intent.hasExtra("store_category_id")) {
            _viewModel.categoryId = intent.getIntExtra("store_category_id", 2)
        }
        // This must run after categoryId is set, because the setter replaces category, falling
        // back to the root if the id is unknown. The level defaults to 0 when no category was
        // found.
        val rootLevel = _viewModel.category?.level ?: 0
        adapter.rootLevel = rootLevel
    }

    override fun onAfterContentView() {
        val indentDp = 10
        // The product is truncated to whole pixels: at 1.5 this gives 15 px, at 2.75 it gives 27
        // px.
        adapter.indentPx = (indentDp * resources.displayMetrics.density).toInt()

        // Registers the adapter's own disposables with the activity's, so the row click
        // subscriptions are tracked alongside the activity's subscriptions.
        disposables.addAll(
            adapter.disposables
        )

        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.title = getString(R.string.select_category_title)
            it.setDisplayHomeAsUpEnabled(true)
        }
        recCategories.adapter = adapter
    }

    override fun initViews() {
        disposables.addAll(
            adapter.categoryIdClicks
                .subscribeBy(
                    onNext = { id ->
                        startActivity(Intent(this, SelectCategoryActivity::class.java)
                                .putExtra("store_category_id", id)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    }
                ),
            adapter.categoryClicks
                .subscribeBy(
                    onNext = { category ->
                        startActivity(Intent(this, ProductsActivity::class.java)
                                .putExtra("store_category_id", category.id)
                                .putExtra("store_category_name", category.name))
                    }
                )
        )
    }

    override fun setupObservers() {
        disposables.addAll(
            _viewModel.categoriesSubject
                .subscribeBy(
                    onNext = {
                        adapter.let { adapter ->
                            adapter.items = it
                            // An empty or null list switches the adapter to its Empty state;
                            // otherwise the adapter shows the rows in its Normal state.
                            adapter.setState(if (it.isNullOrEmpty()) ViewState.Empty else ViewState.Normal)
                        }
                    }
                )
        )
    }

}
