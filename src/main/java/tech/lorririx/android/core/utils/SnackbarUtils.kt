/*
 * Shows a short snackbar on a CoordinatorLayout with white message text and an all-caps action
 * button. The action is attached only when buttonResId is given, so without one the default empty
 * action is never wired to anything.
 */
package tech.lorririx.android.core.utils

import android.support.design.R
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.Button
import android.widget.TextView

fun CoordinatorLayout.showSnackbar(message: String, buttonResId: Int? = null, action: () -> Unit = {}) {
    val context = this.context
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_SHORT)
    (snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView).setTextColor(ContextCompat.getColor(context, android.R.color.white))
    (snackbar.view.findViewById<View>(R.id.snackbar_action) as Button).isAllCaps = true

    buttonResId?.let {
        snackbar.setAction(buttonResId, { action() })
    }

    snackbar.show()
}
