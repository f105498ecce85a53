/*
 * RecyclerView adapter that lists plan options with their name and points, marks one as chosen and
 * turns row taps into PlanOption emissions on clickSubject. The chosen row is the one whose name
 * equals selectedKey. When selectedKey is null, any option flagged selected is marked instead.
 * Each bind re-subscribes the row's clicks into disposables, which the owning activity folds into
 * its own disposables.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.plan

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.entitlement.PlanOption
import tech.lorririx.flexenrollment.R

class PlanChoiceAdapter(private val selectedKey: String?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private constructor() : this(null)

    /**
     * A PublishSubject, so a click emitted before anyone subscribes is lost.
     */
    val clickSubject: PublishSubject<PlanOption> = PublishSubject.create<PlanOption>()

    /**
     * The owner replaces the list as a whole and must call notifyDataSetChanged itself.
     */
    var items: List<PlanOption> = listOf()

    val disposables = CompositeDisposable()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Used only for display text; the highlight check reads the raw option.
        val flexOptionListItem = PlanChoiceItem(item)
        val context = holder.itemView.context
        holder.itemView.findViewById<TextView>(R.id.txtChoiceName).text = flexOptionListItem.name
        holder.itemView.findViewById<TextView>(R.id.txtPointsValue).text = flexOptionListItem.points

        // Highlight the chosen option, or the preselected one when nothing was chosen yet
        if (item.name == selectedKey || (selectedKey == null && item.selected)) {
            val color = ContextCompat.getColor(context, R.color.textColorBlue)
            holder.itemView.findViewById<TextView>(R.id.txtChoiceName).setTextColor(color)
            // Both branches set the colour and the check's visibility, because a recycled view
            // keeps whatever its last bind left.
            holder.itemView.findViewById<ImageView>(R.id.imgCheck).visibility = View.VISIBLE
        } else {
            val color = ContextCompat.getColor(context, R.color.textColorDefault)
            holder.itemView.findViewById<TextView>(R.id.txtChoiceName).setTextColor(color)
            holder.itemView.findViewById<ImageView>(R.id.imgCheck).visibility = View.GONE
        }

        // Each bind replaces the row's earlier click subscription in disposables. The activity ties
        // that composite to its own lifetime. A click emits the option bound at this position.
        (holder.itemView.tag as? Disposable)?.let { disposables.remove(it) }
        // The subscription is kept in the view's tag so the next bind of this recycled view can
        // drop it.
        holder.itemView.tag = RxView.clicks(holder.itemView)
            .subscribeBy(onNext = { clickSubject.onNext(item) })
            .addTo(disposables)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        LayoutInflater.from(parent.context)
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_flex_dropdown_choice, parent, false)
        return ChoiceViewHolder(view, view)
    }

    class ChoiceViewHolder(private val view: View, itemView: View) : RecyclerView.ViewHolder(itemView)
}
