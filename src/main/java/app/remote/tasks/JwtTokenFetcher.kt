/*
 * Requests a JWT token from the container's API service with the given request, then reports the
 * outcome to the supplied flow collector as ApiSuccess or ApiError.
 */
package app.remote.tasks

import dev.ai.generator.art.data.remote.request.JWTTokenRequest
import dev.ai.generator.art.data.remote.response.JWTTokenResponse
import kotlinx.coroutines.flow.FlowCollector
import events.ApiError
import events.ApiSuccess

class JwtTokenFetcher(
    private val container: ApiContainer,
    private val request: JWTTokenRequest
) {
    suspend fun fetch(collector: FlowCollector<Any>) {
        try {
            val response: JWTTokenResponse = container.apiService.fetchJwtToken(request)
            collector.emit(ApiSuccess(response))
        } catch (e: Exception) {
            // localizedMessage can be null, so the error may carry no text.
            collector.emit(ApiError(e.localizedMessage))
        }
    }
}
