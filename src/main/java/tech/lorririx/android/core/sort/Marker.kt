package tech.lorririx.android.core.sort

/**
 * Has exactly one constant, so every reference is INSTANCE.
 */
enum class Marker {
    INSTANCE
}
