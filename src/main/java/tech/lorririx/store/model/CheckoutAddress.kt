/*
 * Pairs a checkout type with an Address; the data class derives equality from both.
 */
package tech.lorririx.store.model

data class CheckoutAddress(val checkoutType: String, val address: Address)
