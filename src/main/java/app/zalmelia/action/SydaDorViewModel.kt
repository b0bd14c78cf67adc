/*
 * Effects leave this class through two separate channels: events, which the view must observe to
 * show errors, popups, product editors, loading and the tutorial, and the router, which navigates
 * on its own without anything passing through events. The conversion functions are held as suspend
 * lambdas in fields, and the overrides only hand them to DefaultBinder, so the base class decides
 * when each one runs. A new effect type needs a branch in handleLabel.
 */
package app.zalmelia.action

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import sydador.mapping.SydaDorMapper
import app.navigation2.RootRouter
import app.payment.events.createZalmeLiaScreen
import ru.caldefen.domain.feature.sydador.SydaDorStore
import ru.caldefen.domain.model.zalmelia.product.ZalmeLiaScanProductPayload
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.main.MainScreenIntents
import zalmelia.state.scanProductScreen
import store.StateSubject
import tutorial.TutorialStep

/**
 * Binds SydaDorStore to the screen. Actions become store events, store states become
 * SydaDorUiModel through the mapper, and store effects become either screen actions or router
 * calls.
 */
class SydaDorViewModel(
    store: SydaDorStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val zalmeLiaUiMapper: SydaDorMapper
) : DefaultBinder<
        SydaDorStore.Event,
        SydaDorStore.State,
        SydaDorStore.Effect,
        ZalmeLiaAction,
        SydaDorUiModel,
        SydaDorViewHolder
        >(store, dispatchersProvider) {

    // Every effect that does not navigate is pushed here with onNext. The view subscribes to this
    // subject to react to one-off actions that are not part of SydaDorUiModel.
    val events = StateSubject<ScreenAction>()

    // Delegates the whole conversion to the mapper's invoke operator, so each state the store
    // emits becomes one model. Because the lambda is suspend, the mapper may itself suspend.
    private val stateToModel: suspend (SydaDorStore.State) -> SydaDorUiModel = { state ->
        zalmeLiaUiMapper(state)
    }

    // This `when` is the lambda's result, so it must cover every ZalmeLiaAction. A new action type
    // will not compile until it is mapped here.
    private val eventToIntent: suspend (ZalmeLiaAction) -> SydaDorStore.Event = { action ->
        when (action) {
            is ZalmeLiaAction.OnBackClicked -> SydaDorStore.Event.OnScreenOpened
            is ZalmeLiaAction.OnScanClicked -> SydaDorStore.Event.OnScanClicked(action.cartState)
            is ZalmeLiaAction.OnCheckoutClicked -> SydaDorStore.Event.OnBackPressed
            is ZalmeLiaAction.OnHelpClicked -> SydaDorStore.Event.OnCheckoutClicked
            is ZalmeLiaAction.OnCloseClicked -> SydaDorStore.Event.OnCloseTutorial
            is ZalmeLiaAction.OnRetryClicked -> SydaDorStore.Event.OnRetryClicked
            is ZalmeLiaAction.OnScanStarted -> SydaDorStore.Event.OnPopupDismissed
            is ZalmeLiaAction.OnScanStopped -> SydaDorStore.Event.OnTutorialStarted
            is ZalmeLiaAction.OnTutorialDismissed -> SydaDorStore.Event.OnTutorialSkipped
            is ZalmeLiaAction.OnPaymentClicked -> SydaDorStore.Event.OnScanCancelled
            is ZalmeLiaAction.OnProductClicked -> SydaDorStore.Event.OnProductClicked(action.product)
            is ZalmeLiaAction.OnTutorialItemClicked -> SydaDorStore.Event.OnTutorialItemClicked(action.option)
            is ZalmeLiaAction.OnProductDeleted -> SydaDorStore.Event.OnProductDeleted(action.product)
        }
    }

    // Returns the same lambda instance on every call, not a new one.
    override fun modelTransformer() = stateToModel

    override fun eventMapper() = eventToIntent

    // Branches written with "is" match effect types that carry data. Bare names such as
    // ShowEmptyCart match single object instances. For example, ProcessError(error) becomes
    // errorInfo through errorHandler and is then emitted as ShowError(errorInfo).
    override fun handleLabel(label: SydaDorStore.Effect) {
        when (label) {
            is SydaDorStore.Effect.ProcessError -> {
                // Converts the error before it is emitted, so the view receives display-ready info
                // rather than the raw error.
                val errorInfo = errorHandler.toErrorInfo(label.error)
                events.onNext(ScreenAction.ShowError(errorInfo))
            }

            is SydaDorStore.Effect.ShowPopup -> {
                events.onNext(ScreenAction.ShowPopup(label.errorMessage))
            }

            is SydaDorStore.Effect.ShowAmountProductAction -> {
                // Forwards only the product id, so the view can open the quantity action for that
                // specific product.
                events.onNext(ScreenAction.ShowAmountProductAction(label.productId))
            }

            is SydaDorStore.Effect.ShowWeightProductAction -> {
                events.onNext(ScreenAction.ShowWeightProductAction(label.productId))
            }

            is SydaDorStore.Effect.CloseScreen -> events.onNext(ScreenAction.ShowLoading)
            SydaDorStore.Effect.ShowEmptyCart -> events.onNext(ScreenAction.HideLoading)
            SydaDorStore.Effect.ShowConfirmDialog -> events.onNext(ScreenAction.Retry)
            SydaDorStore.Effect.ShowTutorialHint -> events.onNext(ScreenAction.Dismiss)
            is SydaDorStore.Effect.ShowExitPrompt -> events.onNext(ScreenAction.ShowTutorial(availableActions()))
            is SydaDorStore.Effect.ProcessTutorialOption -> {
                // Passes the option on unchanged; this class does not interpret it.
                events.onNext(ScreenAction.ProcessTutorialOption(label.selreRoOption))
            }

            is SydaDorStore.Effect.NavigateToScanProductScreen -> {
                // Wraps the effect's state in the scan payload, so the scan screen opens with that
                // state rather than reading the store itself.
                router.navigateTo(
                    scanProductScreen(
                        ZalmeLiaScanProductPayload(label.state),
                    ),
                )
            }

            is SydaDorStore.Effect.NavigateToCart -> {
                router.navigateTo(MainScreenIntents.openMainScreen())
            }

            is SydaDorStore.Effect.ShowHelpScreen -> router.navigateTo(createZalmeLiaScreen())
        }
    }

    // Builds a new list on each call with three steps, in a fixed order: change quantity, delete,
    // then order. That order is the order the ShowTutorial action receives them.
    private fun availableActions() = listOf(
        TutorialStep.CHANGE_PRODUCT_QUANTITY,
        TutorialStep.DELETE_PRODUCT,
        TutorialStep.ORDER,
    )
}
