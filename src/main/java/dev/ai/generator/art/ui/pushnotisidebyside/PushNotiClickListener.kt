/*
 * Click handler that first calls Analytics.dismissDialog, then dismisses the AlertDialog and runs
 * the callback, but only when the active network is connected. The three mode branches do the same
 * work, so the mode value does not change behaviour. When offline, the click leaves the
 * AlertDialog open, so the user can tap again after reconnecting.
 */
package dev.ai.generator.art.ui.pushnotisidebyside

import app.gradient.Analytics
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.app.AlertDialog as Dialog2

class PushNotiClickListener(
    private val activity: PushNotiSideBySideActivity,
    private val dialog: Dialog2,
    private val callback: () -> Unit,
    private val mode: Int
) : View.OnClickListener {

    // Dismisses the dialog and runs the callback once a network is available;
    // a failed connectivity lookup counts as connected.
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Called before the connectivity check, so it runs on every click, including
                // clicks that leave the dialog open because the device is offline.
                Analytics.dismissDialog()
                var connected = true
                try {
                    val cm = this.activity.getSystemService("connectivity") as ConnectivityManager
                    val info = cm.activeNetworkInfo
                    if (info == null || !info.isConnected) connected = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (!connected) return
                // The dialog is dismissed before the callback runs, so the callback starts with
                // this dialog already closed.
                dialog.dismiss()
                callback()
                return
            }

            1 -> {
                Analytics.dismissDialog()
                var connected = true
                try {
                    val cm = this.activity.getSystemService("connectivity") as ConnectivityManager
                    val info = cm.activeNetworkInfo
                    if (info == null || !info.isConnected) connected = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (!connected) return
                dialog.dismiss()
                callback()
                return
            }

            else -> {
                Analytics.dismissDialog()
                var connected = true
                try {
                    val cm = this.activity.getSystemService("connectivity") as ConnectivityManager
                    val info = cm.activeNetworkInfo
                    if (info == null || !info.isConnected) connected = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (!connected) return
                dialog.dismiss()
                callback()
            }
        }
    }
}
