package app.sydador

import app.dispatchers2.AppDispatchers
import app.model.cart.SydaDorResponse
import app.model.common.ScanResultCode
import app.mvi.exec.SuspendDelegationExecutor
import app.product.state.MeasureType
import app.result.fold
import app.result.onResultSuspend
import app.sync.AuthCallback
import cartstate.ScanGoCartStateFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.caldefen.domain.feature.sydador.SydaDorStore
import ru.caldefen.domain.feature.sydador.SydaDorStore.Change
import ru.caldefen.domain.feature.sydador.SydaDorStore.Effect
import ru.caldefen.domain.feature.sydador.SydaDorStore.Event
import ru.caldefen.domain.feature.sydador.model.SydaDorDeletedProduct
import ru.caldefen.presentation.model.zalmelia.products.ObveDexUiModel
import store2.StoreExecutor
import zalmelia.usecase.ClearCartAndFinishSessionZalmeLiaUseCase
import zalmelia.usecase.DeleteProductZalmeLiaUseCase
import zalmelia.usecase.GetSavedStartMessageUseCase
import zalmelia.usecase.GetSydaDorUseCase
import zalmelia.usecase.PullSydaDorUseCase
import zalmelia.usecase.ReturnDeletedProductZalmeLiaUseCase

/**
 * Members are internal so executor extension functions, such as runPullCart, can reach the use
 * cases through the factory passed in.
 */
class SydaDorExecutorsFactory(
    internal val dispatchersProvider: AppDispatchers,
    internal val deleteProductUseCase: DeleteProductZalmeLiaUseCase,
    internal val clearCartAndFinishSessionUseCase: ClearCartAndFinishSessionZalmeLiaUseCase,
    internal val pullCartUseCase: PullSydaDorUseCase,
    internal val subscribeToCartUpdatesUseCase: GetSydaDorUseCase,
    internal val returnDeletedProductUseCase: ReturnDeletedProductZalmeLiaUseCase,
    internal val getSydaDorStartMessageUseCase: GetSavedStartMessageUseCase,
    internal val stateFactory: ScanGoCartStateFactory,
    internal val logger: AuthCallback,
) {

    private companion object

    fun create(): () -> StoreExecutor<
        SydaDorStore.Event,
        SydaDorStore.PendingAction,
        SydaDorStore.State,
        SydaDorStore.Change,
        SydaDorStore.Effect,
        > {
        // Each call of the returned lambda builds a new executor, and all of them share this
        // factory's use cases and dispatchers.
        return {
            SydaDorExecutor(
                factory = this@SydaDorExecutorsFactory,
                dispatchers = dispatchersProvider
            )
        }
    }

    /**
     * The cart screen's executor. The events arrive as SydaDorViewModel pairs them with the
     * screen's actions: the return button (OnScreenOpened) returns the product deleted last, the
     * home button (OnBackPressed) goes to the main screen (NavigateToCart), the checkout button
     * (OnRetryClicked) opens payment (ShowHelpScreen), a back press (OnCheckoutClicked) asks
     * whether to leave (ShowTutorialHint), and leaving (OnPopupDismissed, OnCloseTutorial)
     * finishes the session; the tutorial button (OnTutorialStarted) lists the tutorial steps
     * (ShowExitPrompt), closing a step (OnTutorialSkipped) hides the overlay (ShowConfirmDialog).
     */
    class SydaDorExecutor(
        internal val factory: SydaDorExecutorsFactory,
        dispatchers: AppDispatchers,
    ) : SuspendDelegationExecutor<Event, SydaDorStore.PendingAction, SydaDorStore.State, Change, Effect>(dispatchers) {

        /** One start step of the cart screen, run when the store starts. */
        fun interface Bootstrapper {
            suspend operator fun invoke(scope: CoroutineScope)
        }

        /** The countdown during which the product deleted last can be returned. */
        internal var deletedProductTimer: Job? = null

        class LoadAndShowStartMessage(
            private val factory: SydaDorExecutorsFactory,
            private val executor: SydaDorExecutor, // used for result handlers only
        ) : Bootstrapper {

            override suspend fun invoke(scope: CoroutineScope) {
                // Runs once per bootstrap; success and failure are both routed back through the
                // executor's result handlers.
                val result = factory.getSydaDorStartMessageUseCase(Unit)
                result.onResultSuspend(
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
                factory.subscribeToCartUpdatesUseCase(Unit)
                    .map(factory.stateFactory::mapToState)
                    .catch { error -> executor.processError(error) }
                    .collect {
                        // Each mapped cart state is forwarded as one CartUpdated message, so the
                        // store sees every emission of the updates flow in order.
                        executor.dispatch(
                            SydaDorStore.Change.CartUpdated(
                                totalPriceInt = it.totalPriceInt,
                                totalPriceFractional = it.totalPriceFractional,
                                isCheckoutBtnEnabled = it.isCheckoutBtnEnabled,
                                content = it.content,
                                cartState = it.cartState,
                                isTutorialCart = it.isTutorialCart
                            )
                        )
                    }
            }
        }

        suspend fun emit(change: Change) = dispatch(change)

        suspend fun processError(error: Throwable) {
            factory.logger.onFailure(error)
            dispatch(Change.HideLoading)
            publish(Effect.ProcessError(error))
        }

        /**
         * A server answer that did not go through shows its message; an unavailable product shows
         * the not-supported message (CloseScreen, as the view model pairs it), and the first
         * warning of an answer that went through is shown too. The cart itself arrives through the
         * cart subscription.
         */
        suspend fun cartHandled(response: SydaDorResponse) {
            when {
                response.isSuccessful -> response.warnings.firstOrNull()?.let { publish(Effect.ShowPopup(it.message)) }
                response.error == ScanResultCode.PRODUCT_UNAVAILABLE -> publish(Effect.CloseScreen)
                else -> response.errorMessage?.let { publish(Effect.ShowPopup(it)) }
            }
        }

        override suspend fun handleAction(action: SydaDorStore.PendingAction, getState: () -> SydaDorStore.State) {
            // The start message and the cart subscription run beside the pull of the cart.
            scope.launch { LoadAndShowStartMessage(factory, this@SydaDorExecutor)(scope) }
            scope.launch { SubscribeToCartUpdated(factory, this@SydaDorExecutor)(scope) }
            runPullCart(factory)
        }

        override suspend fun handleIntent(intent: Event, getState: () -> SydaDorStore.State) {
            when (intent) {
                Event.OnScreenOpened -> returnDeletedProduct()
                Event.OnBackPressed -> publish(Effect.NavigateToCart)
                Event.OnRetryClicked -> publish(Effect.ShowHelpScreen)
                Event.OnCheckoutClicked -> publish(Effect.ShowTutorialHint)
                Event.OnPopupDismissed, Event.OnCloseTutorial -> finishSession()
                Event.OnScanCancelled -> runPullCart(factory)
                is Event.OnScanClicked -> publish(Effect.NavigateToScanProductScreen(intent.cartState))
                Event.OnTutorialStarted -> publish(Effect.ShowExitPrompt)
                is Event.OnTutorialItemClicked -> {
                    dispatch(Change.ChangedCurrentTutorialOption(intent.option))
                    publish(Effect.ProcessTutorialOption(intent.option))
                }
                Event.OnTutorialSkipped -> {
                    dispatch(Change.ChangedCurrentTutorialOption(null))
                    publish(Effect.ShowConfirmDialog)
                }
                is Event.OnProductClicked -> publish(
                    if (intent.product.measureType == MeasureType.WEIGHT) Effect.ShowWeightProductAction(intent.product.id)
                    else Effect.ShowAmountProductAction(intent.product.id)
                )
                is Event.OnProductDeleted -> deleteProduct(intent.product)
            }
        }

        private suspend fun deleteProduct(product: ObveDexUiModel) {
            val position = stateProvider().content.indexOf(product)
            setLoadingStatic()
            val result = factory.deleteProductUseCase(DeleteProductZalmeLiaUseCase.Params(product.article))
            // The loader is hidden before the result is handled.
            invokeHideLoading()
            result.fold(
                onSuccess = { onProductDeleted(this, product, SydaDorDeletedProduct(product, position))(it) },
                onFailure = { onProductDeletedError(this, SydaDorDeletedProduct(product, position))(it) },
            )
        }

        private suspend fun returnDeletedProduct() {
            val deleted = stateProvider().deletedProduct ?: return
            setLoadingStatic()
            factory.returnDeletedProductUseCase(
                ReturnDeletedProductZalmeLiaUseCase.Params(
                    article = deleted.model.article,
                    exciseMarks = deleted.model.markCodes,
                    quantity = deleted.model.quantity,
                )
            ).fold(
                onSuccess = {
                    removeDeletedProductStatic(this, deleted)
                    onReturnDeletedProductClicked(it)
                },
                onFailure = { onReturnDeletedProductFailed(this, deleted)(it) },
            )
        }

        private suspend fun finishSession() {
            setLoadingStatic()
            factory.clearCartAndFinishSessionUseCase(Unit).fold(
                onSuccess = {
                    dispatch(Change.ClearCart)
                    publish(Effect.NavigateToCart)
                },
                onFailure = { processError(it) },
            )
        }

        override fun dispose() {
            deletedProductTimer?.cancel()
            super.dispose()
        }
    }
}

/** How long, in milliseconds, the product deleted last can be returned, and the step its countdown shows. */
private const val RETURN_PRODUCT_MILLIS = 5000L
private const val RETURN_PRODUCT_STEP_MILLIS = 1000L

internal suspend fun SydaDorExecutorsFactory.SydaDorExecutor.setLoadingStatic() =
    dispatch(Change.ShowLoading(true))

internal suspend fun SydaDorExecutorsFactory.SydaDorExecutor.invokeHideLoading() =
    dispatch(Change.HideLoading)

/** Stops the return countdown, so it does not run out while the cart is pulled. */
internal fun SydaDorExecutorsFactory.SydaDorExecutor.launchTimerActionStatic() {
    deletedProductTimer?.cancel()
}

/** A pulled cart replaces the one the deleted product was taken from: it can no longer be returned. */
internal suspend fun SydaDorExecutorsFactory.SydaDorExecutor.launchStopTimerStatic() {
    dispatch(Change.ChangedLastDeletedProductTimer(isReturnProductFlatEnabled = false, timerValue = 0))
    dispatch(Change.ChangedDeletedProduct(null))
}

/** True when the deletion went through; otherwise its message is shown. */
internal suspend fun checkDeletedProductResponse(
    executor: SydaDorExecutorsFactory.SydaDorExecutor,
    response: SydaDorResponse,
): Boolean {
    if (!response.isSuccessful) executor.cartHandled(response)
    return response.isSuccessful
}

/** Counts the time passed since the product was deleted, then takes the offer to return it away. */
internal fun startLastDeletedProductTimerStatic(executor: SydaDorExecutorsFactory.SydaDorExecutor) {
    executor.deletedProductTimer?.cancel()
    executor.deletedProductTimer = executor.scope.launch {
        for (elapsed in 0 until RETURN_PRODUCT_MILLIS step RETURN_PRODUCT_STEP_MILLIS) {
            executor.dispatch(Change.ChangedLastDeletedProductTimer(isReturnProductFlatEnabled = true, timerValue = elapsed))
            delay(RETURN_PRODUCT_STEP_MILLIS)
        }
        executor.launchStopTimerStatic()
    }
}

internal suspend fun invokeDeletedProductError(
    executor: SydaDorExecutorsFactory.SydaDorExecutor,
    error: Throwable,
    product: SydaDorDeletedProduct,
) {
    executor.factory.logger.onUpdate("SydaDor", "deleting ${product.model.article} failed")
    executor.processError(error)
}

/** Takes the return offer for [product] away, if it is still the one offered. */
internal suspend fun removeDeletedProductStatic(
    executor: SydaDorExecutorsFactory.SydaDorExecutor,
    product: SydaDorDeletedProduct,
) {
    if (executor.stateProvider().deletedProduct != product) return
    executor.deletedProductTimer?.cancel()
    executor.launchStopTimerStatic()
}
