/*
 * Shows options as radio-button rows and tracks one selected label. Binding checks the row whose
 * label matches selectedValue, or the first flagged-selected option bound while no value is set.
 * Taps go through selectChoice, which moves the check between holders. Each non-null assignment to
 * selectedValue is pushed to selectionSubject, which is how a selection leaves the adapter.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.multiplechoice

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

import kotlinx.android.synthetic.main.list_item_flex_benefit_multiple_choice.view.*

import tech.lorririx.android.core.entitlement.SourceFormValueOptions
import tech.lorririx.flexenrollment.R

class MultipleChoiceAdapter(selectedValue: String? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var choices: List<SourceFormValueOptions> = emptyList()

    var enabled = false

    // Holder whose radio button is currently checked
    private var selectedHolder: RecyclerView.ViewHolder? = null

    /**
     * Set from the constructor, this bypasses the setter, so the initial value is not emitted.
     * Only later assignments from binding or tapping reach selectionSubject, and a null assignment
     * emits nothing.
     */
    private var selectedValue = selectedValue
        set(value) {
            field = value
            field?.let {
                selectionSubject.onNext(it)
            }
        }

    /**
     * A BehaviorSubject, so a subscriber added later still receives the latest label.
     */
    val selectionSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val disposables = CompositeDisposable()

    // Click subscriptions made by the latest bind of each holder
    private val holderClicks = HashMap<RecyclerView.ViewHolder, List<Disposable>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ChoiceViewHolder(LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.list_item_flex_benefit_multiple_choice, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val choice = choices[position]
        ChoiceItem(choice).let {
            holder.itemView.rbtnChoiceName.text = it.name
            holder.itemView.rbtnChoiceName.isChecked = it.selected
            holder.itemView.txtChoicePoints.text = it.formattedPoints

            // This reads as (no value yet and option flagged) or label match. With selectedValue
            // null, a row whose label is null also matches because null equals null, and it stores
            // null without emitting. Each bind of the matching row re-emits its label.
            if(selectedValue == null && it.selected || selectedValue == choice.label) {
                selectedValue = choice.label
                holder.itemView.rbtnChoiceName.isChecked = true
                selectedHolder = holder
            }else holder.itemView.rbtnChoiceName.isChecked = false
        }

        // Removing the subscriptions from the CompositeDisposable disposes the ones made when this
        // recycled holder showed another row, so a tap fires only for the choice now bound.
        holderClicks.remove(holder)?.forEach { disposables.remove(it) }
        holderClicks[holder] = listOf(
                RxView.clicks(holder.itemView)
                        .subscribeBy { selectChoice(choice.label, holder) }
                        .addTo(disposables),
                RxView.clicks(holder.itemView.rbtnChoiceName)
                        .subscribeBy { selectChoice(choice.label, holder) }
                        .addTo(disposables))

        // This is reapplied on every bind, so a change to enabled shows only after the rows are
        // rebound.
        holder.itemView.isEnabled = enabled
        holder.itemView.rbtnChoiceName.isEnabled = enabled

    }

    override fun getItemCount() = choices.size

    // Unchecks the previously selected row and checks the clicked one
    private fun selectChoice(label: String?, holder: RecyclerView.ViewHolder) {
        selectedValue = label
        if (selectedHolder != holder) {
            selectedHolder?.itemView?.rbtnChoiceName?.isChecked = false
        }
        holder.itemView.rbtnChoiceName.isChecked = true
        selectedHolder = holder
    }

    class ChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
