/*
 * Lists configurable product options in a RecyclerView, showing each option's label and attribute
 * code, and forwards row taps as the tapped option on optionClicks. Assigning options redraws
 * every row, and each bind replaces that row's click subscription, which is held in a shared
 * CompositeDisposable.
 */
package tech.lorririx.store.modules.productdetail

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import tech.lorririx.store.R
import tech.lorririx.store.model.ConfigurableProductOption

class ProductOptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var options: List<ConfigurableProductOption> = listOf()
        set(value) {
            field = value
            // A full refresh, since the new list is not compared with the old one.
            notifyDataSetChanged()
        }
    val optionClicks = PublishSubject.create<ConfigurableProductOption>()

    private val disposables = CompositeDisposable()

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_product_option, parent, false)
        // Every holder is an OptionViewHolder, which is what lets the cast in onBindViewHolder
        // succeed.
        return OptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = options[position]
        (holder.itemView.findViewById<TextView>(R.id.txtProductOption)).setText(option.label)
        (holder.itemView.findViewById<TextView>(R.id.txtSelectedProductOption)).setText(option.attributeCode)
        val optionHolder = holder as OptionViewHolder
        // Removing the old subscription from the CompositeDisposable also disposes it, so a
        // recycled row emits only the option it now shows and not the one it showed before.
        optionHolder.clickDisposable?.let { disposables.remove(it) }
        optionHolder.clickDisposable = RxView.clicks(holder.itemView)
                .subscribeBy(onNext = { optionClicks.onNext(option) }).addTo(disposables)
    }

    class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var clickDisposable: Disposable? = null
    }

}
