package tech.lorririx.store.modules.selectaddress

import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.store.model.Address
import tech.lorririx.store.model.CheckoutAddress

class SelectAddressViewModel : BaseViewModel() {
    lateinit var checkoutAddresses: MutableList<CheckoutAddress>
    var cartItemId = 0
    /**
     * This starts as true so that a value exists before onCreate runs.
     */
    val isAddEnabled = BehaviorSubject.createDefault(true)
    val addressList = BehaviorSubject.create<List<Any>>()
    val anyAddressDeliveries = mutableListOf<Address>()

    override fun onCreate() {
        // If any-addressDelivery exists, then the customer may add address, otherwise, disable add button.
        isAddEnabled.onNext(checkoutAddresses.any { it.checkoutType == "any-address-delivery" })

        // Build the address list.
        buildAddressList()
    }

    /**
     * The groups always come in the order any-address, office, email, SMS. Each group is a header
     * string followed by its entries, and a group with no entries is left out. No entries at all
     * gives an empty list, which shows the Empty state.
     */
    fun buildAddressList() {
        val addresses = mutableListOf<Any>()

        // Add any address delivery addresses. It must be in the format,
        // "Any Address Delivery", address_1, address_2, address_3,...
        if (checkoutAddresses.any { it.checkoutType == "any-address-delivery" }) {
            val anyAddresses = checkoutAddresses.filter { it.checkoutType == "any-address-delivery" }
            // This appends, so callers that rebuild the list must clear anyAddressDeliveries
            // first.
            anyAddressDeliveries.addAll(anyAddresses.map { it.address })
            addresses.add("Any Address Delivery")
            addresses.addAll(anyAddresses)
        }

        // Add office delivery addresses. It must be in the format,
        // "Office Delivery", address_1, address_2,...
        if (checkoutAddresses.any { it.checkoutType == "office-delivery" }) {
            addresses.add("Office Delivery")
            addresses.addAll(checkoutAddresses.filter { it.checkoutType == "office-delivery" })
        }

        // Add virtual email addresses. It must be in the format,
        // "Virtual - Email", address_1, address_2,...
        if (checkoutAddresses.any { it.checkoutType == "virtual-email" }) {
            addresses.add("Virtual - Email")
            addresses.addAll(checkoutAddresses.filter { it.checkoutType == "virtual-email" })
        }

        // Add virtual SMS addresses. It must be in the format,
        // "Virtual - SMS", address_1, address_2,...
        if (checkoutAddresses.any { it.checkoutType == "virtual-sms" }) {
            addresses.add("Virtual - SMS")
            addresses.addAll(checkoutAddresses.filter { it.checkoutType == "virtual-sms" })
        }

        // The BehaviorSubject replays this list to subscribers that arrive later.
        addressList.onNext(addresses)
    }
}
