/*
 * Handles a dialog button click that closes the dialog and runs a callback, but only when the
 * device reports a connected network. Each click first calls Analytics.dismissDialog and then
 * reads the active network from ConnectivityManager. With no network, or with one that is not
 * connected, onClick returns early and the dialog stays open. clickAction selects one of three
 * branches, and every branch runs the same steps, so any value gives the same behaviour.
 */
package dev.ai.generator.art.ui.home

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import app.gradient.Analytics
import android.app.Dialog

class ConnectivityClickListener(
    private val fragment: HomeFragment,
    private val dialog: Dialog,
    private val callback: () -> Unit,
    private val clickAction: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Values other than 0 and 1, including negative ones, go to the else branch, which matches
        // the other two step for step.
        when (clickAction) {
            0 -> {
                Analytics.dismissDialog()
                val context = fragment.requireContext()
                // Stay on the dialog while offline; a failed check counts as online
                try {
                    val connectivityManager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // activeNetworkInfo is null when there is no default network, and this early
                    // return skips both dismiss and callback.
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return
                    if (!activeNetworkInfo.isConnected) {
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The dialog is dismissed before callback runs, so whatever the callback does
                // happens after the dialog is gone.
                dialog.dismiss()
                callback()
            }

            1 -> {
                Analytics.dismissDialog()
                val context = fragment.requireContext()
                try {
                    val connectivityManager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return
                    if (!activeNetworkInfo.isConnected) {
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dialog.dismiss()
                callback()
            }

            else -> {
                Analytics.dismissDialog()
                val context = fragment.requireContext()
                try {
                    val connectivityManager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return
                    if (!activeNetworkInfo.isConnected) {
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dialog.dismiss()
                callback()
            }
        }
    }
}
