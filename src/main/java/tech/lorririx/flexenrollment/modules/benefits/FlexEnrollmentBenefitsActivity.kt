/*
 * Shows the benefits of one enrollment period in add or deduct mode, with the mode taken from the
 * launching intent. Intent extras are copied into BenefitsViewModel before the layout is set, and
 * the toolbar, header texts and adapter are then set up for that mode. initViews sends row clicks
 * to the benefit detail screen and sends retries to a new load. setupObservers maps the view
 * model's load events onto adapter states and onto whether the total is shown. Every subscription
 * is added to disposables.
 */
package tech.lorririx.flexenrollment.modules.benefits

import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_flex_enrollment_benefits.*
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.utils.adapter.AdapterHelper
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter.ViewState
import tech.lorririx.flexenrollment.R
import tech.lorririx.flexenrollment.modules.benefitdetail.FlexBenefitDetailActivity

class FlexEnrollmentBenefitsActivity : BaseActivity() {

    override val viewModel by lazy { BenefitsViewModel() }
    lateinit var benefitsAdapter: BenefitListAdapter

    override val screenName = "Flex Enrollment Benefits Activity"

    override val snackbarViewId = R.id.corBenefits

    override val layoutResId = R.layout.activity_flex_enrollment_benefits

    /**
     * onAfterContentView reads viewModel.mode, so these extras must be copied here, before the
     * content view is set.
     */
    override fun onBeforeContentView() {
        val extras = intent.extras
        viewModel.mode = extras.getString("flex_enrollment_benefits_benefit_view_type")
        viewModel.enrollmentPeriodId = extras.getString("flex_summary_enrollment_period_id")
        viewModel.enrollmentPeriodStatus = extras.getString("flex_summary_enrollment_period_status")
    }

    override fun onAfterContentView() {
        listBenefits.addItemDecoration(DividerItemDecoration(listBenefits.context, DividerItemDecoration.VERTICAL))

        // mode is passed to the adapter and also picks the toolbar texts; any value other than add
        // or deduct leaves the title, label and colour at their layout defaults.
        viewModel.mode.let { mode ->
            benefitsAdapter = BenefitListAdapter(mode)
            // The adapter's own subscriptions are collected with the activity's disposables.
            benefitsAdapter.disposables.addTo(disposables)
            setSupportActionBar(toolbar)

            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
            }

            when (mode) {
                "add" -> {
                    supportActionBar?.title = getString(R.string.flex_enrollment_summary_add_benefits)
                    txtTotalLabel.text = getString(R.string.total_add_points_label)
                    txtTotalAmount.setTextColor(ContextCompat.getColor(this, R.color.flexPlusPointsColor))
                }
                "deduct" -> {
                    supportActionBar?.title = getString(R.string.flex_enrollment_summary_deduct_benefits)
                    txtTotalLabel.text = getString(R.string.total_deduct_points_label)
                    txtTotalAmount.setTextColor(ContextCompat.getColor(this, R.color.flexMinusPointsColor))
                }
            }
            // These header texts come from the intent first; headerTitle and subtitle emissions in
            // setupObservers can replace them later.
            txtEnrollmentTitle.text = intent.getStringExtra("flex_summary_enrollment_period_name")
            txtEnrollmentDate.text = intent.getStringExtra("flex_summary_enrollment_period_date")
        }
        // benefitsAdapter must already exist here, because it is created inside the let block
        // above.
        listBenefits.adapter = AdapterHelper.bindStateAdapter(benefitsAdapter)
    }

    override fun initViews() {

        benefitsAdapter
            .benefitClicks
            .subscribeBy {
                // Passes the period, the clicked entitlement and the current mode to the detail
                // screen; the benefit name is sent under the period-date key.
                val intent = Intent(this, FlexBenefitDetailActivity::class.java).putExtra("flex_summary_enrollment_period_id", viewModel.enrollmentPeriodId)
                    .putExtra("flex_summary_enrollment_period_date", it.benefitName)
                    .putExtra("flex_summary_entitlement_id", it.entitlementId)
                    .putExtra("flex_enrollment_benefits_benefit_view_type", viewModel.mode)
                    .putExtra("flex_enrollmen_is_tax_behavior_total", viewModel.isSubmittable.value == true)
                    .putExtra("flex_summary_enrollment_period_status", viewModel.enrollmentPeriodStatus)
                startActivity(intent)
            }
            .addTo(disposables)

        // A retry from the adapter starts a new load through the view model.
        benefitsAdapter
            .retrySubject
            .subscribeBy { viewModel.loadBenefits() }
            .addTo(disposables)
    }

    override fun setupObservers() {

        viewModel
            .benefitItems
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { list ->
                benefitsAdapter.benefits = list
                // An empty result switches to the empty state instead of showing a blank list.
                benefitsAdapter.state = if (list.isEmpty()) ViewState.Empty else ViewState.Normal
            }
            .addTo(disposables)

        viewModel
            .loadStarted
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // The totals stay hidden while a load runs and become visible again only on
                // loadSucceeded.
                benefitsAdapter.state = ViewState.EmptyLoading
                txtTotalLabel.visibility = View.GONE
                txtTotalAmount.visibility = View.GONE
            }
            .addTo(disposables)

        viewModel
            .loadFailedEmpty
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { benefitsAdapter.state = ViewState.EmptyError }
            .addTo(disposables)

        // A failure while items are already listed is consumed and leaves the list and its state
        // unchanged.
        viewModel
            .loadFailedWithItems
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { }
            .addTo(disposables)

        viewModel
            .loadSucceeded
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                txtTotalLabel.visibility = View.VISIBLE
                txtTotalAmount.visibility = View.VISIBLE
            }
            .addTo(disposables)

        // Unlike the other streams here, headerTitle and subtitle are subscribed without switching
        // to the main thread.
        viewModel.headerTitle
            .subscribeBy { txtEnrollmentTitle.text = it }
            .addTo(disposables)

        viewModel.subtitle
            .subscribeBy { txtEnrollmentDate.text = it }
            .addTo(disposables)

        // Each emitted total replaces the text of the total view.
        viewModel.totalAmount
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                txtTotalAmount.text = it
            }
            .addTo(disposables)
    }
}
