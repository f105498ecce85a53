/*
 * On each broadcast, asks the connectivity service for the active network and posts an Event
 * through AppEvents.
 */
package tech.lorririx.android.core.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import tech.lorririx.android.core.app.AppEvents
import tech.lorririx.android.core.event.Event

/**
 * Posts whether the device is connected each time connectivity changes.
 */
class ConnectivityReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A missing active network yields null, and null == true is false, so enabled becomes
        // false.
        AppEvents.postEvent(Event(enabled = connectivityManager.activeNetworkInfo?.isConnected == true))
    }
}
