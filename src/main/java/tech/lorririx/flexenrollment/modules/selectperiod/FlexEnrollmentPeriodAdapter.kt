/*
 * Shows enrollment periods as rows in a stateful RecyclerView list and turns row taps into events.
 * The activity sets enrollmentPeriods and the adapter state. On each bind the adapter builds an
 * EnrollmentPeriodItem, fills the row views from it and sends the row's clicks to one of two
 * subjects, chosen by the row's status. Click subscriptions collect in the adapter's disposables,
 * which the activity adds to its own.
 */
package tech.lorririx.flexenrollment.modules.selectperiod

import android.support.v7.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.list_item_enrollment_period.view.*
import tech.lorririx.android.core.entitlement.EnrollmentPeriod
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter
import tech.lorririx.flexenrollment.R

class FlexEnrollmentPeriodAdapter : StatefulListAdapter(true) {

    /**
     * The activity replaces this list as a whole; getItems returns it and bind indexes it by
     * position.
     */
    var enrollmentPeriods: List<EnrollmentPeriod> = listOf()

    /**
     * Each tap emits the row's EnrollmentPeriod, and open and closed rows go to separate subjects.
     */
    val openClickSubject = PublishSubject.create<EnrollmentPeriod>()
    val closedClickSubject = PublishSubject.create<EnrollmentPeriod>()

    override fun getLoadingItemLayoutRes() = R.layout.list_item_enrollment_period

    override fun getEmptyLayoutRes() = R.layout.list_empty_enrollment_period

    override fun getItems(): List<EnrollmentPeriod> {
        return enrollmentPeriods
    }

    override fun isContentItem(position: Int) = false

    /**
     * Every position is reported as a loading item, so all rows bind through bindLoadingItem with
     * the period row layout returned above.
     */
    override fun isLoadingItem(position: Int) = true

    override fun isFooterItem(position: Int) = false

    override fun bindLoadingItem(holder: RecyclerView.ViewHolder, position: Int) {
        val enrollmentPeriod = enrollmentPeriods[position]
        val eventViewItem = EnrollmentPeriodItem(enrollmentPeriod)

        holder.itemView.txtEnrollmentPeriodName.text = eventViewItem.id
        holder.itemView.txtEnrollmentPeriodDuration.text = eventViewItem.dateRange
        holder.itemView.txtEnrollmentPeriodStatus.text = eventViewItem.status
        // This checks the same status string as the label, so Open gets the open drawable and any
        // other value gets the closed one.
        holder.itemView.imgStatusIndicator
                .setImageResource(if (eventViewItem.status == "Open")
                    R.drawable.enrollment_period_open_indicator
                else
                    R.drawable.enrollment_period_closed_indicator)

        // The subject that receives the click is fixed at bind time from the status. The
        // subscription replaces the row's earlier one in disposables, which the activity releases
        // with the screen.
        (holder.itemView.tag as? Disposable)?.let { disposables.remove(it) }
        holder.itemView.tag = if (eventViewItem.status == "Open") {
            RxView.clicks(holder.itemView).subscribeBy {
                openClickSubject.onNext(enrollmentPeriod)
            }.addTo(disposables)
        } else {
            RxView.clicks(holder.itemView).subscribeBy {
                closedClickSubject.onNext(enrollmentPeriod)
            }.addTo(disposables)
        }
    }

}
