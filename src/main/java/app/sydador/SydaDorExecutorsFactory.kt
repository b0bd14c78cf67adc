package app.sydador

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import result.collectResult
import ru.caldefen.domain.feature.sydador.SydaDorStore

class SydaDorExecutorsFactory {

    class SydaDorExecutor {

        class LoadAndShowStartMessage(
            private val factory: SydaDorExecutorsFactory,
            private val executor: SydaDorExecutor, // used for result handlers only
        ) : Bootstrapper {

            override suspend fun invoke(scope: CoroutineScope) {
                // Runs once per bootstrap; success and failure are both routed back through the
                // executor's result handlers.
                val result = factory.loadStartMessageUseCase(Unit)
                result.collectResult(
                    onStartMessageLoaded(executor),
                    onStartMessageFailed(executor)
                )
            }
        }

        class SubscribeToCartUpdated(
            private val factory: SydaDorExecutorsFactory,
            private val executor: SydaDorExecutor
        ) : Bootstrapper {

            override suspend fun invoke(scope: CoroutineScope) {
                factory.cartUpdatesUseCase(Unit)
                    .map(factory.stateFactory::mapToState)
                    .catch { error -> executor.processError(error) }
                    .collect {
                        // Each mapped cart state is forwarded as one CartUpdated message, so the
                        // store sees every emission of the updates flow in order.
                        executor.dispatch(
                            SydaDorStore.Message.CartUpdated(
                                totalPriceInt = it.totalPriceInt,
                                totalPriceFractional = it.totalPriceFractional,
                                isCheckoutBtnEnabled = it.isCheckoutBtnEnabled,
                                cartItems = it.content,
                                cartState = it.cartState,
                                isTutorialCart = it.isTutorialCart
                            )
                        )
                    }
            }
        }
    }
}
