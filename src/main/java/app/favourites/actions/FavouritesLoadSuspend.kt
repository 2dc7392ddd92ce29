package app.favourites.actions

import dev.ai.generator.art.ui.favourites.FavouritesActivity
import events.AppEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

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
            // FavouritesTask with kind 0 is handed to the activity's permission request before
            // anything else runs.
            activity.requestPermissionsThen(FavouritesTask(activity, source, 0))
            // Runs only if the request above returned without throwing.
            withContext(Dispatchers.Main, FavouritesLoadDoneSuspend(activity))
        } catch (e: Exception) {
            // Any exception from either step, including the main-thread continuation, lands here.
            AppEvents.notifyAction()
            withContext(Dispatchers.Main, FavouritesLoadFailedSuspend(activity))
            Logger.error(e)
        }
    }
}
