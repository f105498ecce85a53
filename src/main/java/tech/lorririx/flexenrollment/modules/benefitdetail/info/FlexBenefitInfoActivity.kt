/*
 * Shows a screen listing text items passed in the launching intent. Before the layout is set, a
 * JSON string extra is parsed into a list and handed to the view model, which emits it on a
 * BehaviorSubject. The observer copies each emitted list into the adapter. A second extra chooses
 * the toolbar title and the description text.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.info

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import android.support.v7.widget.DividerItemDecoration
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_flex_benefit_info.*
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.flexenrollment.R

class FlexBenefitInfoActivity :
    BaseActivity() {

    override val viewModel = FlexBenefitInfoViewModel()

    override val screenName: String = "Flex Benefit Info Activity"

    override val layoutResId: Int = R.layout.activity_flex_benefit_info

    override val snackbarViewId: Int = R.id.corBenefitInfo

    override fun onBeforeContentView() {
        val gson = Gson()
        // An anonymous TypeToken subclass keeps the List<String> element type that generic erasure
        // would otherwise drop.
        val listType = object : TypeToken<List<String>>() {}.type
        // data is lateinit in the view model, so it must be assigned here before the view model's
        // onCreate reads it; reading it unassigned throws.
        viewModel.data =
                gson.fromJson<List<String>>(intent.extras.getString("flex_benefit_info_data"), listType)
    }

    override fun onAfterContentView() {
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Any other value, or a missing extra, matches neither branch and leaves the title and
        // description unchanged.
        when (intent.extras.getString("flex_benefit_info_type")) {
            "crediting_date" -> {
                supportActionBar?.title = getString(R.string.crediting_date_label)
                txtInfoDescription.text = getString(R.string.benefit_crediting_dates_description)
            }
            "wallet" -> {
                supportActionBar?.title = getString(R.string.wallet_label)
                txtInfoDescription.text = getString(R.string.benefit_wallets_description)
            }
        }

        recList.addItemDecoration(DividerItemDecoration(recList.context, DividerItemDecoration.VERTICAL))
        val wrappedAdapter = AlphaInAnimationAdapter(flexBenefitInfoAdapter)
        // false animates items on every bind, not only the first time they appear.
        wrappedAdapter.setFirstOnly(false)
        recList.adapter = wrappedAdapter
    }

    override fun initViews() {
        // do nothing
    }

    override fun setupObservers() {
        // Each emitted list replaces the adapter's items wholesale and triggers a full refresh;
        // the subscription is released with disposables.
        viewModel.benefitInfosSubject.subscribeBy(onNext = {
            flexBenefitInfoAdapter.items = it
            flexBenefitInfoAdapter.notifyDataSetChanged()
        }).addTo(disposables)
    }

    val flexBenefitInfoAdapter: FlexBenefitInfoAdapter by lazy {
        FlexBenefitInfoAdapter()
    }
}
