/*
 * Shows a flat list that mixes String section headers with CheckoutAddress rows, and routes each
 * position to the header or the address binder by the item's runtime type. The adapter holds the
 * selected address, and each row shows a check mark when its address id matches it. Clicking a row
 * stores that address as the selection, rebinds every row and emits the address on
 * selectionSubject. Each holder keeps its own click subscription, and rebinding a recycled holder
 * replaces that subscription rather than adding another.
 */
package tech.lorririx.store.modules.selectaddress

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter
import tech.lorririx.store.R
import tech.lorririx.store.model.CheckoutAddress

class AddressAdapter : StatefulListAdapter(true) {
    private var selectedAddress: CheckoutAddress? = null
    val selectionSubject = PublishSubject.create<CheckoutAddress>()
    /**
     * Keyed by holder, so each holder has at most one live click subscription.
     */
    private val clickDisposables = HashMap<RecyclerView.ViewHolder, Disposable>()

    @JvmField
    var items: List<Any> = emptyList()
    override fun getItems(): List<Any> = items
    override fun getLoadingLayoutRes() = R.layout.list_header_address
    override fun getLoadingItemLayoutRes() = R.layout.list_item_address

    /**
     * notifyDataSetChanged makes every row re-check its mark, and a null selection leaves every
     * mark hidden.
     */
    fun setSelectedAddress(address: CheckoutAddress?) {
        selectedAddress = address
        notifyDataSetChanged()
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on isContentItem, which sends only String positions here.
        holder.itemView.findViewById<TextView>(R.id.txtAddressHeader).text = items[position] as String
    }

    override fun bindLoadingItem(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView
        val item = items[position] as CheckoutAddress
        val addressItem = AddressItem(item.address, selectedAddress)

        // Setup text.
        itemView.findViewById<TextView>(R.id.txtAddress).text = when {
            // Positive ids are real addresses, joined as street lines, city, region code and
            // postcode. For example, street ["1 Main St"], city "Springfield", code "IL" and
            // postcode "62701" give "1 Main St, Springfield, IL, 62701". A null street or region
            // code is skipped.
            addressItem.address.id > 0 -> {
                var addressString = ""
                addressItem.address.street?.forEach { addressString += "$it, " }
                addressString += "${addressItem.address.city}, "
                addressString += addressItem.address.region?.regionCode?.let { code -> "$code, " } ?: ""
                addressString += addressItem.address.postcode
                addressString
            }
            // Ids -1 to -3 map to fixed labels, and any other non-positive id shows empty text.
            addressItem.address.id == -1 -> "Office Delivery"
            addressItem.address.id == -2 -> "Virtual - Email"
            addressItem.address.id == -3 -> "Virtual - SMS"
            else -> ""
        }

        // Setup selection.
        itemView.findViewById<ImageView>(R.id.imgCheckMark).visibility =
                if (addressItem.isSelected) View.VISIBLE else View.GONE

        // Add click listener.
        clickDisposables.remove(holder)?.let { disposables.remove(it) }
        // The selection is stored before the address is emitted, so the check mark has already
        // moved when subscribers react.
        clickDisposables[holder] = RxView.clicks(itemView).subscribeBy {
            setSelectedAddress(item)
            selectionSubject.onNext(item)
        }.addTo(disposables)
    }

    /**
     * Headers are the String items.
     */
    override fun isContentItem(position: Int): Boolean {
        return items[position] is String
    }

    /**
     * Address rows are the CheckoutAddress items.
     */
    override fun isLoadingItem(position: Int): Boolean {
        return items[position] is CheckoutAddress
    }

    override fun isFooterItem(position: Int): Boolean {
        return false
    }
}
