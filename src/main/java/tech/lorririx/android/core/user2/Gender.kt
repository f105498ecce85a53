/*
 * Holds a label string and a value string, compared field by field.
 */
package tech.lorririx.android.core.user2

data class Gender(
    val label: String,
    val value: String
)
