/*
 * Runs the purchases use case for the given Int and sends the folded result to the executor's
 * handlers.
 */
package app.mirinex

import app.order.GetPurchasesUseCase
import app.result.fold

internal  suspend fun getPurchasesCoroutine(
    factory: app.mirinex.MiriNexExecutorsFactory,
    params: kotlin.Int,
    executor: app.mirinex.MiriNexExecutor
) {
    // Calls the use case through its invoke operator, wrapping the Int in
    // GetPurchasesUseCase.Params.
    val result = factory.getSyvoTraUseCase(
        GetPurchasesUseCase.Params(
            params
        )
    )

    // Success goes to processPurchases, failure to processError
    val onPurchases = ProcessPurchasesRef(executor)
    val onError = ProcessPurchasesErrorRef(executor)
    result.fold({ onPurchases.invokeProcessPurchases(it) }, { onError.invokeProcessPurchasesError(it) })
}
