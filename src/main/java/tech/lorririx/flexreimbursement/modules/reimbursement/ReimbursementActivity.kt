/*
 * Shows a reimbursement period's totals under five status tabs and opens the filing screen.
 * onAfterContentView builds the pager with one ReimbursementFragment per status and turns each
 * selected page index into a status key for viewModel.updateTotal. setupObservers binds the view
 * model's streams to the period label, the open or closed indicator, the floating button and the
 * total text. initViews hands the selected period id to FileReimbursementActivity. Every
 * subscription is added to the shared disposables container.
 */
package tech.lorririx.flexreimbursement.modules.reimbursement

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jakewharton.rxbinding2.support.v4.view.pageSelections
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_reimbursement.*
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.utils.DateUtils
import tech.lorririx.android.core.utils.formatDouble
import tech.lorririx.flexreimbursement.R
import tech.lorririx.flexreimbursement.modules.reimbursement.filereimbursement.FileReimbursementActivity

class ReimbursementActivity : BaseActivity() {
    /**
     * Built lazily on first use in onAfterContentView, on top of supportFragmentManager.
     */
    private val viewPagerAdapter by lazy {
        ReimbursementPagerAdapter(supportFragmentManager)
    }
    override val viewModel by lazy {
        ReimbursementPeriodViewModel()
    }

    override val screenName: String = "Reimbursement Activity"
    override val layoutResId: Int = R.layout.activity_reimbursement
    override val snackbarViewId: Int = R.id.corReimbursement

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mixpanel.track("reimbursement_detail_page_visit")
    }

    override fun onAfterContentView() {
        // setup toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.reimbursement_title)
        }

        txtReimbursementTotalTitle.text = getString(R.string.reimbursement_total)

        // setup pager
        viewPagerAdapter.addFragment(ReimbursementFragment(), getString(R.string.reimbursement_status_all))
        // Tab order sets the page indices that pageSelections reports below. The keys passed to
        // newInstance must match the ones passed to updateTotal for the same index, for example
        // index 1 with "for_approval".
        viewPagerAdapter.addFragment(ReimbursementFragment.newInstance("for_approval"), getString(R.string.reimbursement_status_for_approval_title))
        viewPagerAdapter.addFragment(ReimbursementFragment.newInstance("approved"), getString(R.string.reimbursement_status_approved_title))
        viewPagerAdapter.addFragment(ReimbursementFragment.newInstance("paid"), getString(R.string.reimbursement_status_paid))
        viewPagerAdapter.addFragment(ReimbursementFragment.newInstance("rejected"), getString(R.string.reimbursement_status_rejected_title))

        pager.adapter = viewPagerAdapter
        // With five pages, a limit of 5 keeps every tab's fragment alive rather than rebuilding it
        // when the user swipes away.
        pager.offscreenPageLimit = 5
        tab.setupWithViewPager(pager)

        // RxBinding's pageSelections emits the current page as soon as it is subscribed. The total
        // for the first tab is therefore requested at setup, before the user touches a tab.
        pager.pageSelections()
                .subscribeBy(onNext = { currentPage ->
                    when (currentPage) {
                        // The first tab is the one created without newInstance, so it passes null
                        // instead of a status key.
                        0 -> {
                            viewModel.updateTotal(null)
                        }
                        1 -> {
                            viewModel.updateTotal("for_approval")
                        }
                        2 -> {
                            viewModel.updateTotal("approved")
                        }
                        3 -> {
                            viewModel.updateTotal("paid")
                        }
                        4 -> {
                            viewModel.updateTotal("rejected")
                        }
                    }
                })
                .addTo(disposables)
    }

    /**
     * selectedReimbursementId is read when the button is tapped, not when the listener is set up.
     * The extra therefore carries whichever period the view model holds at that moment.
     */
    override fun initViews() {
        fabFileReimbursement
                .clicks()
                .subscribeBy (onNext = {
                    val intent = Intent(this, FileReimbursementActivity::class.java)
                    intent.putExtra("reimbursement_period_id_key", viewModel.selectedReimbursementId)

                    startActivity(intent)
                })
                .addTo(disposables)
    }

    override fun setupObservers() {
        // Each date is formatted with DateUtils.formatShortDate only when it is non-null, then
        // both are inserted into the from-and-to template.
        viewModel.selectedReimbursementSubject
                .doOnNext {
                    // The period label is made visible on the first emission, before its text is
                    // set.
                    txtReimbursementPeriod.visibility = View.VISIBLE
                }

                .map { period ->
                    String.format(getString(R.string.reimbursement_period_from_and_to),
                            period.startDate?.let { DateUtils.formatShortDate(it) },
                            period.endDate?.let { DateUtils.formatShortDate(it) })
                }

                .subscribeBy(onNext = {
                    txtReimbursementPeriod.text = it
                })
                .addTo(disposables)

        // contentState marks the period as open and shows the filing button, and emptyState below
        // does the opposite. The button's visibility follows whichever of the two emitted last.
        viewModel.contentState
                .subscribeBy(onNext = {
                    txtReimbursementStatus.text = getString(R.string.reimbursement_period_open_title)
                    txtReimbursementStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_open, 0, 0, 0)

                    fabFileReimbursement.visibility = View.VISIBLE
                })
                .addTo(disposables)

        viewModel.emptyState
                .subscribeBy(onNext = {
                    txtReimbursementStatus.text = getString(R.string.reimbursement_period_close_title)
                    txtReimbursementStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_closed, 0, 0, 0)

                    fabFileReimbursement.visibility = View.GONE
                })
                .addTo(disposables)

        viewModel.errorMessage
                .subscribeBy(onNext = {
                })
                .addTo(disposables)

        viewModel.totalAmountSubject
                .map {
                    // The plural form is picked from the amount truncated by toInt(), while the
                    // text shows the full value. For example, 1.5 selects the form for 1 and
                    // displays formatDouble(1.5).
                    resources.getQuantityString(R.plurals.points_prefix, it.toInt(), it.formatDouble())
                }

                .subscribeBy(onNext = {
                    txtTotalAmount.text = it
                })
                .addTo(disposables)
    }
}
