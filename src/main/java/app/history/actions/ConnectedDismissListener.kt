/*
 * Handles a click on a dialog button by calling Analytics.dismissDialog and then checking the
 * active network through ConnectivityManager. When the network is connected, it dismisses the
 * given AlertDialog and invokes the stored callback with no arguments. When no network is active
 * or it is not connected, the click returns early, leaving both the AlertDialog and the callback
 * untouched.
 */
package app.history.actions

import android.net.ConnectivityManager
import android.view.View
import app.gradient.Analytics
import app.gradient.Companion
import dev.ai.generator.art.ui.history.HistoryFragment
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Lambda

/** Dismisses the dialog and runs the callback once a network connection is available. */
class ConnectedDismissListener(
    val fragment: HistoryFragment,
    val dialog: AlertDialog,
    callback: () -> Any?,
    val mode: Int,
) : View.OnClickListener {
    /**
     * The cast runs in the constructor, so passing a function that is not a Lambda subclass throws
     * ClassCastException at construction; DownloadActionTask qualifies because it extends Lambda.
     */
    val callback: Lambda<*> = callback as Lambda<*>

    override fun onClick(view: View?) {
        // All three branches run identical steps, so mode 0, mode 1 and any other value behave the
        // same.
        when (mode) {
            0 -> {
                Analytics.dismissDialog()
                val context = fragment.requireContext()
                try {
                    val connectivityManager =
                        context.getSystemService("connectivity") as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo ?: return
                    if (!networkInfo.isConnected) {
                        return
                    }
                } catch (e: Exception) {
                    // An exception from the connectivity lookup is only printed, so control falls
                    // through and the dialog is dismissed and the callback run as if connected.
                    e.printStackTrace()
                }
                dialog.dismiss()
                (callback as Function0<*>).invoke()
            }

            1 -> {
                Analytics.dismissDialog()
                val context = fragment.requireContext()
                try {
                    val connectivityManager =
                        context.getSystemService("connectivity") as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo ?: return
                    if (!networkInfo.isConnected) {
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dialog.dismiss()
                (callback as Function0<*>).invoke()
            }

            else -> {
                Analytics.dismissDialog()
                val context = fragment.requireContext()
                try {
                    val connectivityManager =
                        context.getSystemService("connectivity") as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo ?: return
                    if (!networkInfo.isConnected) {
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dialog.dismiss()
                (callback as Function0<*>).invoke()
            }
        }
    }
}
