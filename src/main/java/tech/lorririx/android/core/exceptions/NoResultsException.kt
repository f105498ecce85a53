/*
 * An exception type with no message or fields of its own.
 */
package tech.lorririx.android.core.exceptions

class NoResultsException : Exception()
