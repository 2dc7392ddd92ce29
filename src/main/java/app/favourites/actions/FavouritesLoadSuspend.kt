package app.favourites.actions

import dev.ai.generator.art.ui.favourites.FavouritesActivity
import app.gradient.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Runs the favourites task of kind 0 and then continues on the main thread.
 * On failure the failure step runs on the main thread and the exception is logged.
 */
class FavouritesLoadSuspend(
    private val activity: FavouritesActivity,
    private val source:   String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        try {
            // SaveAndShareImage with kind 0 (save only) is handed to the activity's permission request before
            // anything else runs.
            activity.requestPermissionsThen(SaveAndShareImage(activity, source, 0))
            // Runs only if the request above returned without throwing.
            withContext(Dispatchers.Main) { SaveSuccessToast(activity, null).invoke(this, null) }
        } catch (e: Exception) {
            // Any exception from either step, including the main-thread continuation, lands here.
            Analytics.dismissDialog()
            withContext(Dispatchers.Main) { SaveFailedToast(activity, null).invoke(this, null) }
            Timber.e(e)
        }
    }
}
