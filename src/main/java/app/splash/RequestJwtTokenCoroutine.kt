package app.splash

import dev.ai.generator.art.data.remote.request.JWTTokenRequest
import app.remote.tasks.JwtTokenFetcher
import X0.h_2
import r6.l_2

suspend fun SplashViewModel.requestJwtTokenCoroutine(isForceUpdate: Boolean) {
    val jwtRequest =
        JWTTokenRequest(appPreferences.getDeviceToken(), isForceUpdate)

    // The loading emitter's flow is combined with the token fetch, and every result is forwarded
    // with tag 0.
    l_2(
        PrimaryLoadingEmitter(this, null),
        h_2(JwtTokenFetcher(splashRepository, jwtRequest, null))
    ).collect(ApiResultForwarder(this, 0))
}
