/*
 * Connects the delivery options store to its screen: user events become store actions, and each
 * store state becomes a Model. Store outcomes become either router navigation or one-off effects
 * on modelSubject. The DefaultBinder base receives the two conversion functions through
 * modelTransformer and eventMapper, and passes outcomes to handleLabel. The mapper and the
 * empty-check use case run each time a state is turned into a Model.
 */
package app.effect2

import app.cart.presentation.CartReferenceMapper
import app.cart3.CartEmptyUseCase
import app.delivery.orderApproveConfig
import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.deliveryoptions.store.DeliveryOptionsStore
import ru.caldefen.domain.feature.deliveryoptions.store.DeliveryOptionsStore.Action2 as Action
import ru.caldefen.domain.feature.deliveryoptions.store.DeliveryOptionsStore.Outcome
import ru.caldefen.domain.feature.deliveryoptions.store.DeliveryOptionsStore.State
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class DeliveryOptionsBinder(
    store: DeliveryOptionsStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val referenceListToUiMapper: CartReferenceMapper,
    private val isDeliveryOptionsEmpty: CartEmptyUseCase,
) : DefaultBinder<Action, State, Outcome, BinderEvent, Model, DeliveryOptionsDelegate>(
    store,
    dispatchersProvider
) {

    /**
     * Carries one-off effects separately from the Model: ProcessError sends ShowError and Ready
     * sends Dismiss.
     */
    val modelSubject = StateSubject<Effect>()

    /**
     * The three reference lists go through the same mapper, while the selected codes and the
     * loading and initialized flags are copied unchanged.
     */
    private val stateToModel: suspend (State) -> Model = { state ->
        Model(
            packerParams = referenceListToUiMapper.invoke(state.packerParams),
            additionalParams = referenceListToUiMapper.invoke(state.additionalParams),
            selectedPackerParam = state.selectedPackerParam,
            additionalDeliveryParams = referenceListToUiMapper.invoke(state.additionalDeliveryParams),
            selectedAdditionalParams = state.selectedAdditionalParams,
            // Emptiness is judged on the raw store lists, not the mapped UI lists
            isEmpty = isDeliveryOptionsEmpty(
                CartEmptyUseCase.Params(
                    state.packerParams,
                    state.additionalParams,
                    state.additionalDeliveryParams
                )
            ),
            isLoading = state.isLoading,
            isDataInitialized = state.isDataInitialized
        )
    }

    /**
     * The when is used as a value over the sealed BinderEvent, so adding an event without a branch
     * here fails to compile.
     */
    private val eventToIntent: suspend (BinderEvent) -> Action = {
        when (it) {
            is BinderEvent.OnAdditionalParamChecked -> Action.OnAdditionalParamChecked(it.code)
            is BinderEvent.OnForStockPackerParamChecked ->
                Action.OnForStockPackerParamChecked(it.code, it.checked)
            // Cancel does not leave the screen; it becomes the store's Refresh action, and only
            // OnBack maps to Action.Back.
            BinderEvent.OnCancel -> Action.Refresh
            BinderEvent.OnSubmit -> Action.Confirm
            BinderEvent.OnBack -> Action.Back
        }
    }

    override fun modelTransformer(): suspend (State) -> Model = stateToModel

    override fun handleLabel(label: Outcome) {
        when (label) {
            is DeliveryOptionsStore.Outcome.ProcessError -> {
                // errorHandler converts the raw error first, so the screen receives the error info
                // form, not the store's error.
                val error = errorHandler.toErrorInfo(label.error)
                modelSubject.onNext(
                    Effect.ShowError(
                        error
                    )
                )
            }

            // Success closes the current screen, while Loading below opens the order approve
            // screen instead.
            DeliveryOptionsStore.Outcome.Success -> {
                router.exit()
            }

            DeliveryOptionsStore.Outcome.Loading -> {
                router.navigateTo(orderApproveConfig())
            }

            // Ready only emits Dismiss and leaves the router untouched.
            DeliveryOptionsStore.Outcome.Ready -> {
                modelSubject.onNext(Effect.Dismiss)
            }
        }
    }

    override fun eventMapper(): suspend (BinderEvent) -> Action = eventToIntent
}
