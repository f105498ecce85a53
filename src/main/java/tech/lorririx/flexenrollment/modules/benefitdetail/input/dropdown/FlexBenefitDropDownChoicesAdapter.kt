/*
 * Binds each option to a row showing its name and points, marks one row as chosen, and turns row
 * taps into labels on clickSubject. selectedValue is fixed when the adapter is constructed.
 * choices is replaced from outside, followed by notifyDataSetChanged.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.dropdown

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import kotlinx.android.synthetic.main.list_item_flex_dropdown_choice.view.*
import tech.lorririx.android.core.entitlement.SourceFormValueOptions
import tech.lorririx.flexenrollment.R
import tech.lorririx.flexenrollment.modules.benefitdetail.input.multiplechoice.ChoiceItem

class FlexBenefitDropDownChoicesAdapter(
    private val selectedValue: String? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds every row's click subscription, so the owner can release them all at once.
     */
    val disposables = CompositeDisposable()

    val clickSubject = BehaviorSubject.create<String>()
    var choices: List<SourceFormValueOptions> = emptyList()

    override fun getItemCount(): Int {
        return choices.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_flex_dropdown_choice, parent, false)
        return object : RecyclerView.ViewHolder(itemView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rawChoice = choices[position]
        val choice = ChoiceItem(rawChoice)
        val context = holder.itemView.context

        holder.itemView.txtChoiceName.text = choice.name
        holder.itemView.txtPointsValue.text = choice.formattedPoints

        // Highlight the chosen option, or the preselected one when nothing was chosen yet
        if (rawChoice.label == selectedValue || (selectedValue == null && rawChoice.selected)) {
            // Matching is on label. With selectedValue "B" and options "A" (selected flag true)
            // and "B", only B is highlighted; with selectedValue null, A is. Two options sharing a
            // label would both be highlighted.
            holder.itemView.txtChoiceName.setTextColor(ContextCompat.getColor(context, R.color.textColorBlue))
            holder.itemView.imgCheck.visibility = View.VISIBLE
        } else {
            holder.itemView.txtChoiceName.setTextColor(ContextCompat.getColor(context, R.color.textColorDefault))
            holder.itemView.imgCheck.visibility = View.GONE
        }

        (holder.itemView.tag as? Disposable)?.let { disposables.remove(it) }
        // Rows are recycled, so the subscription stored in the tag is removed (which disposes it)
        // before a new one is made. Without this, a reused row would also emit its old label. A
        // null label is emitted as an empty string.
        holder.itemView.tag = RxView.clicks(holder.itemView).subscribeBy(
            onNext = { clickSubject.onNext(rawChoice.label.orEmpty()) }
        ).addTo(disposables
        )
    }
}
