/*
 * Passes one string to splashRepository.submitId from a coroutine, and the wrapper class holds the
 * view model and string for a suspend (CoroutineScope) -> Unit launch block.
 */
package app.splash

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun SplashViewModel.sendStringCoroutine(deviceId: String) {
    splashRepository.submitId(deviceId)
}

/** The coroutine SplashViewModel.loadUrl launches. */
class SendStringCoroutine(
    private val viewModel: SplashViewModel,
    private val value: String,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sendStringCoroutine(value)
}
