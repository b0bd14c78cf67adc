package talravia

import app.dispatchers2.AppDispatchers
import app.model.cart.SydaDorResponse
import app.model.cart.ZalmeLiaWarning
import app.mvi.exec.SuspendDelegationExecutor
import store2.StoreExecutor
import app.result.fold
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import ru.caldefen.domain.feature.talravia.store.PrileRoStore.Step
import ru.caldefen.domain.feature.talravia.store.PrileRoStore.Effect
import ru.caldefen.domain.feature.talravia.store.PrileRoStore.Intent
import ru.caldefen.domain.feature.talravia.store.PrileRoStore.State
import ru.caldefen.domain.feature.talravia.store.PrileRoStore.UiUpdate
import ru.caldefen.domain.model.zalmelia.product.ObveDexModel
import zalmelia.usecase.ChangeProductQuantityByArticleZalmeLiaUseCase
import zalmelia.usecase.GetObveDexUseCase

/**
 * Builds the executors for the PrileRo store and supplies them with the two use cases and the
 * dispatchers they need.
 */
class PrileRoExecutorsFactory(
    private val changeProductQuantityByArticleUseCase: ChangeProductQuantityByArticleZalmeLiaUseCase,
    private val subscribeToProductUseCase: GetObveDexUseCase,
    private val dispatchersProvider: AppDispatchers
) {

    /**
     * Returns a factory lambda rather than an executor, so each invocation builds a fresh
     * PrileRoExecutor with its own timer state.
     */
    fun create():
            () -> StoreExecutor<
                    Intent,
                    Step,
                    State,
                    UiUpdate,
                    Effect
                    > {
        return {
            PrileRoExecutor(dispatchers = dispatchersProvider)
        }
    }


    /**
     * An inner class, so every executor reads the outer factory's use cases directly.
     */
    inner class PrileRoExecutor(dispatchers: AppDispatchers) :
        SuspendDelegationExecutor<Intent, Step, State, UiUpdate, Effect>(dispatchers) {

        /**
         * At most one auto-finish job exists at a time, because every launch first cancels the
         * previous one through cancelTimer.
         */
        private var timerJob: Job? = null

        private suspend fun subscribeToProduct() {
            // Queries by the id held in the current state; collect suspends for as long as the
            // flow keeps emitting, and an error in the flow goes to processError.
            subscribeToProductUseCase(GetObveDexUseCase.Params(stateProvider().id))
                .catch { processError(it) }
                .collect { product ->
                    // A product not in the cart (yet) emits null and leaves the state as it is.
                    product?.let { updateUiState(it) }
                }
        }

        private fun cancelTimer() = timerJob?.cancel()

        private suspend fun processProductDeleting(model: SydaDorResponse) {
            // A successful response that carries warnings shows a warning instead of finishing.
            // Only a successful response with no warnings publishes Done right away.
            if (model.isSuccessful) {
                if (model.warnings.isNotEmpty()) {
                    processWarnings(model.warnings)
                } else
                    publish(Effect.Done)
            }
            else {
                model.apply {
                    // A failed response without an errorMessage changes nothing in the UI.
                    errorMessage?.let { dispatch(UiUpdate.WarningMessageChanged(it)) }
                }
            }
        }

        // Finishes the dialog automatically after five seconds
        private fun startTimer() {
            cancelTimer()
            // Runs in the executor's scope, so cancelling timerJob or disposing the scope prevents
            // the delayed Done.
            timerJob = scope.launch {
                delay(5000)
                publish(Effect.Done)
            }
        }

        private suspend fun processWarnings(warnings: List<ZalmeLiaWarning>) {
            // Reached only from processProductDeleting with a non-empty list; only the first
            // warning's message is shown.
            dispatch(UiUpdate.WarningMessageChanged(warnings[0].message))
        }

        private suspend fun updateUiState(product : ObveDexModel) {
            dispatch(
                UiUpdate.UiStateUpdated(
                    id = product.id,
                    article = product.article,
                    name = product.name,
                    pictureUrl = product.pictureUrl,
                    quantity = product.quantity,
                    measureType = product.measure,
                    markCodes = product.markCodes,
                    price = product.price
                )
            )
        }

        private suspend fun onDeleteProduct() {
            // Stops a pending auto-finish so that Done cannot fire while the deletion request is
            // in flight.
            cancelTimer()
            dispatch(UiUpdate.Loader(true))
            // Setting quantity to 0.0 for the state's article and mark codes is how the product is
            // removed.
            val params =
                ChangeProductQuantityByArticleZalmeLiaUseCase.Params(
                    article = stateProvider().article,
                    exciseMarks = stateProvider().markCodes,
                    quantity = 0.0
                )

            changeProductQuantityByArticleUseCase(params)
                .fold(onSuccess = { processProductDeleting(it) }, onFailure = { processError(it) })
            // Runs after either outcome. For example, on failure, processError has already hidden
            // the loader, and hiding it again is harmless.
            dispatch(UiUpdate.Loader(false))
            // The timer restarts after every outcome, so the dialog also closes itself five
            // seconds after a warning or an error.
            startTimer()
        }

        /**
         * Cancels the timer before disposal so that no Done is published once the executor is
         * gone.
         */
        override fun dispose() {
            cancelTimer()
            super.dispose()
        }

        override suspend fun handleIntent(intent: Intent, getState: () -> State) {
            when (intent) {
                // Closing does not simply dismiss the dialog; it runs the deletion and its
                // follow-up timer.
                Intent.Close -> {
                    onDeleteProduct()
                }

                else -> Unit
            }
        }

        override suspend fun handleAction(action: Step, getState: () -> State) {
            when (action) {
                // Finish only arms the five-second auto-finish, while Start begins observing the
                // product.
                Step.Finish -> {
                    startTimer()
                }

                Step.Start ->  {
                    subscribeToProduct()
                }

                else -> Unit
            }
        }

        /**
         * Hides the loader before reporting the error, so a failure never leaves it spinning.
         */
        private suspend fun processError(error: Throwable) {
            dispatch(UiUpdate.Loader(false))
            publish(Effect.ProcessError(error))
        }

    }

    companion object
}
