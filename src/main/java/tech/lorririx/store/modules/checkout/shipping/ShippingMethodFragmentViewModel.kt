/*
 * Turns a cart into the list shown on the shipping step: each cart item is followed by a footer
 * that holds its candidate delivery addresses, its current pick and a label for that pick. The
 * cart and the footer and note strings are lateinit and must be set before start(), which resets
 * selections from each item's checkout types and publishes the first list. publishState can be
 * called again after selections change. It pushes a new list and the all-addresses-selected flag
 * through BehaviorSubjects, so late subscribers get the latest values. The nested emitter classes
 * turn stream events into loading, selection and error signals on the subjects.
 */
package tech.lorririx.store.modules.checkout.shipping

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.base.BaseFragmentViewModel
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.store.payment.PaymentInformation
import tech.lorririx.store.model.Address
import tech.lorririx.store.model.Cart
import tech.lorririx.store.model.CartItem
import tech.lorririx.store.model.CheckoutAddress
import tech.lorririx.store.checkout.CartItemShippingMethod
import tech.lorririx.store.repositories.CartRepository

class ShippingMethodFragmentViewModel : BaseFragmentViewModel() {
    lateinit var cart: Cart
    lateinit var anyAddressFooter: String
    lateinit var virtualEmailFooter: String
    lateinit var selectAddressFooter: String
    lateinit var officeDeliveryFooter: String
    lateinit var virtualSmsFooter: String
    lateinit var deliveryNote: String
    lateinit var pickupNote: String
    lateinit var contactNote: String

    internal val repository = CartRepository
    private var cartItems: List<CartItem> = emptyList()

    /**
     * Holds one entry per cart item that has at least one checkout type. An entry's address stays
     * null until one is chosen, and buildItems reads these entries to label each footer.
     */
    internal val selections: MutableList<CartItemShippingMethod> = mutableListOf()

    internal val itemsSubject = BehaviorSubject.create<List<Any>>()
    internal val cartIdSubject = BehaviorSubject.create<Int>()
    internal val loadingStartedSubject = PublishSubject.create<Marker>()
    internal val loadingFinishedSubject = PublishSubject.create<Marker>()
    internal val itemSelectSubject = PublishSubject.create<PaymentInformation>()
    internal val errorSubject = PublishSubject.create<String>()

    internal val allAddressesSelectedSubject = BehaviorSubject.create<Boolean>()

    override fun start() {
        super.start()
        cartIdSubject.onNext(cart.id)
        cartItems = cart.items.orEmpty()

        // A recreated view starts the choice again instead of adding to it.
        selections.clear()
        // Example: types [office-delivery, virtual-email] give an entry with no type set, so a
        // choice is still needed; [virtual-sms] presets that type; an empty list adds no entry, so
        // that item never holds back allAddressesSelectedSubject.
        for (item in cartItems) {
            val checkoutTypes = item.checkoutTypes.orEmpty()
            if (checkoutTypes.size > 1) {
                selections += CartItemShippingMethod(item.itemId, quantity = item.qty)
            } else if (checkoutTypes.size == 1) {
                val checkoutType = checkoutTypes.single()
                selections += CartItemShippingMethod(item.itemId, checkoutType, quantity = item.qty)
            }
        }

        publishState()
    }

    internal fun publishState() {
        val items = mutableListOf<Any>().apply {
            addAll(buildItems())
        }
        // True when no selection lacks an address, which also holds when selections is empty; with
        // addresses 5 and null in two selections it is false.
        allAddressesSelectedSubject.onNext(selections.filter { it.address == null }.isEmpty())
        itemsSubject.onNext(items)
    }

    private fun buildItems(): List<Any> {
        val result = mutableListOf<Any>()

        for (item in cartItems) {
            result += item

            // The label starts as the select prompt and changes only when the chosen address id
            // resolves below.
            var label = selectAddressFooter
            val selection = selections.find { item.itemId == it.itemId }
            // Negative ids stand for the non-postal methods and map back to the same
            // CheckoutAddress values offered in methodAddresses. For -2 the label is the
            // customer's email, or an empty string when there is none.
            var pickedAddress = selection?.address?.let {
                when (it) {
                    -1 -> {
                        label = officeDeliveryFooter
                        CheckoutAddress("office-delivery", Address(id = -1))
                    }
                    -2 -> {
                        label = cart.customer?.email.orEmpty()
                        CheckoutAddress("virtual-email", Address(id = -2))
                    }
                    -3 -> {
                        label = "Virtual - SMS"
                        CheckoutAddress("virtual-sms", Address(id = -3))
                    }
                    else -> {
                        // An id missing from the customer's addresses leaves pickedAddress null
                        // and the label at the prompt. For street ["1 Main St"], city Springfield,
                        // region code IL and postcode 62701 the label becomes "1 Main St,
                        // Springfield, IL, 62701"; a missing region code adds nothing.
                        val address = cart.customer?.addresses?.find { address -> address.id == it }
                        if (address != null) {
                            label = ""
                            address.street?.forEach {
                                label += "$it, "
                            }
                            label += address.city + ", "
                            label += address.region?.regionCode?.let { code -> "$code, " } ?: ""
                            label += address.postcode

                            CheckoutAddress("any-address-delivery", address)
                        } else {
                            null
                        }
                    }
                }
            }

            val methodAddresses: MutableList<CheckoutAddress> = mutableListOf()

            // Candidates are added in the item's type order. any-address-delivery expands to every
            // saved customer address, and an unknown type adds none.
            for (type in item.checkoutTypes.orEmpty()) {
                val typeAddress = when (type) {
                    "any-address-delivery" -> {
                        cart.customer?.addresses?.map { CheckoutAddress("any-address-delivery", it) } ?: emptyList()
                    }
                    "office-delivery" -> listOf(CheckoutAddress("office-delivery", Address(id = -1)))
                    "virtual-email" -> listOf(CheckoutAddress("virtual-email", Address(id = -2)))
                    "virtual-sms" -> listOf(CheckoutAddress("virtual-sms", Address(id = -3)))
                    else -> emptyList()
                }
                methodAddresses.addAll(typeAddress)
            }

            // Each cart item yields two entries, the item and then its footer, so 3 cart items
            // give 6 list entries.
            result += ShippingMethodFooter(item.itemId, methodAddresses, label, pickedAddress)
        }

        return result
    }

    /**
     * Signals loading start on every value it receives, whatever the value is.
     */
    internal class ReloadEmitter<T>(private val viewModel: ShippingMethodFragmentViewModel) : Consumer<T> {
        override fun accept(value: T) {
            viewModel.loadingStartedSubject.onNext(Marker.INSTANCE)
        }
    }

    /**
     * Signals loading end when the stream it is attached to completes.
     */
    internal class CompleteEmitter(private val viewModel: ShippingMethodFragmentViewModel) : Action {
        override fun run() {
            viewModel.loadingFinishedSubject.onNext(Marker.INSTANCE)
        }
    }

    /**
     * Signals loading end on each value rather than on completion.
     */
    internal class PublishAcceptEmitter<T>(private val viewModel: ShippingMethodFragmentViewModel) : Consumer<T> {
        override fun accept(value: T) {
            viewModel.loadingFinishedSubject.onNext(Marker.INSTANCE)
        }
    }

    internal class ItemSelectFunction(private val viewModel: ShippingMethodFragmentViewModel) : (PaymentInformation) -> Unit {
        override fun invoke(item: PaymentInformation) {
            viewModel.itemSelectSubject.onNext(item)
        }
    }

    /**
     * A throwable with a null message is dropped, so it puts no text on errorSubject.
     */
    internal class ErrorMessageFunction(private val viewModel: ShippingMethodFragmentViewModel) : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            val message = it.message
            if (message != null) {
                viewModel.errorSubject.onNext(message)
            }
        }
    }
}
