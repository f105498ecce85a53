/*
 * Binds a mixed list of cart items and address footers into RecyclerView rows, and reports taps on
 * a footer's address area through addressClickSubject. setItems replaces the list and sets the
 * view state, and the is*Item checks route each position by its runtime type to a bind method that
 * casts to that type. Each footer gets a ShippingMethodViewModel whose streams switch the row
 * between a select-address prompt and the chosen address. Those subscriptions are grouped per view
 * holder so that a rebind can drop the old group. When inCheckout is true, footers use the
 * inactive colour and their address area is made non-clickable.
 */
package tech.lorririx.store.modules.checkout.shipping

import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.app.GlideApp
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter
import tech.lorririx.store.R
import tech.lorririx.store.model.CartItem
import java.util.WeakHashMap

class ShippingMethodAdapter(private val inCheckout: Boolean = false) : StatefulListAdapter(true) {
    private var items: List<Any> = listOf()

    /**
     * Emits the footer model whose address area was tapped; a holder's click subscription is
     * replaced whenever that holder is bound to another footer.
     */
    internal val addressClickSubject = PublishSubject.create<ShippingMethodFooter>()

    /**
     * Maps each footer view holder to its current subscription group; weak keys let a holder the
     * RecyclerView drops be collected without being removed here.
     */
    private val footerDisposables = WeakHashMap<RecyclerView.ViewHolder, CompositeDisposable>()

    override fun getItems(): List<Any> {
        return items
    }

    /**
     * The state follows the new list: an empty list gives ViewState.Empty and any other list gives
     * ViewState.Normal.
     */
    fun setItems(items: List<Any>) {
        this.items = items
        state = if (items.isEmpty()) ViewState.Empty else ViewState.Normal
    }

    override fun getLoadingItemLayoutRes(): Int {
        return R.layout.list_item_shipping_method
    }

    override fun getFooterLayoutRes(): Int {
        return R.layout.list_footer_shipping_method
    }

    /**
     * isLoadingItem reports the CartItem positions, and this cast relies on being called only for
     * those; any other type throws ClassCastException.
     */
    override fun bindLoadingItem(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position] as CartItem
        val context = holder.itemView.context

        holder.itemView.findViewById<TextView>(R.id.txtProductName).apply {
            text = item.name
        }

        holder.itemView.findViewById<TextView>(R.id.txtProductDescription).apply {
            text = item.shortDescription
        }

        // The placeholder fills the image view while the thumbnail loads, and dontAnimate turns
        // off Glide's transition when the image arrives.
        val imageLoaderRequest = GlideApp.with(context)
            .load(item.thumbnail)
            .fitCenter()
            .dontAnimate()
            .placeholder(R.drawable.image_placeholder_storm)

        imageLoaderRequest.into(holder.itemView.findViewById<ImageView>(R.id.imgProduct))
    }

    /**
     * The cast needs a ShippingMethodHeader at this position and throws for any other type.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position] as ShippingMethodHeader

        holder.itemView.findViewById<TextView>(R.id.txtShippingMethod).apply {
            text = item.name
        }
    }

    override fun bindFooterItem(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position] as ShippingMethodFooter

        if (inCheckout) {
            holder.itemView.findViewById<TextView>(R.id.txtCheckoutType).apply {
                setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.shipping_method_item_inactive))
            }
            setAddressEnabled(holder, false)
        } else {
            holder.itemView.findViewById<TextView>(R.id.txtCheckoutType).apply {
                setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.shipping_method_item_active))
            }
            setAddressEnabled(holder, true)
        }

        // A recycled holder may still carry the subscriptions of the footer it showed before.
        // Taking that group out of the shared disposables first keeps events from the old footer
        // out of this row.
        footerDisposables.remove(holder)?.let { disposables.remove(it) }
        val holderDisposables = CompositeDisposable().also { disposables.add(it) }
        footerDisposables[holder] = holderDisposables

        // A new view model is built on every bind, so its selected, unselected and label streams
        // belong to this footer only.
        val viewModel = ShippingMethodViewModel(item)

        viewModel.selectedEvents.subscribeBy(onNext = {
            bindSelectedAddress(holder, item)
        }).addTo(holderDisposables)
        viewModel.unselectedEvents.subscribeBy(onNext = {
            bindSelectAddress(holder, item)
        }).addTo(holderDisposables)
        viewModel.labelText.subscribeBy(onNext = {
            holder.itemView.findViewById<TextView>(R.id.txtCheckoutType).text = it
        }).addTo(holderDisposables)

        // Taps are forwarded as the footer model itself, so a subscriber can tell from its fields
        // which cart item's address area was tapped.
        RxView.clicks(holder.itemView.findViewById<ConstraintLayout>(R.id.clSelectAddress)).subscribeBy(onNext = {
            addressClickSubject.onNext(item)
        }).addTo(holderDisposables)
    }

    /**
     * No position counts as a content item; only the CartItem and footer checks below split the
     * rows.
     */
    override fun isContentItem(position: Int): Boolean {
        return false
    }

    override fun isLoadingItem(position: Int): Boolean {
        return items[position] is CartItem
    }

    override fun isFooterItem(position: Int): Boolean {
        return items[position] is ShippingMethodFooter
    }

    companion object {
        /**
         * Callers pass opposite values, so either the prompt with its chevron shows or the
         * selected address with its checkout-type label does.
         */
        private fun setAddressViewsVisibility(holder: RecyclerView.ViewHolder, selectVisibility: Int, selectedVisibility: Int) {
            holder.itemView.findViewById<TextView>(R.id.txtSelectAddress).visibility = selectVisibility
            holder.itemView.findViewById<ImageView>(R.id.imgChevron).visibility = selectVisibility

            holder.itemView.findViewById<TextView>(R.id.txtSelectedAddress).visibility = selectedVisibility
            holder.itemView.findViewById<TextView>(R.id.txtCheckoutType).visibility = selectedVisibility
        }

        /**
         * Clickable and focusable are set together, so a disabled address area takes neither taps
         * nor focus.
         */
        private fun setAddressEnabled(holder: RecyclerView.ViewHolder, enabled: Boolean) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.clSelectAddress).apply {
                isClickable = enabled
                isFocusable = enabled
            }
        }

        /**
         * Used when the view model reports a selection: it hides the prompt and shows the footer's
         * label as the selected address.
         */
        fun bindSelectedAddress(holder: RecyclerView.ViewHolder, model: ShippingMethodFooter) {
            setAddressViewsVisibility(holder, View.GONE, View.VISIBLE)
            holder.itemView.findViewById<TextView>(R.id.txtSelectedAddress).apply {
                text = model.label
            }
        }

        /**
         * The reverse state: the footer's label goes into the prompt text, and the
         * selected-address views are hidden.
         */
        fun bindSelectAddress(holder: RecyclerView.ViewHolder, model: ShippingMethodFooter) {
            setAddressViewsVisibility(holder, View.VISIBLE, View.GONE)
            holder.itemView.findViewById<TextView>(R.id.txtSelectAddress).apply {
                text = model.label
            }
        }
    }
}
