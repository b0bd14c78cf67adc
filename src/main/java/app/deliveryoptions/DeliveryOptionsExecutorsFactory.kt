package app.deliveryoptions

import app.dispatchers2.ThemeColors
import app.mvi.exec.SuspendDelegationExecutor
import app.notifications.ChannelFeatureUseCase
import app.sync.AuthCallback
import cart.GetCachedCartUseCase
import cart.SetCachedCartUseCase
import mvi.Store
import result.Result
import result.foldDoSuspending
import result.foldDoSuspendingIgnoringValue
import result.runCatchingResult
import ru.caldefen.common.domain.exception.DomainException
import ru.caldefen.domain.feature.deliveryoptions.store.DeliveryOptionsStore.Action
import ru.caldefen.domain.feature.deliveryoptions.store.DeliveryOptionsStore.Effect
import ru.caldefen.domain.feature.deliveryoptions.store.DeliveryOptionsStore.Intent
import ru.caldefen.domain.feature.deliveryoptions.store.DeliveryOptionsStore.Outcome
import ru.caldefen.domain.feature.deliveryoptions.store.DeliveryOptionsStore.State
import ru.caldefen.domain.model.cart.CartProperties
import ru.caldefen.domain.model.cart.CartReferences

class DeliveryOptionsExecutorsFactory(
    private val getCachedCartUseCase: GetCachedCartUseCase,
    private val setCachedCartUseCase: SetCachedCartUseCase,
    private val dispatchersProvider: ThemeColors,
    private val getNotificationsEnabledUseCase: ChannelFeatureUseCase,
    private val logger: AuthCallback,
) {

    /**
     * Every call of the returned lambda builds a new executor that shares this factory's use
     * cases.
     */
    fun create(): () -> Store<Action, Effect, State, Intent, Outcome> {
        return {
            DeliveryOptionsExecutor(
                dispatchersProvider
            )
        }
    }

    private inner class DeliveryOptionsExecutor(
        dispatchProvider: ThemeColors
    ) : SuspendDelegationExecutor<Action, Effect, State, Intent, Outcome>(dispatchProvider) {
        override suspend fun executeIntent(
            intent: Action,
            getState: () -> State,
        ) {
            when (intent) {
                Action.Refresh -> dispatchOutcome(Outcome.Refresh)
                is Action.AdditionalParamChecked -> handleCode(intent.code)
                is Action.StockPackerParamChecked -> handleCoordinateIntent(intent)
                is Action.Confirm -> dispatchCartAction()
                is Action.Back -> onDoneClick()
            }
        }

        override suspend fun executeAction(
            action: Effect,
            getState: () -> State,
        ) {
            when (action) {
                // Closing re-reads the cached cart and reinitialises the options with the loader
                // shown.
                Effect.Close -> initData()
            }
        }

        /**
         * The loader is hidden before the error outcome so the screen is not left in a loading
         * state.
         */
        override suspend fun processError(error: Throwable) {
            dispatchIntent(Intent.SetLoaderVisible(false))
            dispatchOutcome(Outcome.Error(error))
        }

        private suspend fun onDoneClick() {
            val isNotificationsEnabled = when (val notificationsResult = getNotificationsEnabledUseCase.execute(Unit)) {
                is Result.Failure -> {
                    // A failed notifications lookup is logged and treated as disabled, so it never
                    // aborts the done action.
                    logger.onCancel(notificationsResult.error)
                    false
                }
                is Result.Success -> notificationsResult.value
            }

            // When notifications are off and the selected packer param is COORD_IN_APP, the flow
            // finishes with Outcome.Ready and the cart is left unchanged.
            if (!isNotificationsEnabled && getState().selectedPackerParam == COORD_IN_APP) {
                dispatchOutcome(Outcome.Ready)
                return
            }

            dispatchIntent(Intent.SetLoaderVisible(true))

            // The state is read after the loader intent is dispatched, so both values come from
            // the same snapshot before the cart update.
            val additionalParams = getState().selectedAdditionalParams
            val selectedParam = getState().selectedPackerParam

            // Stores the chosen options in the properties of the cached cart
            runCatchingResult {
                getCachedCartUseCase.execute(Unit).let { cart ->
                    if (!cart.isMappedValid) throw DomainException()
                    // The chosen packer param goes into comments and the additional params into
                    // intervalDelivery. Existing properties are copied so their other fields
                    // survive, and a fresh CartProperties is built when there are none.
                    cart.copy(
                        properties = (cart.properties?.copy(
                            comments = selectedParam,
                            intervalDelivery = additionalParams.toList()
                        ) ?: CartProperties(
                            comments = selectedParam,
                            intervalDelivery = additionalParams.toList()
                        ))
                    )
                }.let { setCachedCartUseCase.execute(SetCachedCartUseCase.Params(it)) }
            }.foldDoSuspendingIgnoringValue(
                dispatchNext = { processCart() },
                dispatchError = { processError(it) }
            )
        }

        private suspend fun handleCoordinateIntent(intent: Action.StockPackerParamChecked) {
            // Unchecking, or re-checking the param that is already selected, dispatches nothing,
            // so one packer param stays selected.
            if (intent.checked && getState().selectedPackerParam != intent.code) {
                dispatchIntent(Intent.UpdateStockPackerParam(intent.code))
            }
        }

        private suspend fun handleData(
            cartReferences: CartReferences?
        ) {
            // Missing cart references become empty lists, so the state never holds null option
            // lists.
            dispatchIntent(
                Intent.InitInfo(
                    options = cartReferences?.forStockPacker ?: listOf(),
                    additionalParams = cartReferences?.additional ?: listOf(),
                    addParamsDelivery = cartReferences?.addParamsDelivery ?: listOf()
                )
            )
        }

        private suspend fun handleCode(code: String) {
            // Each tap toggles the code in the additional params: it is removed if present and
            // added otherwise.
            if (getState().selectedAdditionalParams.contains(code)) {
                dispatchIntent(Intent.RemoveAdditionalParams(code))
            } else dispatchIntent(Intent.AddAdditionalParams(code))
        }

        private suspend fun initData() {
            dispatchIntent(Intent.SetLoaderVisible(true))
            runCatchingResult {
                getCachedCartUseCase.execute(Unit).cartReferences
            }.foldDoSuspending(
                dispatchNext = { handleData(it) },
                dispatchError = { processError(it) }
            )
        }

        private suspend fun processCart() {
            dispatchOutcome(Outcome.Loading)
        }

        private suspend fun dispatchCartAction() {
            dispatchOutcome(Outcome.Loading)
        }
    }

    companion object {
        private const val COORD_IN_APP = "coord_in_app"
    }
}
