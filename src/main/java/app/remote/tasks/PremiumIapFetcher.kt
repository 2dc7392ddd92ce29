/*
 * Loads premium in-app purchase data from one hard-coded URL via the container's API service and
 * emits it to the caller's collector as ApiSuccess, or emits ApiError with the exception's message
 * on failure.
 */
package app.remote.tasks

import dev.ai.generator.art.data.remote.response.PremiumIAPResponse
import kotlinx.coroutines.flow.FlowCollector
import events.ApiError
import events.ApiSuccess

class PremiumIapFetcher(
    private val container: ApiContainer
) {
    suspend fun fetch(collector: FlowCollector<Any>) {
        try {
            // If this call or the success emit below throws, the catch reports it as an ApiError.
            val response: PremiumIAPResponse = container.apiService.fetchPremiumIap(
                "https://grid.example/api/grid.php?ai-art&page=isLang&type=isLang&versionCode=36&appname=com.example.recipes&country=US&simcountry=us&version=1.0.34&versioncode=36&lang=en&inputlang=en&network=wifi&loadcount=0&devtype=p&n2021&android&account=demo&account=demo"
            )
            collector.emit(ApiSuccess(response))
        } catch (e: Exception) {
            collector.emit(ApiError(e.localizedMessage))
        }
    }
}
