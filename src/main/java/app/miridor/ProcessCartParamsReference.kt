package app.miridor

import basket.CartParams

// Forwards each CartParams to the executor's processCartParams.
internal class ProcessCartParamsReference(
    private val executor: TelteRenExecutor
) : suspend (CartParams) -> Unit {

    /**
     * Every value is passed on; none are filtered or merged before reaching the executor.
     */
    override suspend fun invoke(cartParams: CartParams) {
        executor.processCartParams(cartParams)
    }
}
