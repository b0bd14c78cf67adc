package app.orders.ui

import dispatchers.ColorResources
import errors.ErrorHandler
import ui.orders.mapper.OrdersStateMapper
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import store.StateSubject
import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.feature.orders.store.OrdersStore
import ru.caldefen.domain.feature.orders.store.OrdersStore.OrderEffect
import ru.caldefen.domain.feature.orders.store.OrdersStore.OrderEvent
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderArgs
import ru.caldefen.mvi.DefaultBinder
import specificorder.createScreen

/**
 * Binds OrdersStore to the screen. UI actions become store events, store state becomes Model, and
 * one-off store effects are handled in handleLabel.
 */
internal class OrdersViewModel(
    store: OrdersStore,
    dispatchersProvider: ColorResources,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val containerRouter: ContainerRouter?,
    private val stateToUiModelMapper: OrdersStateMapper,
) : DefaultBinder<
        OrderEvent, OrdersStore.State, OrderEffect, Action, Model, Any
        >(store, dispatchersProvider) {

    // Carries one-off side effects, errors and copy requests, that are not part of the rendered
    // Model and reach subscribers through getStates.
    private val stateRelay = StateSubject<OrdersSideEffect>()

    private val stateToModel: suspend (OrdersStore.State) -> Model = {
        stateToUiModelMapper(it)
    }

    private val eventToIntent: suspend (Action) -> OrderEvent = {
        when (it) {
            Action.OnBackClicked -> OrderEvent.OnRefresh
            is Action.OnOrderClicked -> OrderEvent.OnOrderClicked(it.order)
            is Action.OnCallClicked -> OrderEvent.OnCallClicked(it.phone)
            is Action.OnNextPage -> OrderEvent.OnNextPage(it.position)
            is Action.OnOrderNumberCopyClicked -> OrderEvent.OnOrderNumberCopyClicked(it.orderNumber)
            Action.OnRetry -> OrderEvent.OnRetryClicked
        }
    }

    fun getStates(): StateSubject<OrdersSideEffect> =
        stateRelay

    override fun modelTransformer(): suspend (OrdersStore.State) -> Model =
        stateToModel

    override fun eventMapper(): suspend (Action) -> OrderEvent =
        eventToIntent

    // containerRouter may be null, and then Idle and NavigateToOrder do nothing.
    override fun handleLabel(label: OrderEffect) {
        when (label) {
            is OrderEffect.ProcessError -> {
                // The raw error goes through errorHandler before subscribers see it as ShowError.
                val errorState = errorHandler.handle(label.error)
                stateRelay.onNext(OrdersSideEffect.ShowError(errorState))
            }
            is OrderEffect.Idle -> {
                containerRouter?.back()
            }
            is OrderEffect.NavigateToOrder -> {
                containerRouter?.navigateTo(
                    createScreen(SpecificOrderArgs(label.order.orderId, label.ordersStatus),)
                )
            }
            is OrderEffect.NavigateToCall -> {
                router.executeCommand(ExternalNavigation.dialCommand(label.phone))
            }
            is OrderEffect.CopyOrderNumber -> {
                stateRelay.onNext(OrdersSideEffect.CopyOrderNumber(label.orderNumber))
            }
        }
    }
}
