package app.history.actions

import timber.log.Timber
import app.gradient.Analytics
import app.gradient.Companion
import dev.ai.generator.art.ui.history.HistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun historyLoadCoroutine(
    fragment: HistoryFragment,
    url: String
) {
    try {
        // A failure of the mode 0 link task is logged and does not stop the
        // analytics and toast steps below.
        HistoryFragment.runAction(fragment, MediaSaveShareAction(fragment, url, 0))
    } catch (e: Exception) {
        Timber.e(e)
    }
    Analytics.dismissDialog()
    // The toast runs on the main thread because this coroutine is launched on the IO dispatcher.
    withContext(Dispatchers.Main) { app.history.actions.FirstToastCoroutine(fragment, null).invoke(this, null) }
}
