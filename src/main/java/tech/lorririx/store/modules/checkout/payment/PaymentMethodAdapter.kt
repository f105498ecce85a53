/*
 * Shows payment options as a list of radio-button rows and keeps one of them selected across rows.
 * It remembers both the chosen option and the holder showing it. Each choice goes to
 * selectionSubject, which replays the latest choice to new subscribers. A tap on a row's
 * description icon sends that row's option as JSON through descriptionClicks. Every bind clears
 * the holder's old click subscriptions before adding new ones, so a recycled row only reports its
 * current item.
 */
package tech.lorririx.store.modules.checkout.payment

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.list_item_payment_method_multiple_choice.view.*
import tech.lorririx.store.R
import tech.lorririx.android.core.store.payment.PaymentOption

class PaymentMethodAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ChoiceViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val disposables = CompositeDisposable()
    }

    /**
     * This is the row last drawn as checked, kept so that it can be unchecked when another row is
     * tapped.
     */
    private var selectedHolder: RecyclerView.ViewHolder? = null
    private var selectedMethod: PaymentOption? = null
    /**
     * Null is stored but never emitted, so subscribers keep the last real choice.
     */
    private fun setSelectedMethod(newValue: PaymentOption?) {
        selectedMethod = newValue

        if (newValue != null) {
            selectionSubject.onNext(newValue)
        }
    }

    var items: List<PaymentOption> = emptyList()
    val selectionSubject: BehaviorSubject<PaymentOption> = BehaviorSubject.create()
    val descriptionClicks: PublishSubject<String> = PublishSubject.create()

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.list_item_payment_method_multiple_choice, parent, false)
        return ChoiceViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        holder.itemView.rbtnChoiceName.text = item.name
        // Rows are matched by id, so a rebuilt option with the same id still shows as selected.
        holder.itemView.rbtnChoiceName.isChecked = item.id == selectedMethod?.id

        // Keep the currently selected method checked and re-emit it
        if (selectedMethod?.id == item.id) {
            // Subscribers may receive the same option again each time its row is rebound, for
            // example while scrolling.
            setSelectedMethod(item)
            holder.itemView.rbtnChoiceName.isChecked = true
            selectedHolder = holder
        }
        else {
            holder.itemView.rbtnChoiceName.isChecked = false
        }

        // The cast holds because onCreateViewHolder only builds ChoiceViewHolder.
        val holderDisposables = (holder as ChoiceViewHolder).disposables
        holderDisposables.clear()

        RxView.clicks(holder.itemView.imgChoiceDescription).map {
            // The item captured for this bind is serialized on every tap.
            Gson().toJson(item)
        }.subscribeBy(
            onNext = descriptionClicks::onNext
        ).addTo(holderDisposables)

        RxView.clicks(holder.itemView.rbtnChoiceName).subscribeBy(onNext = {
            setSelectedMethod(item)

            if (selectedHolder != holder) {
                // This unchecks the previous row so that only one row looks checked.
                selectedHolder?.itemView?.rbtnChoiceName?.isChecked = false
            }

            holder.itemView.rbtnChoiceName.isChecked = true
            selectedHolder = holder
        }).addTo(holderDisposables)
    }
}
