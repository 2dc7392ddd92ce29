package dev.ai.generator.art.ui.home

import cache.CacheManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger

/**
 * Starts a media save for sharedPostLink through the permission request, then shows the saved
 * toast on the main thread.
 */
suspend fun HomeFragment.adsLoadCoroutine(sharedPostLink: String) {
    try {
        // A failure in the request is logged, not rethrown, so the toast still shows.
        requestMediaPermissions(MediaSaveTask(this, sharedPostLink, 0))
    } catch (e: Exception) {
        AppLogger.error(e)
    }

    CacheManager.prepare()
    withContext(Dispatchers.Main) {
        // Toast work must run on Dispatchers.Main, whatever dispatcher the caller uses.
        showSavedToastTask()
    }
}
