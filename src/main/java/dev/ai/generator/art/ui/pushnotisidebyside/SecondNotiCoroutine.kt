package dev.ai.generator.art.ui.pushnotisidebyside

import N5.Analytics
import Y6.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Like FirstNotiCoroutine, but it uses MediaSaveLambda mode 2 and ShowAltToastCoroutine.
 */
class SecondNotiCoroutine(
    private val thisActivity: PushNotiSideBySideActivity,
    private val message: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            PushNotiSideBySideActivity.ensurePermissions(
                thisActivity,
                MediaSaveLambda(
                    thisActivity,
                    message,
                    2
                )
            )
        } catch (e: Exception) {
            // A failure is only reported, and the alternate toast still shows.
            AppLogger.report(e)
        }
        Analytics.initialize()
        withContext(Dispatchers.Main, ShowAltToastCoroutine(thisActivity))
    }
}
