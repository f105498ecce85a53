/*
 * Fixed package name and version code that the launcher compares against remote config thresholds.
 */
package tech.lorririx.launcher.config

object AppConfig {
    val packageName = "tech.lorririx.android"
    val versionCode = 30
}
