package tech.lorririx.android.core.sort

/**
 * A single value that carries no data; every reference is the object itself, also as INSTANCE.
 */
object Marker {
    val INSTANCE: Marker
        get() = this
}
