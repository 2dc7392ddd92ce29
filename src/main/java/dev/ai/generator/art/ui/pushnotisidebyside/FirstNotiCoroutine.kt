/*
 * Calls ensurePermissions with a MediaSaveLambda built with number 1, then calls
 * Analytics.dismissDialog and runs ShowToastCoroutine on the main dispatcher. Any exception from
 * ensurePermissions is only logged, so the dismiss and the toast step happen whether or not it
 * succeeded.
 */
package dev.ai.generator.art.ui.pushnotisidebyside

import app.gradient.Analytics
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirstNotiCoroutine(
    private val thisActivity: PushNotiSideBySideActivity,
    private val message: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            thisActivity.ensurePermissions(
                thisActivity,
                MediaSaveLambda(
                    thisActivity,
                    message,
                    1
                )
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
        Analytics.dismissDialog()
        withContext(Dispatchers.Main, ShowToastCoroutine(thisActivity, null) as suspend CoroutineScope.() -> Unit)
    }
}
