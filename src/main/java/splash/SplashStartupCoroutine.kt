package splash

import app.splash.SplashViewModel
import app.splash.requestJwtTokenCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The splash's start-up work: log in to the backend with the device token; the result is the navigation event. */
class SplashStartupCoroutine(
    private val viewModel: SplashViewModel,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * updateRequired is read when the work starts, not when this object is built.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.requestJwtTokenCoroutine(viewModel.updateRequired)
}
