/*
 * Connects QuaneDexStore to its view through DefaultBinder, which receives the store and
 * dispatchers. Store states become QuaneDexState through stateToModelMapper. View actions become
 * store intents, and their date models are converted to domain form first. Store effects arrive in
 * handleLabel, which either pushes a ViewEffect onto viewEffects for the screen or navigates
 * through the root router, the optional container router and the tab and products notifiers.
 */
package app.lanrovex

import app.navigation2.CommandRouter as ContainerRouter
import app.delivery.mapper.DateQuaneDexToUiMapper
import app.delivery.mapper.DateQuaneDexUiToModelMapper
import app.delivery.mapper.QuaneDexStateMapper
import dispatchers.DispatchersProvider
import errors.ErrorHandler
import gk.DualEventNotifier
import app.navigation2.RootRouter
import app.order.screen.OrderScreen
import ru.caldefen.domain.feature.quanedex.store.QuaneDexStore
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.cart.cartScreen
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainActionNotifier
import ru.caldefen.presentation.screen.main.openMainScreen
import ru.caldefen.presentation.screen.main.MainScreenPayload
import store.StateSubject

class QuaneDexBinder(
    store: QuaneDexStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val mainTabsController: MainActionNotifier,
    private val productsController: DualEventNotifier,
    private val containerRouter: ContainerRouter?,
    private val stateToModelMapper: QuaneDexStateMapper,
    private val quaneDexToDomainMapper: DateQuaneDexUiToModelMapper,
    private val quaneDexToUiMapper: DateQuaneDexToUiMapper,
) : DefaultBinder<
    QuaneDexStore.Intent,
    QuaneDexStore.State,
    QuaneDexStore.Effect,
    QuaneDexAction,
    QuaneDexState,
    QuaneDexView>(store, dispatchersProvider) {

    /**
     * The only stream of one-shot screen events, filled only from handleLabel; date models are
     * mapped back to UI form before they are emitted.
     */
    val viewEffects = StateSubject<ViewEffect>()

    override fun modelTransformer(): suspend (QuaneDexStore.State) -> QuaneDexState = { state ->
        stateToModelMapper(state)
    }

    override fun eventMapper(): suspend (QuaneDexAction) -> QuaneDexStore.Intent = { action ->
        when (action) {
            // A back click reaches the store as the Idle intent. Time clicks pass their interval
            // and time ids through unchanged, and date actions are mapped to the domain model
            // first.
            QuaneDexAction.OnBackClicked -> QuaneDexStore.Intent.Idle
            is QuaneDexAction.OnContinueClicked -> QuaneDexStore.Intent.ContinueClicked
            is QuaneDexAction.OnDateChosenAfterScroll -> QuaneDexStore.Intent.OnDateChosenAfterScroll(
                quaneDexToDomainMapper(action.deliveryModel)
            )
            is QuaneDexAction.OnDateClicked -> QuaneDexStore.Intent.OnDateClicked(
                quaneDexToDomainMapper(action.deliveryModel)
            )
            is QuaneDexAction.OnTimeClicked -> QuaneDexStore.Intent.OnTimeClicked(
                action.intervalId,
                action.timeId
            )
        }
    }

    /**
     * ProcessError is first turned into ErrorInfo by errorHandler, which ShowError then carries.
     * Back chooses its router from the order flow named in the effect.
     */
    override fun handleLabel(label: QuaneDexStore.Effect) = when (label) {
        is QuaneDexStore.Effect.ProcessError ->
            errorHandler.toErrorInfo(label.error).run { viewEffects.onNext(ViewEffect.ShowError(this)) }
        is QuaneDexStore.Effect.ShowMessage -> viewEffects.onNext(ViewEffect.ShowMessage(label.message))
        is QuaneDexStore.Effect.ShowLimitMessage -> viewEffects.onNext(ViewEffect.ShowLimitMessage(label.message))
        is QuaneDexStore.Effect.Back -> closeFlow(label.orderFlow)
        is QuaneDexStore.Effect.ScrollDateToCenter ->
            viewEffects.onNext(ViewEffect.ScrollDateToCenter(quaneDexToUiMapper(label.model)))
        is QuaneDexStore.Effect.ScrollToRelevantIntervals ->
            viewEffects.onNext(ViewEffect.ScrollToRelevantIntervals(quaneDexToUiMapper(label.model)))
        QuaneDexStore.Effect.Dismiss -> openCatalog()
        QuaneDexStore.Effect.Finish -> openCart()
    }

    /**
     * The products notifier is fired before the main screen opens on the cart tab (the order flow
     * replaced the tabs, whose screens the cart needs for its router).
     */
    private fun openCart() {
        productsController.notifySecondEvent()
        router.newRootScreen(openMainScreen(MainScreenPayload(selectedTab = MainTab.CART)))
    }

    private fun closeFlow(orderScreen: OrderScreen) {
        when (orderScreen) {
            // For an edit-order flow, exit goes through the container router when one was
            // injected. Every other flow always exits the root router.
            OrderScreen.EDIT_ORDER -> getActiveRouter().exit()
            else -> router.exit()
        }
    }

    /**
     * Falls back to the root router when containerRouter is null; this type-checks only because
     * RootRouter is itself a CommandRouter.
     */
    private fun getActiveRouter(): ContainerRouter {
        return containerRouter ?: router
    }

    /**
     * Unlike openCart, this pushes the main screen onto the existing stack instead of replacing
     * the root. It then selects the catalog tab and fires the products notifier.
     */
    private fun openCatalog() {
        router.navigateTo(openMainScreen())
        mainTabsController.selectTab(MainTab.CATALOG)
        productsController.notifySecondEvent()
    }
}
