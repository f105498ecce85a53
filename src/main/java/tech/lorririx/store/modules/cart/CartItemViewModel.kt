package tech.lorririx.store.modules.cart

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.utils.formatFloat
import tech.lorririx.store.model.CartItem
import tech.lorririx.store.repositories.CartRepository

/**
 * View model for cart item.
 * Handles single item interactions and quantity updates.
 */
class CartItemViewModel(
  cartItem: CartItem,
  private val position: Int
) {

  /**
   * Represents currently displayed item data
   */
  val cartItem: CartItem

  /**
   * Item name
   */
  val name: String

  /**
   * Item variant label
   */
  val variant: String

  /**
   * Item thumbnail source
   */
  val imageUrl: String

  /**
   * Formatted item price
   */
  val price: String

  /**
   * Indicates whether item has multiple quantity
   */
  val hasMultiple = BehaviorSubject.create<Boolean>()

  /**
   * Current quantity of the item
   */
  val quantity = BehaviorSubject.create<Int>()

  /**
   * Emits the item after its quantity has been updated
   */
  val quantityChanged = PublishSubject.create<CartItem>()

  /**
   * Represents removed item data
   */
  val removed = PublishSubject.create<CartItem>()

  /**
   * Represents temporarily updated item quantity, the one sent to the server
   */
  var currentQuantity: Int

  /**
   * Signals around the quantity update and removal requests
   */
  val startedUpdating = PublishSubject.create<Marker>()
  val finishedUpdating = PublishSubject.create<Marker>()
  val startedDeleting = PublishSubject.create<Marker>()
  val finishedDeleting = PublishSubject.create<Marker>()

  /**
   * Signal for increase quantity event
   */
  val onIncrease = PublishSubject.create<Marker>()

  /**
   * Signal for decrease quantity event
   */
  val onDecrease = PublishSubject.create<Marker>()

  /**
   * Signal for remove item event
   */
  val onRemoveClick = PublishSubject.create<Marker>()

  /**
   * Signal for clear item event
   */
  val onClear = PublishSubject.create<Marker>()

  /**
   * Messages to be displayed to the user
   */
  val errorMessages: PublishSubject<String> = PublishSubject.create()

  /**
   * Instance of repository to fetch data from
   */
  val repository = CartRepository

  /**
   * Collection of disposables held by the view model
   */
  val disposables = CompositeDisposable()

  /**
   * Initializes view model. Sets all required fields from the [cartItem].
   */
  init {
    this.cartItem = cartItem
    // Missing name, description and thumbnail become empty strings so the bound fields are never
    // null.
    this.name = cartItem.name ?: ""
    this.variant = cartItem.shortDescription ?: ""
    // Starts equal to the confirmed quantity; it holds the value waiting for the repository to
    // confirm.
    this.currentQuantity = cartItem.qty
    this.imageUrl = cartItem.thumbnail ?: ""
    this.price = cartItem.price.formatFloat()

    // Example: qty 1 gives false and qty 3 gives true; zero or a negative qty also gives false.
    hasMultiple.onNext(cartItem.qty > 1)
    // A BehaviorSubject replays the latest value, so a view that binds later still receives this
    // initial quantity.
    quantity.onNext(cartItem.qty)
  }

  /**
   * Publishes an [onIncrease] signal.
   */
  val onIncreaseConsumer = Consumer<Unit> {
    // The Consumer and Action wrappers let click sources of either type feed the same signal
    // subjects.
    onIncrease.onNext(Marker)
  }

  /**
   * Publishes an [onDecrease] signal.
   */
  val onDecreaseConsumer = Consumer<Unit> {
    onDecrease.onNext(Marker)
  }

  /**
   * Publishes an [onDecrease] signal.
   */
  val onDecreaseAction = Action {
    onDecrease.onNext(Marker)
  }

  /**
   * Publishes an [onRemoveClick] signal.
   */
  val onRemoveClickConsumer = Consumer<Unit> {
    onRemoveClick.onNext(Marker)
  }

  /**
   * Publishes an [onClear] signal.
   */
  val onClearConsumer = Consumer<Unit> {
    onClear.onNext(Marker)
  }

  /**
   * Publishes an [onClear] signal.
   */
  val onClearAction = Action {
    onClear.onNext(Marker)
  }

  /**
   * Handles a successful quantity update: stores the pending quantity in [cartItem],
   * notifies [CartRepository] and publishes the item using [quantityChanged].
   */
  fun handleQuantityChanged(count: Int) = {
    cartItem.qty = currentQuantity
    CartRepository.updateCachedCartCount(count)
    quantityChanged.onNext(cartItem)
  }

  /**
   * Handles update error: resets temporarily changed quantity and publishes the message.
   * @see CartItemViewModel.quantity
   */
  fun handleUpdateError(previousQuantity: Int) = { error: Throwable ->
    quantity.onNext(previousQuantity)
    handleError()(error)
  }

  /**
   * Handles delete item action and updates [CartRepository].
   * @see CartRepository.updateCachedCartCount
   * @see CartItemViewModel.removed
   */
  fun handleDeleteItemAction(count: Int) = {
    CartRepository.updateCachedCartCount(count)
    removed.onNext(cartItem)
  }

  /**
   * Handles generic repository error.
   * The error message, if present, is published using [errorMessages].
   */
  fun handleError(): (Throwable) -> Unit = {
    it.message?.let {
      // Errors with a null message publish nothing, so the user sees no message for them.
      errorMessages.onNext(it)
    }
  }
}
