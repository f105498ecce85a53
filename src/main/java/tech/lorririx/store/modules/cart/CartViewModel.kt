package tech.lorririx.store.modules.cart

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.utils.formatDouble
import tech.lorririx.android.core.utils.formatFloat
import tech.lorririx.store.model.Cart
import tech.lorririx.store.model.CartItem
import tech.lorririx.store.repositories.CartRepository

/**
 * View model for cart content.
 * Contains all business logic related to cart.
 */
class CartViewModel : BaseViewModel() {

  /**
   * List of products in the cart that are currently visible on cart activity
   */
  val items = BehaviorSubject.createDefault<List<CartItem>>(mutableListOf())

  /**
   * Cart total price
   */
  val totalPrice = BehaviorSubject.createDefault("0.00")

  /**
   * Cart subtotal
   */
  val subtotal = BehaviorSubject.createDefault("0.00")

  /**
   * What the applied promo code takes off
   */
  val promoCode = BehaviorSubject.createDefault("0.00")

  /**
   * Messages to be displayed to the user
   */
  val messages: PublishSubject<String> = PublishSubject.create()

  /**
   * Signal for refreshing cart list
   */
  val refreshRequests: PublishSubject<Marker> = PublishSubject.create()

  /**
   * Emitted when loading starts while the item list is empty
   */
  val emptyEvents = BehaviorSubject.create<Marker>()

  /**
   * Emitted when loading fails while the item list is empty
   */
  val errorEvents = BehaviorSubject.create<Marker>()

  /**
   * Represents loading events, should be used when the cart contents needs to be refreshed
   */
  val loadingWithItems = BehaviorSubject.create<Marker>()

  /**
   * Emitted when loading the cart has ended, with the cart or with an error
   */
  val loaded = BehaviorSubject.create<Marker>()

  /**
   * Emits the number of items in the cart
   */
  val itemCount = BehaviorSubject.create<Int>()

  /**
   * Emitted when loading fails while items are shown
   */
  val errorWithItemsEvents = BehaviorSubject.create<Marker>()

  /**
   * Repository instance to fetch data from
   */
  private val repository = CartRepository

  /**
   * Currently loaded cart data
   */
  var cart: Cart? = null

  /**
   * On cart view resume action
   */
  override fun onResume() {
    // Each resume starts a fresh load; its subscription is added to disposables alongside any
    // earlier ones.
    loadCart()
  }

  /**
   * Requests products in the cart from repository and subscribes to the response, adding the subscription
   * to the view model's disposables.
   * Resulting products are placed inside the list [items] , product count is published using [itemCount] and
   * price is updated using [updateTotal].
   */
  fun loadCart() {
    repository.loadCart()
      .doOnSubscribe {
        // Runs when the load is subscribed, before any result arrives. A null or empty list means
        // nothing is on screen, so the empty state is signalled rather than an in-place refresh.
        if (items.value.isNullOrEmpty()) {
          emptyEvents.onNext(Marker)

        } else {
          loadingWithItems.onNext(Marker)
        }
      }
      .doOnNext { loaded.onNext(Marker) }
      .doOnError { loaded.onNext(Marker) }
      .subscribeBy(
        onError = {
          if (items.value.isNullOrEmpty()) {
            // Matches the start branch: with no items the full error state is used, otherwise the
            // shown items stay and errorWithItemsEvents fires.
            errorEvents.onNext(Marker)

          } else {
            errorWithItemsEvents.onNext(Marker)
          }
        },
        onNext = {
          cart = it
          itemCount.onNext(it.items.orEmpty().size)
          items.onNext(it.items.orEmpty())
          updateTotal()
        }
      )
      .addTo(disposables)
  }

  /**
   * Calculates the subtotal from the loaded cart object and publishes it using [subtotal], and
   * the total less the promo code's discount using [totalPrice].
   */
  fun updateTotal() {
    // Reads the stored cart field, so cart must be assigned first; with no cart yet, the previous
    // total is kept.
    val cart = this.cart ?: return

    var subtotal = 0.0

    // Example: items at 2.5 x 2 and 1.0 x 3 give 8.0. An empty item list gives 0.0.
    cart.items.orEmpty().forEach { subtotal += it.price * it.qty }

    this.subtotal.onNext(subtotal.formatDouble())
    promoCode.onNext(cart.discountAmount.formatFloat())
    // The discount never takes the total below zero.
    totalPrice.onNext(Math.max(0.0, subtotal - cart.discountAmount).formatDouble())
  }
}
