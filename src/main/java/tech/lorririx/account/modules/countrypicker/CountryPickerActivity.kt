/*
 * Shows a searchable country list and returns the country the user taps to the caller as a JSON
 * string extra named "country". The raw country resource is handed to the repository before the
 * content view is set. The repository publishes grouped lists on adapterList, and the observer
 * copies each list into the adapter. Search input is filtered and pushed back onto that same
 * subject. A tap sets RESULT_OK and finishes, and back sets RESULT_CANCELED.
 */
package tech.lorririx.account.modules.countrypicker

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.view.Menu
import com.google.gson.Gson
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import tech.lorririx.account.R
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.utils.adapter.AdapterHelper
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter

class CountryPickerActivity : BaseActivity() {
    override val viewModel = CountryRepository()
    override val snackbarViewId = R.id.corCountryPicker
    val countryAdapter: CountryPickerRecyclerViewAdapter by lazy { CountryPickerRecyclerViewAdapter() }
    override fun onBeforeContentView() {
        // This must happen before the first filter call, because the repository reads this stream
        // lazily and only once.
        viewModel.countriesJson = resources.openRawResource(R.raw.country_code)
    }
    override val screenName = "Country Picker Activity"
    override val layoutResId = R.layout.activity_country_picker
    override fun onAfterContentView() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.mobile_number_toolbar_text_title)
        }
        findViewById<RecyclerView>(R.id.recCountries).adapter = AdapterHelper.bindStateAdapter(countryAdapter)
    }

    override fun setupObservers() {
        viewModel.adapterList.apply {
            // An empty list, such as from a query that matches no name, switches the adapter to
            // its Empty state; any other list shows as Normal.
            subscribeBy(onNext = {
                countryAdapter.items = it
                countryAdapter.setState(if (it.isEmpty()) StatefulListAdapter.ViewState.Empty else StatefulListAdapter.ViewState.Normal)
            }).addTo(disposables)
        }
    }

    override fun initViews() {
        countryAdapter.selectedCountry.subscribeBy(onNext = {
            val data = Intent()
            data.putExtra("country", Gson().toJson(it))
            setResult(RESULT_OK, data)
            finish()
        }).addTo(disposables)

        // The adapter's row click subscriptions are added to the activity's disposables, so they
        // are cleared along with the rest.
        countryAdapter.disposables.addTo(disposables)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.menu_action_search, menu)

        val searchView = menu.findItem(R.id.search).actionView as SearchView

        // Filtering waits until typing has paused for 400 ms. Because debounce emits off the main
        // thread, results are observed on the main thread before they reach adapterList and the
        // UI.
        RxSearchView.queryTextChanges(searchView).debounce(400, TimeUnit.MILLISECONDS).map { it.toString() }
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
                    val result = viewModel.filterCountries(it)
                    viewModel.adapterList.onNext(result)
                }).addTo(disposables)
        return true
    }

    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }
}
