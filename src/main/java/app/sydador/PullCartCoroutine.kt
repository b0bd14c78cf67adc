package app.sydador

import app.result.fold

internal suspend fun SydaDorExecutor.runPullCart(factory: SydaDorExecutorsFactory) {
    setLoadingStatic()
    launchTimerActionStatic()
    factory.pullCartUseCase.execute(Unit)
        .fold(this::cartHandled, this::processError)

    // Reached after either fold branch, so both success and error hide loading and stop the timer.
    invokeHideLoading()
    launchStopTimerStatic()
}
