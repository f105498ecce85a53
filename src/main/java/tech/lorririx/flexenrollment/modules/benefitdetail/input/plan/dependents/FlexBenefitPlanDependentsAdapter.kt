/*
 * Shows a list of Dependent objects ending in the "Footer" string, and turns taps into events on
 * three public subjects. Dependent rows are bound through the loading-item hooks, and both the
 * footer and the empty layout emit true on addDependentsClicks. Each bound view keeps its current
 * click subscription in its tag, so rebinding a recycled view first removes the old one from
 * disposables.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.plan.dependents

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.entitlement.Dependent
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter
import tech.lorririx.flexenrollment.R

/**
 * An adapter that creates a list of dependent list item views.
 */
class FlexBenefitPlanDependentsAdapter : StatefulListAdapter(false) {
    /** A list of items to display */
    var itemList : List<Any> = listOf()

    /** A dependents add event */
    val addDependentsClicks: PublishSubject<Boolean> = PublishSubject.create()

    /** A dependent event */
    val dependentClicks: PublishSubject<Dependent> = PublishSubject.create()

    /** A dependent removal event */
    val removeDependentClicks: PublishSubject<Dependent> = PublishSubject.create()

    /** Whether or not the user has editing permissions */
    var showActions = true

    /**
     * Dependent rows use this layout, since dependents are bound as loading items.
     */
    override fun getLoadingItemLayoutRes() = R.layout.list_item_dependents

    override fun getFooterLayoutRes() = R.layout.list_footer_dependents

    override fun getEmptyLayoutRes() = R.layout.list_empty_dependents

    /**
     * Positions given to the is-item and bind methods index this list directly.
     */
    override fun getItems() = itemList

    override fun bindEmptyState(holder: RecyclerView.ViewHolder) {
        // With editing off, the add button and its description are hidden, but the click
        // subscription below is still made.
        if (!showActions) {
            holder.itemView.findViewById<LinearLayout>(R.id.lnrAddDependents).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.txtAddDependentsDescription).visibility = View.GONE
        }

        (holder.itemView.tag as? Disposable)?.let { disposables.remove(it) }
        // The subscription is kept in the view's tag so that the next bind of this view can find
        // it and remove it.
        holder.itemView.tag = RxView.clicks(holder.itemView.findViewById<LinearLayout>(R.id.lnrAddDependents))
                .subscribeBy(onNext = { addDependentsClicks.onNext(true) })
                .addTo(disposables)
    }

    override fun bindFooterItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (!showActions) holder.itemView.visibility = View.GONE

        (holder.itemView.tag as? Disposable)?.let { disposables.remove(it) }
        // The whole footer view is the tap target.
        holder.itemView.tag = RxView.clicks(holder.itemView)
                .subscribeBy(onNext = { addDependentsClicks.onNext(true) })
                .addTo(disposables)
    }

    override fun bindLoadingItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (!showActions) holder.itemView.findViewById<ImageView>(R.id.imgRemoveDependent).visibility = View.GONE

        // The cast holds because isLoadingItem sends only Dependent positions here; any other type
        // would throw ClassCastException.
        val dependent: Dependent = itemList[position] as Dependent
        val item = DependentItem(dependent)
        holder.itemView.findViewById<TextView>(R.id.txtDependentRelationship).text = item.dependentId
        holder.itemView.findViewById<TextView>(R.id.txtDependentName).text = item.fullName
        holder.itemView.findViewById<TextView>(R.id.txtDependentPlan).text = item.relationship

        (holder.itemView.tag as? Disposable)?.let { disposables.remove(it) }
        // One CompositeDisposable per row holds both click subscriptions, so a single tag entry
        // releases both when the row is rebound.
        val rowDisposable = CompositeDisposable().also { disposables.add(it) }
        holder.itemView.tag = rowDisposable

        // View clicks
        RxView.clicks(holder.itemView)
                .subscribeBy(onNext = { dependentClicks.onNext(dependent) })
                .addTo(rowDisposable)

        // Remove clicks
        RxView.clicks(holder.itemView.findViewById<ImageView>(R.id.imgRemoveDependent))
                .subscribeBy(onNext = { removeDependentClicks.onNext(dependent) })
                .addTo(rowDisposable)
    }

    /**
     * For itemList [a, b, "Footer"], positions 0 and 1 are dependents, and position 2 matches this
     * equality check as the footer.
     */
    override fun isFooterItem(position: Int) = itemList[position] == "Footer"

    override fun isLoadingItem(position: Int) = itemList[position] is Dependent

    /**
     * Every row is a dependent or the footer, so no row is a plain content row.
     */
    override fun isContentItem(position: Int) = false
}
