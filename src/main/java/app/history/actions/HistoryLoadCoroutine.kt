package app.history.actions

import Y6.c_2
import app.analytics.Analytics
import dev.ai.generator.art.ui.history.HistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun historyLoadCoroutine(
    fragment: HistoryFragment,
    url: String
) {
    try {
        // A failure of the mode 0 link task is reported through c_2 and does not stop the
        // analytics and toast steps below.
        HistoryFragment.runAction(fragment, DownloadLinkTask(fragment, url, 0))
    } catch (e: Exception) {
        c_2.a.c(e)
    }
    Analytics.trackAction()
    // The toast runs on the main thread because this coroutine is launched on the IO dispatcher.
    withContext(Dispatchers.Main) { app.history.actions.FirstToastCoroutine() }
}
