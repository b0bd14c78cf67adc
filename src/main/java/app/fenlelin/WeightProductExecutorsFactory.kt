/*
 * Builds store executors for a single cart product and its removal. Each executor turns the Back
 * intent into a request that sets that product's quantity to zero by article, then reports success
 * or failure. The Dismiss effect subscribes to the product by id and pushes each emitted model
 * into the state. The request path shows the loader and clears it again on every result. Any
 * failure on either path goes through processError, which clears the loader and publishes the
 * error as an outcome.
 */
package app.fenlelin

import app.dispatchers2.AppDispatchers
import store2.StoreExecutor
import app.mvi.exec.SuspendDelegationExecutor
import app.result.fold
import kotlinx.coroutines.flow.catch
import ru.caldefen.domain.feature.lansaza.store.FenleLinStore.Effect
import ru.caldefen.domain.feature.lansaza.store.FenleLinStore.Intent2 as Intent
import ru.caldefen.domain.feature.lansaza.store.FenleLinStore.Outcome
import ru.caldefen.domain.feature.lansaza.store.FenleLinStore.State
import ru.caldefen.domain.feature.lansaza.store.FenleLinStore.Update
import app.model.cart.SydaDorResponse as SydaDorResponseModel
import ru.caldefen.domain.model.zalmelia.product.ObveDexModel
import zalmelia.usecase.ChangeProductQuantityByArticleZalmeLiaUseCase
import zalmelia.usecase.GetObveDexUseCase

class WeightProductExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
    private val changeProductQuantityByArticleUseCase: ChangeProductQuantityByArticleZalmeLiaUseCase,
    private val subscribeToProductUseCase: GetObveDexUseCase,
) {
    /**
     * Each call of the returned lambda makes a new executor, and all of them share this factory's
     * use cases through the inner-class reference.
     */
    fun create(): () -> StoreExecutor<Intent, Effect, State, Update, Outcome> = {
        WeightProductExecutor(
            dispatchers = dispatchersProvider
        )
    }

    inner class WeightProductExecutor(
        dispatchers: AppDispatchers,
    ) : SuspendDelegationExecutor<Intent, Effect, State, Update, Outcome>(dispatchers) {

        // Handles the response to the request that sets the product quantity to zero
        private suspend fun handleChangeProductQuantity(model: SydaDorResponseModel) {
            // The loader is cleared first, so it goes off on every response path, including an
            // unsuccessful one with no message.
            dispatch(Update.Loader(false))
            if (model.isSuccessful) {
                // A successful response that carries warnings is still shown as a deletion error,
                // using only the first warning's message.
                if (model.warnings.isNotEmpty()) {
                    dispatch(Update.ProductDeletionError(model.warnings.first().message))
                } else {
                    publish(Outcome.Started)
                }
            } else {
                model.errorMessage?.let {
                    dispatch(Update.ProductDeletionError(it))
                }
            }
        }

        private suspend fun initData(productId: Int) {
            // collect suspends until the flow completes or fails, so the Dismiss handling stays
            // active for as long as the subscription emits.
            subscribeToProductUseCase(GetObveDexUseCase.Params(productId))
                .catch { processError(it) }
                // A product no longer in the cart emits null and leaves the state as it is.
                .collect { product -> product?.let { handleSubscribeToProduct(it) } }
        }

        private suspend fun handleSubscribeToProduct(model: ObveDexModel) {
            dispatch(Update.InfoUpdated(model))
        }


        private suspend fun deleteProduct(article: String) {
            // Paired with the Loader(false) dispatched in handleChangeProductQuantity or
            // processError once the request returns.
            dispatch(Update.Loader(true))
            changeProductQuantityByArticleUseCase(
                ChangeProductQuantityByArticleZalmeLiaUseCase.Params(
                    article = article,
                    exciseMarks = emptyList(),
                    quantity = 0.0
                )
            ).fold(
                onSuccess = { handleChangeProductQuantity(it) },
                onFailure = { processError(it) }
            )
        }

        override suspend fun handleIntent(intent: Intent, getState: () -> State) {
            when (intent) {
                Intent.Back -> {
                    // Removing the product means setting its quantity to 0.0 for the article held
                    // in the current state.
                    deleteProduct(getState().product.article)
                }

                Intent.Refresh -> {
                    publish(Outcome.Done)
                }
            }
        }

        override suspend fun handleAction(action: Effect, getState: () -> State) {
            when (action) {
                is Effect.Dismiss -> {
                    initData(getState().productId)
                }
            }
        }

        /**
         * Shared failure path for the quantity request and the product subscription.
         */
        private suspend fun processError(error: Throwable) {
            dispatch(Update.Loader(false))
            publish(Outcome.ProcessError(error))
        }
    }

    companion object

}
