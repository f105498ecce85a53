/*
 * Runs a block only when its arguments are non-null, passing them on as non-null types; otherwise
 * nothing happens.
 */
package tech.lorririx.android.core.utils

fun <T: Any> ifNotNull(value: T?, doIfNotNull: (T) -> Unit) {
    if (value != null)
        doIfNotNull.invoke(value)
}

fun <T: Any, U: Any> ifBothNotNull(value1: T?, value2: U?, doIfNotNull: (T, U) -> Unit) {
    if (value1 != null && value2 != null)
        doIfNotNull(value1, value2)
}
