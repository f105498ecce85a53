/*
 * Holds one const string, which the compiler inlines at each use.
 */
package tech.lorririx.android.core.config

object CoreConfig {
    const val MIXPANEL_TOKEN = "storm-mixpanel-token"
}
