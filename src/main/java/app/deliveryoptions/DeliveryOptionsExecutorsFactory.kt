/*
 * Drives the delivery-options screen: an executor turns user actions into state intents and
 * outcomes, loads the cart's reference lists into state, and writes the chosen packer and
 * additional params back into the cached cart. The factory returns a lambda, so each call builds a
 * fresh executor bound to the outer use cases. Selections live in store state, read through
 * stateProvider, and Confirm reads them before saving. Failures while reading or saving the cart
 * end in onError, which hides the loader and publishes ProcessError.
 */
package app.deliveryoptions

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.notifications.ChannelFeatureUseCase
import app.sync.AuthCallback
import cart.GetCachedCartUseCase
import cart.SetCachedCartUseCase
import app.result.Result
import app.result.fold
import app.result.onResultSuspend
import app.result.safeResult
import ru.caldefen.common.domain.exception.DomainException
import ru.caldefen.domain.feature.deliveryoptions.store.DeliveryOptionsStore.Action2 as Action
import ru.caldefen.domain.feature.deliveryoptions.store.DeliveryOptionsStore.Effect
import ru.caldefen.domain.feature.deliveryoptions.store.DeliveryOptionsStore.Intent2 as Intent
import ru.caldefen.domain.feature.deliveryoptions.store.DeliveryOptionsStore.Outcome
import ru.caldefen.domain.feature.deliveryoptions.store.DeliveryOptionsStore.State
import ru.caldefen.domain.model.cart.CartProperties
import ru.caldefen.domain.model.cart.CartReferences

class DeliveryOptionsExecutorsFactory(
    private val getCachedCartUseCase: GetCachedCartUseCase,
    private val setCachedCartUseCase: SetCachedCartUseCase,
    private val dispatchersProvider: AppDispatchers,
    private val getNotificationsEnabledUseCase: ChannelFeatureUseCase,
    private val logger: AuthCallback,
) {

    /**
     * Each call of the returned lambda builds a new executor. The inner class reaches the
     * factory's use cases and logger directly.
     */
    fun create(): () -> SuspendDelegationExecutor<Action, Effect, State, Intent, Outcome> {
        return {
            DeliveryOptionsExecutor(
                dispatchersProvider
            )
        }
    }

    private inner class DeliveryOptionsExecutor(
        dispatchProvider: AppDispatchers
    ) : SuspendDelegationExecutor<Action, Effect, State, Intent, Outcome>(dispatchProvider) {
        override suspend fun handleIntent(
            intent: Action,
            getState: () -> State,
        ) {
            when (intent) {
                // Nothing to choose: the order goes on to its approval with the cart unchanged.
                Action.Refresh -> dispatchCartAction()
                is Action.OnAdditionalParamChecked -> handleCode(intent.code)
                is Action.OnForStockPackerParamChecked -> handleCoordinateIntent(intent)
                Action.Confirm -> onDoneClick()
                Action.Back -> publish(Outcome.Success)
            }
        }

        /**
         * The Close effect is what starts loading the cart references into state.
         */
        override suspend fun handleAction(
            action: Effect,
            getState: () -> State,
        ) {
            when (action) {
                Effect.Close -> initData()
            }
        }

        /**
         * The loader is switched off before the error is published, so the screen is not left
         * spinning.
         */
        override suspend fun onError(error: Throwable) {
            dispatch(Intent.Loader(false))
            publish(Outcome.ProcessError(error))
        }

        /**
         * A failed notifications lookup is logged and counted as disabled. With notifications off
         * and COORD_IN_APP selected, Ready is published and the cart is neither touched nor the
         * loader shown. Any other case saves the selection and then publishes Loading. An invalid
         * cart throws DomainException inside safeResult, which routes it to onError.
         */
        private suspend fun onDoneClick() {
            val isNotificationsEnabled = when (val notificationsResult = getNotificationsEnabledUseCase(Unit)) {
                is Result.Failure -> {
                    logger.onCancel(notificationsResult.error)
                    false
                }
                is Result.Success -> notificationsResult.result
            }

            if (!isNotificationsEnabled && stateProvider().selectedPackerParam == COORD_IN_APP) {
                publish(Outcome.Ready)
                return
            }

            dispatch(Intent.Loader(true))

            val additionalParams = stateProvider().selectedAdditionalParams
            val selectedParam = stateProvider().selectedPackerParam

            // Stores the chosen options in the properties of the cached cart
            Result.safeResult {
                getCachedCartUseCase(Unit).let { cart ->
                    if (!cart.isMappedValid) throw DomainException()
                    // The chosen packer param goes into forStockPacker and the additional params
                    // into additional. Existing properties are copied so their other fields
                    // survive, and a fresh CartProperties is built when there are none.
                    cart.copy(
                        properties = (cart.properties?.copy(
                            forStockPacker = selectedParam,
                            additional = additionalParams.toList()
                        ) ?: CartProperties(
                            forStockPacker = selectedParam,
                            additional = additionalParams.toList()
                        ))
                    )
                }.let { setCachedCartUseCase(SetCachedCartUseCase.Params(it)) }
            }.onResultSuspend(
                { processCart() },
                { onError(it) }
            )
        }

        /**
         * Only a check of a different code changes the selection. Unchecking, or re-checking the
         * current code, dispatches nothing, so one packer param stays selected.
         */
        private suspend fun handleCoordinateIntent(intent: Action.OnForStockPackerParamChecked) {
            if (intent.checked && stateProvider().selectedPackerParam != intent.code) {
                dispatch(Intent.UpdateStockPackerParam(intent.code))
            }
        }

        /**
         * A null cartReferences, or a null list inside it, becomes an empty list, so state always
         * gets three non-null lists.
         */
        private suspend fun handleData(
            cartReferences: CartReferences?
        ) {
            dispatch(
                Intent.InitInfo(
                    packerParams = cartReferences?.forStockPacker ?: listOf(),
                    additionalParams = cartReferences?.additional ?: listOf(),
                    additionalDeliveryParams = cartReferences?.addParamsDelivery ?: listOf()
                )
            )
        }

        /**
         * Toggles membership: with {"a"} selected, code "a" dispatches RemoveAdditionalParams and
         * code "b" dispatches AddAdditionalParams.
         */
        private suspend fun handleCode(code: String) {
            if (stateProvider().selectedAdditionalParams.contains(code)) {
                dispatch(Intent.RemoveAdditionalParams(code))
            } else dispatch(Intent.AddAdditionalParams(code))
        }

        /**
         * The loader is shown before the read. A thrown exception while getting the cart is caught
         * by safeResult and goes to onError instead of escaping the executor.
         */
        private suspend fun initData() {
            dispatch(Intent.Loader(true))
            Result.safeResult {
                getCachedCartUseCase(Unit).cartReferences
            }.fold(
                { handleData(it) },
                { onError(it) }
            )
        }

        /**
         * Runs only after the cart has been saved successfully in onDoneClick.
         */
        private suspend fun processCart() {
            publish(Outcome.Loading)
        }

        private suspend fun dispatchCartAction() {
            publish(Outcome.Loading)
        }
    }

    companion object {
        /**
         * Packer param value that, when notifications are disabled, makes Confirm publish Ready
         * without saving the cart.
         */
        private const val COORD_IN_APP = "coord_in_app"
    }
}
