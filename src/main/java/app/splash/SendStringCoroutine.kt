package app.splash

suspend fun SplashViewModel.sendStringCoroutine(deviceId: String) {
    // The device id is submitted as is; no check on its contents is made here.
    splashRepository.submitId(deviceId)
}
