/*
 * Holds a shipping footer's address choices, an optional label, and the currently chosen address,
 * which stays mutable.
 */
package tech.lorririx.store.modules.checkout.shipping

import tech.lorririx.store.model.CheckoutAddress

data class ShippingMethodFooter(val itemId: Int,
                                val addresses: List<CheckoutAddress>,
                                val label: String?,
                                var currentSelected: CheckoutAddress?)
