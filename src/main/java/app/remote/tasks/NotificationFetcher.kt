/*
 * Fetches notifications from one hard-coded URL through the container's API service and passes the
 * result to the caller's collector, wrapping the response in ApiSuccess or an exception's message
 * in ApiError.
 */
package app.remote.tasks

import dev.ai.generator.art.data.remote.response.SotaNotificationResponse
import kotlinx.coroutines.flow.FlowCollector
import events.ApiError
import events.ApiSuccess

class NotificationFetcher(
    private val container: ApiContainer
) {
    suspend fun fetch(collector: FlowCollector<Any>) {
        try {
            // The whole query string is fixed here, so no request parameters vary between calls.
            val response: SotaNotificationResponse = container.apiService.fetchNotifications(
                "https://notify.example/api/notifications?ai-art&appname=com.example.video&country=US&simcountry=us&version=1.0.34&versioncode=36&lang=en&inputlang=en&network=wifi&loadcount=0&devtype=p&n2021&android&account=demo&account=demo"
            )
            collector.emit(ApiSuccess(response))
        } catch (e: Exception) {
            collector.emit(ApiError(e.localizedMessage))
        }
    }
}
