package tech.lorririx.android.core.utils

import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.content.ContextCompat

/**
 * Returns false at the first permission that c_2.a ContextCompat.checkSelfPermission does not report as PERMISSION_GRANTED. With no
 * arguments it returns true.
 */
fun Context.hasPermissions(vararg permissions: String): Boolean {
    for (permission in permissions)
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
            return false
    return true
}
