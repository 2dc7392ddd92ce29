/*
 * Runs NotificationFetcher for SplashViewModel inside a flow, with SecondaryLoadingEmitter first
 * through onStart, and passes results to ApiResultForwarder built with 1.
 */
package app.splash

import app.remote.tasks.NotificationFetcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

suspend fun SplashViewModel.loadFlowCoroutine() {
    @Suppress("UNCHECKED_CAST")
    flow<Any> { NotificationFetcher(splashRepository).fetch(this) }.onStart(SecondaryLoadingEmitter(this, null) as suspend FlowCollector<Any>.() -> Unit).collect(
        ApiResultForwarder(this, 1)
    )
}
