/*
 * Matches FirstNotiCoroutine except for its two values: ensurePermissions gets a MediaSaveLambda
 * with number 2, and ShowAltToastCoroutine runs on the main dispatcher after
 * Analytics.dismissDialog. A failure in ensurePermissions is logged through Timber and does not
 * stop the dismiss or the toast step.
 */
package dev.ai.generator.art.ui.pushnotisidebyside

import app.gradient.Analytics
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SecondNotiCoroutine(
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
                    2
                )
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
        Analytics.dismissDialog()
        withContext(Dispatchers.Main, ShowAltToastCoroutine(thisActivity, null) as suspend CoroutineScope.() -> Unit)
    }
}
