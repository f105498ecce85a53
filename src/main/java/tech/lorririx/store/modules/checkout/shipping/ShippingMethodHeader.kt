/*
 * Holds the possibly null display name of a shipping method header row.
 */
package tech.lorririx.store.modules.checkout.shipping

data class ShippingMethodHeader(
    val name: String?
)
