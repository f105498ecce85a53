/*
 * Pairs an address with the current selection and marks it selected when their address ids match.
 */
package tech.lorririx.store.modules.selectaddress

import tech.lorririx.store.model.Address
import tech.lorririx.store.model.CheckoutAddress

class AddressItem(val address: Address, private val selectedAddress: CheckoutAddress?) {
    val isSelected = selectedAddress != null && address.id == selectedAddress.address.id
}
