package app.favourites.actions

import dev.ai.generator.art.ui.favourites.FavouritesActivity
import app.gradient.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.Continuation

/**
 * Runs the favourites task of kind 1.
 * On failure the failure step runs on the main thread and the exception is logged.
 */
class FavouritesRetrySuspend(
    private val activity: FavouritesActivity,
    private val source:   String,
    completion: Continuation<Any?>? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        try {
            // Kind 1 has no success continuation here, unlike the kind 0 load.
            activity.requestPermissionsThen(SaveAndShareImage(activity, source, 1))
        } catch (e: Exception) {
            Analytics.dismissDialog()
            // The failure step is switched to the main thread before the exception is logged.
            withContext(Dispatchers.Main) { ShareFailedToast(activity, null).invoke(this, null) }
            Timber.e(e)
        }
    }
}
