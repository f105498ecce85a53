/*
 * Formats a Float or Double with the default locale's number format to exactly two decimals, e.g.
 * 1234.5 gives 1,234.50 in an English locale. A new formatter is built on each call.
 */
package tech.lorririx.android.core.utils

import java.text.NumberFormat

fun Float.formatFloat(): String {
    val format = NumberFormat.getInstance().apply {
        maximumFractionDigits = 2
        minimumFractionDigits = 2
    }
    return format.format(this)
}

fun Double.formatDouble(): String {
    val format = NumberFormat.getInstance().apply {
        maximumFractionDigits = 2
        minimumFractionDigits = 2
    }
    return format.format(this)
}
