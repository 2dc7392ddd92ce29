package app.splash

import app.remote.tasks.NotificationFetcher
import X0.h_2
import r6.l_2

suspend fun SplashViewModel.loadFlowCoroutine() {
    // Results are forwarded with tag 1, which keeps them apart from the token request's tag 0.
    l_2(SecondaryLoadingEmitter(this, null), h_2(NotificationFetcher(splashRepository, null))).collect(
        ApiResultForwarder(this, 1)
    )
}
