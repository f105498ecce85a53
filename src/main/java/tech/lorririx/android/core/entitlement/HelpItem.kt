/*
 * Plain keyword and description pair, both non-null, without serialization annotations.
 */
package tech.lorririx.android.core.entitlement

data class HelpItem(
    val keyword: String,
    val description: String
)
