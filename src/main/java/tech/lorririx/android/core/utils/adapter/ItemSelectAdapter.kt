/*
 * Shows a list of items as single-text rows and publishes a value for each row tap. setItems
 * replaces the list and redraws every row. Each bind sets the row label and subscribes to that
 * row's clicks, sending the transformed item to selectedValue. The adapter keeps every click
 * subscription in disposables but never clears it, so the owner must clear or dispose it when the
 * list is discarded.
 */
package tech.lorririx.android.core.utils.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.R

/**
 * Each tapped row emits transform(item) on selectedValue; itemName supplies the row label. By
 * default the item itself is emitted and labelled by its text.
 */
@Suppress("UNCHECKED_CAST")
class ItemSelectAdapter<Input, Output>(private val transform: (Input) -> Output = { it as Output }, private val itemName: (Input) -> String = { it.toString() }) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<Input> = emptyList()

    // A PublishSubject passes on only the taps that happen after a subscriber joins; earlier taps
    // are not replayed.
    var selectedValue: PublishSubject<Output> = PublishSubject.create()
    val disposables: CompositeDisposable = CompositeDisposable()

    fun setItems(value: List<Input>) {
        items = value
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.txtName).text = itemName(item)

        // Each bind replaces the row's earlier subscription in disposables, which the owner clears.
        (holder.itemView.tag as? Disposable)?.let { disposables.remove(it) }
        // The subscription is stored in the row's tag so that the next bind of this recycled row
        // can find and remove it.
        holder.itemView.tag = RxView.clicks(holder.itemView)
                .map { transform(item) }
                .subscribe {
                    selectedValue.onNext(it)
                }
                .addTo(disposables)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_bottom_sheet, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun getItemCount(): Int = items.size
}
