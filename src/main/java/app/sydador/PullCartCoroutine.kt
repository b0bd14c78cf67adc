/*
 * Pulls the cart through pullCartUseCase and sends the outcome to cartHandled or processError,
 * between the loading and timer calls.
 */
package app.sydador

import app.sydador.SydaDorExecutorsFactory.SydaDorExecutor
import app.result.fold

internal suspend fun SydaDorExecutor.runPullCart(factory: SydaDorExecutorsFactory) {
    setLoadingStatic()
    launchTimerActionStatic()
    factory.pullCartUseCase(Unit)
        .fold({ cartHandled(it) }, { processError(it) })

    // Runs once fold returns, whichever branch ran.
    invokeHideLoading()
    launchStopTimerStatic()
}
