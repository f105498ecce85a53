/*
 * Pairs an option id with its chosen string value, and both are required.
 */
package tech.lorririx.store.model

data class SelectedProductOption(
        val optionId: Int,
        val value: String
)
