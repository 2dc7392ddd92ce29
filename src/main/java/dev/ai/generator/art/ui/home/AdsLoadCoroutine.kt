/*
 * Requests media permissions with a MediaSaveTask built from the shared link and task code 0, then
 * calls Analytics.dismissDialog and shows the saved toast on the main dispatcher.
 */
package dev.ai.generator.art.ui.home

import app.gradient.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun HomeFragment.adsLoadCoroutine(sharedPostLink: String) {
    // An exception from the permission request is only logged, so the dialog call and the saved
    // toast still run.
    try {
        requestMediaPermissions(MediaSaveTask(this, sharedPostLink, 0))
    } catch (e: Exception) {
        Timber.e(e)
    }

    Analytics.dismissDialog()
    withContext(Dispatchers.Main) {
        showSavedToastTask()
    }
}
