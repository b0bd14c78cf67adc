/*
 * Binds the orders store to OrdersViewImpl by mapping view Actions to OrdersEvent intents and
 * store State to a UI Model through OrdersStateMapper. Store effects are handled in handleLabel.
 * Errors and order-number copies are pushed into a StateSubject that getStates exposes, while
 * navigation effects go straight to the routers.
 */
package app.orders.ui

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import ui.orders.mapper.OrdersStateMapper
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import store.StateSubject
import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.feature.orders.store.OrdersStore
import ru.caldefen.domain.feature.orders.store.OrdersStore.OrdersEffect
import ru.caldefen.domain.feature.orders.store.OrdersStore.OrdersEvent
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderArgs
import ru.caldefen.mvi.DefaultBinder
import app.effect.createScreen

internal class OrdersViewModel(
    store: OrdersStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val containerRouter: ContainerRouter?,
    private val stateToUiModelMapper: OrdersStateMapper,
) : DefaultBinder<
        OrdersEvent, OrdersStore.State, OrdersEffect, Action, Model, OrdersViewImpl
        >(store, dispatchersProvider) {

    // Carries one-shot OrderEffect values to whoever reads getStates; only handleLabel pushes into
    // it.
    private val stateRelay = StateSubject<OrderEffect>()

    private val stateToModel: suspend (OrdersStore.State) -> Model = {
        stateToUiModelMapper(it)
    }

    // Each view Action becomes a single OrdersEvent, and the paging Action passes its page number
    // through as the event's position.
    private val eventToIntent: suspend (Action) -> OrdersEvent = {
        when (it) {
            Action.OnBackClicked -> OrdersEvent.OnRefresh
            is Action.OnOrderClicked -> OrdersEvent.OnOrderClicked(it.order)
            is Action.OnCallClicked -> OrdersEvent.OnCallClicked(it.phone)
            is Action.OnNextPage -> OrdersEvent.OnNextPage(it.position)
            is Action.OnOrderNumberCopyClicked -> OrdersEvent.OnOrderNumberCopyClicked(it.orderNumber)
            Action.OnRetry -> OrdersEvent.OnRetryClicked
        }
    }

    fun getStates(): StateSubject<OrderEffect> =
        stateRelay

    override fun modelTransformer(): suspend (OrdersStore.State) -> Model =
        stateToModel

    override fun eventMapper(): suspend (Action) -> OrdersEvent =
        eventToIntent

    override fun handleLabel(label: OrdersEffect) {
        when (label) {
            is OrdersEffect.ProcessError -> {
                // The error goes through ErrorHandler before publishing, so subscribers receive
                // its info form, not the raw error.
                val errorState = errorHandler.toErrorInfo(label.error)
                stateRelay.onNext(OrderEffect.ShowError(errorState))
            }
            is OrdersEffect.Idle -> {
                // containerRouter may be null, and then both Idle and NavigateToOrder do nothing;
                // the dial command always goes through the root router.
                containerRouter?.exit()
            }
            is OrdersEffect.NavigateToOrder -> {
                containerRouter?.navigateTo(
                    createScreen(SpecificOrderArgs(label.order.orderId, label.ordersStatus),)
                )
            }
            is OrdersEffect.NavigateToCall -> {
                router.navigateTo(ExternalNavigation.dialCommand(label.phone))
            }
            is OrdersEffect.CopyOrderNumber -> {
                stateRelay.onNext(OrderEffect.CopyOrderNumber(label.orderNumber))
            }
        }
    }
}
