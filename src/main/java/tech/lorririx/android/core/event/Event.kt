/*
 * An event carrying a single enabled flag, posted through AppEvents.
 */
package tech.lorririx.android.core.event

class Event(val enabled: Boolean)
