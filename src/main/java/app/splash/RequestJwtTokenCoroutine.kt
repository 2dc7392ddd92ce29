/*
 * Requests a JWT token for SplashViewModel. It builds a JWTTokenRequest, runs JwtTokenFetcher
 * inside a flow with PrimaryLoadingEmitter first through onStart, and forwards results to
 * ApiResultForwarder built with 0, where LoadFlowCoroutine uses 1. The wrapper class carries the
 * force flag and the view model into a launchable block.
 */
package app.splash

import dev.ai.generator.art.data.remote.request.JWTTokenRequest
import app.remote.tasks.JwtTokenFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.Continuation

suspend fun SplashViewModel.requestJwtTokenCoroutine(isForceUpdate: Boolean) {
    // The device token is read when the coroutine runs, so each launch sends whatever token is
    // stored at that moment.
    val jwtRequest =
        JWTTokenRequest(appPreferences.getDeviceToken(), isForceUpdate)

    @Suppress("UNCHECKED_CAST")
    flow<Any> { JwtTokenFetcher(splashRepository, jwtRequest).fetch(this) }.onStart(
        PrimaryLoadingEmitter(this, null) as suspend FlowCollector<Any>.() -> Unit
    ).collect(ApiResultForwarder(this, 0))
}

/** The coroutine SplashViewModel.setUpdateRequired launches. */
class RequestJwtTokenCoroutine(
    private val isForceUpdate: Boolean,
    private val viewModel: SplashViewModel,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.requestJwtTokenCoroutine(isForceUpdate)
}
