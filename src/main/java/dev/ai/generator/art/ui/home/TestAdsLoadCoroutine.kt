/*
 * Runs the same sequence as adsLoadCoroutine, but with task code 1 for the MediaSaveTask and an
 * error toast in place of the saved toast.
 */
package dev.ai.generator.art.ui.home

import app.gradient.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun HomeFragment.testAdsLoadCoroutine(sharedPostLink: String) {
    // An exception from the permission request is only logged, so the error toast is still shown.
    try {
        requestMediaPermissions(MediaSaveTask(this, sharedPostLink, 1))
    } catch (e: Exception) {
        Timber.e(e)
    }

    Analytics.dismissDialog()
    withContext(Dispatchers.Main) {
        showErrorToastTask()
    }
}
