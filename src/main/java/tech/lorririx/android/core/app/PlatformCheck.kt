/*
 * Tells whether the device runs Android KitKat or a later release.
 */
package tech.lorririx.android.core.app

import android.os.Build

object PlatformCheck {
    private val TAG = "f"

    fun isKitKatOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
    }
}
