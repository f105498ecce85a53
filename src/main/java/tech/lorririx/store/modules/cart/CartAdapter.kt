package tech.lorririx.store.modules.cart

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.app.GlideApp
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.sort.Marker as RxVoid
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.store.model.CartItem
import tech.lorririx.store.model.UpdateCartItem as CartItemUpdate
import tech.lorririx.store.repositories.CartUpdateCompleteAction
import tech.lorririx.store.repositories.CartUpdateErrorHandler
import tech.lorririx.store.repositories.CartUpdateFailureHandler
import tech.lorririx.store.repositories.CartUpdateSuccessHandler
import tech.lorririx.store.repositories.networking.cart.request.UpdateCartItemRequest
import tech.lorririx.store.R
import tech.lorririx.android.core.R as CoreR
import java.util.concurrent.TimeUnit

/**
 * Shows the cart items as list rows. isLoadingItem answers true for every position, while
 * isContentItem and isFooterItem answer false, so each row is bound by bindLoadingItem with the
 * checkout item layout. Each bound row gets its own CartItemViewModel. Quantity changes and
 * removals are written back into items and then sent out through updateSubject.
 */
class CartAdapter(
        private val activity: CartActivity
) : StatefulListAdapter(false) {

    @JvmField
    var items: MutableList<CartItem> = mutableListOf()
    /**
     * Starts at NO_POSITION and is handed to every view model built in bindLoadingItem. Nothing in
     * this class changes it.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Emits the items list object itself, not a copy, after each quantity change or removal. As a
     * PublishSubject, it gives subscribers only the emissions made after they subscribe.
     */
    val updateSubject: PublishSubject<List<CartItem>> = PublishSubject.create()
    /**
     * Keyed by the position a row had when it was bound, so binding the same position again
     * replaces the entry. onDetachedFromRecyclerView disposes every value.
     */
    val itemDisposables = mutableMapOf<Int, CompositeDisposable>()

    override fun getItems(): List<Any> = items

    override fun getLoadingItemLayoutRes() = R.layout.list_item_checkout

    override fun getEmptyMessageRes() = R.string.cart_empty_error_title

    /**
     * Builds a fresh view model on each bind and puts every view listener and view-model stream
     * into one CompositeDisposable. That disposable is stored on the row's tag and in
     * itemDisposables.
     */
    override fun bindLoadingItem(holder: RecyclerView.ViewHolder, position: Int) {
        // initialize view model
        val viewModel = CartItemViewModel(items[position], selectedPosition)
        val context = holder.itemView.context
        val itemCompositeDisposable = CompositeDisposable()
        // A rebound row drops the subscriptions of what it showed before.
        (holder.itemView.tag as? CompositeDisposable)?.dispose()
        // The tag lets the next bind of this same view find these subscriptions and dispose them.
        holder.itemView.tag = itemCompositeDisposable

        // set data
        holder.itemView.findViewById<TextView>(R.id.txtProductName).text = viewModel.name
        holder.itemView.findViewById<TextView>(R.id.txtProductDescription).text = viewModel.variant
        holder.itemView.findViewById<TextView>(R.id.txtAmount).text = viewModel.price

        // load the product image
        GlideApp.with(context)
                .load(viewModel.imageUrl)
                .fitCenter()
                .dontAnimate()
                .placeholder(R.drawable.image_placeholder_storm)
                .into(holder.itemView.findViewById<ImageView>(R.id.imgProduct))

        // handle quantity change
        RxTextView.textChanges(holder.itemView.findViewById<EditText>(R.id.edtQuantity))
                .skip(1) // skip the initial value emitted on subscribe
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.toString() }
                .subscribeBy(onNext = { text ->
                    if (text.isNotEmpty()) {
                        // Text that isn't an Int, including digits beyond Int.MAX_VALUE, ends the
                        // handler without changing anything.
                        viewModel.currentQuantity = text.toIntOrNull() ?: return@subscribeBy
                        if (viewModel.currentQuantity <= 0) {
                            // Pushing 1 rewrites the field, and that new text comes back through
                            // the debounce. If the cart quantity is 3 and the user types 0, the
                            // field becomes 1 and a second later an update to 1 is sent.
                            viewModel.quantity.onNext(1)
                        } else if (viewModel.cartItem.qty != viewModel.currentQuantity) {
                            // The field is debounced for a second, so several quick taps on plus
                            // or minus arrive here as one value and produce one request. A value
                            // equal to the stored qty sends nothing.
                            val newQuantity = viewModel.currentQuantity
                            val cartItemUpdate = CartItemUpdate(viewModel.cartItem.itemId, newQuantity, viewModel.cartItem.quoteId.orEmpty())
                            val previousQuantity = viewModel.cartItem.qty
                            // If the stored qty is 2 and the field reads 5, the delta is 3. That
                            // delta is handed to handleQuantityChanged on completion.
                            val quantityDelta = newQuantity - previousQuantity

                            // update the item on the server, reporting the result through the subject
                            val success = AsyncSubject.create<CartItem>()
                            // The store id is read anew for each change, not once per bind.
                            val storeId = AppPrefs.store?.storeId
                            val request = UpdateCartItemRequest(cartItemUpdate)
                            // Without a store id, no request is made and the update fails with
                            // the generic message.
                            if (storeId != null) {
                                // The request runs on the io scheduler and reports back on the
                                // main thread. Both handlers are given the success subject to
                                // report into.
                                viewModel.repository.repositoryApi
                                        .updateCartItem(storeId, request)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeBy(
                                                onError = CartUpdateErrorHandler(success),
                                                onSuccess = CartUpdateSuccessHandler(success))
                            } else {
                                success.onError(Throwable(StormApplication.appContext.getString(CoreR.string.generic_error_message)))
                            }

                            // success is an AsyncSubject, so a result that arrives before this
                            // subscription is replayed to it. With no store id, the error is
                            // already stored, and startedUpdating and finishedUpdating fire back
                            // to back. On completion, the last value is delivered along with
                            // onComplete, which reports quantityDelta.
                            success.doOnSubscribe { viewModel.startedUpdating.onNext(RxVoid.INSTANCE) }
                                    .doOnComplete { viewModel.finishedUpdating.onNext(RxVoid.INSTANCE) }
                                    .doOnError { viewModel.finishedUpdating.onNext(RxVoid.INSTANCE) }
                                    .subscribeBy(
                                            onError = viewModel.handleUpdateError(previousQuantity),
                                            onComplete = viewModel.handleQuantityChanged(quantityDelta))
                                    .addTo(viewModel.disposables)
                        }
                    }
                })
                .addTo(itemCompositeDisposable)

        // decrease the quantity
        RxView.clicks(holder.itemView.findViewById<ImageView>(R.id.imgReduce))
                .subscribeBy(onNext = {
                    viewModel.currentQuantity--
                    if (viewModel.currentQuantity <= 1) {
                        // Dropping to one or below turns off the reduce button through
                        // hasMultiple. Going from 1 to 0 writes 0 into the field, which the text
                        // handler then resets to 1.
                        viewModel.hasMultiple.onNext(false)
                        viewModel.quantity.onNext(viewModel.currentQuantity)
                    }
                    viewModel.quantity.onNext(viewModel.currentQuantity)
                })
                .addTo(itemCompositeDisposable)

        // increase the quantity
        RxView.clicks(holder.itemView.findViewById<ImageView>(R.id.imgMoreQuantity))
                .subscribeBy(onNext = {
                    viewModel.currentQuantity++
                    viewModel.hasMultiple.onNext(viewModel.currentQuantity > 1)
                    viewModel.quantity.onNext(viewModel.currentQuantity)
                })
                .addTo(itemCompositeDisposable)

        // ask before removing the item
        RxView.clicks(holder.itemView.findViewById<TextView>(R.id.txtRemove))
                .subscribeBy(onNext = { showRemoveConfirmation(context, viewModel) })
                .addTo(itemCompositeDisposable)
        // The remove image and the remove text open the same confirmation.
        RxView.clicks(holder.itemView.findViewById<ImageView>(R.id.imgRemove))
                .subscribeBy(onNext = { showRemoveConfirmation(context, viewModel) })
                .addTo(itemCompositeDisposable)

        // Each dialog is created on first access. A cancel call before any show also creates it.
        val updateProgressDialog by lazy {
            DialogUtils.createProgressDialog(context, context.getString(R.string.update_cart_progress_message))
        }
        val removeProgressDialog by lazy {
            DialogUtils.createProgressDialog(context, context.getString(R.string.remove_cart_progress_message))
        }

        // The reduce button's enabled state follows hasMultiple.
        viewModel.hasMultiple
                .subscribeBy(onNext = {
                    holder.itemView.findViewById<ImageView>(R.id.imgReduce).isEnabled = it
                })
                .addTo(itemCompositeDisposable)

        // Writing the text fires textChanges again, so each quantity set from code also reaches
        // the debounced update handler.
        viewModel.quantity
                .map { it.toString() }
                .subscribeBy(onNext = {
                    holder.itemView.findViewById<EditText>(R.id.edtQuantity).setText(it)
                })
                .addTo(itemCompositeDisposable)

        // The row's current position, which a removal above it has moved. items is written in
        // place and the row is redrawn before listeners get the new list.
        viewModel.quantityChanged
                .subscribeBy(onNext = {
                    val position = holder.adapterPosition
                    items[position] = viewModel.cartItem
                    notifyItemChanged(position)
                    updateSubject.onNext(items)
                    updateProgressDialog.cancel()
                })
                .addTo(itemCompositeDisposable)

        // Reads the row's position at the time of removal rather than at bind. For example,
        // removing index 1 of three items leaves two. The rows from that position onward are then
        // redrawn and bound again.
        viewModel.removed
                .subscribeBy(onNext = {
                    val position = holder.adapterPosition
                    items.removeAt(position)
                    if (items.isEmpty()) {
                        // Removing the last item switches the base adapter to its Empty state
                        // before the removal is notified.
                        setState(StatefulListAdapter.ViewState.Empty)
                    }
                    notifyItemRemoved(position)
                    notifyItemRangeChanged(position, itemCount)
                    updateSubject.onNext(items)
                    removeProgressDialog.cancel()
                    itemDisposables[position]?.dispose()
                })
                .addTo(itemCompositeDisposable)

        // The start and finish signals can fire during subscription, so the dialog calls are moved
        // onto the main thread.
        viewModel.startedUpdating
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    updateProgressDialog.show()
                })
                .addTo(itemCompositeDisposable)

        viewModel.finishedUpdating
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { updateProgressDialog.cancel() })
                .addTo(itemCompositeDisposable)

        viewModel.startedDeleting
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { removeProgressDialog.show() })
                .addTo(itemCompositeDisposable)

        viewModel.finishedDeleting
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { removeProgressDialog.cancel() })
                .addTo(itemCompositeDisposable)

        // Update and remove errors show the server's message.
        viewModel.errorMessages
                .subscribeBy(onNext = { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() })
                .addTo(itemCompositeDisposable)

        // The view model's request subscriptions are disposed together with the row's own
        // listeners.
        viewModel.disposables.addTo(itemCompositeDisposable)

        // store disposable
        itemDisposables[position] = itemCompositeDisposable
    }

    /**
     * Disposes each stored row disposable when the adapter leaves its RecyclerView. The entries
     * stay in the map afterwards.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        for ((_, disposable) in itemDisposables) {
            disposable.dispose()
        }
    }

    override fun isContentItem(position: Int) = false

    override fun isLoadingItem(position: Int) = true

    override fun isFooterItem(position: Int) = false

    companion object {

        /**
         * Only the positive button acts. It removes the item on the server, then hands
         * handleDeleteItemAction the negative of the current qty, for example -4 for a quantity of
         * 4.
         */
        @JvmStatic
        fun showRemoveConfirmation(context: Context, viewModel: CartItemViewModel) {
            DialogUtils.showConfirmDialog(
                    context,
                    context.getString(R.string.confirmation),
                    context.getString(R.string.remove_cart_confirmation_message),
                    onPositive = {
                        val quantityDelta = -viewModel.cartItem.qty
                        val cartId = viewModel.cartItem.quoteId.toString()
                        val itemId = viewModel.cartItem.itemId.toString()

                        // remove the item on the server, reporting the result through the subject
                        val success = CompletableSubject.create()
                        val storeId = AppPrefs.store?.storeId
                        if (storeId != null) {
                            // cartId and itemId are turned into strings for the request path
                            // arguments. The outcome goes to the completable subject through the
                            // failure and complete handlers.
                            viewModel.repository.repositoryApi
                                    .removeCartItem(storeId, cartId, itemId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeBy(
                                            onError = CartUpdateFailureHandler(success),
                                            onComplete = CartUpdateCompleteAction(success))
                        } else {
                            // Without a store id, the removal fails at once with the generic
                            // message, and the deleting progress starts and stops immediately.
                            success.onError(Throwable(StormApplication.appContext.getString(CoreR.string.generic_error_message)))
                        }

                        success.doOnSubscribe { viewModel.startedDeleting.onNext(RxVoid.INSTANCE) }
                                .doOnComplete { viewModel.finishedDeleting.onNext(RxVoid.INSTANCE) }
                                .doOnError { viewModel.finishedDeleting.onNext(RxVoid.INSTANCE) }
                                .subscribeBy(
                                        onError = viewModel.handleError(),
                                        onComplete = viewModel.handleDeleteItemAction(quantityDelta))
                                .addTo(viewModel.disposables)
                    })
        }
    }
}
