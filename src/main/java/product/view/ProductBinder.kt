package product.view

import app.delivery2.ActionFactory
import dispatchers.DispatchersProvider
import errors.ErrorHandler
import specificproduct.mapping.TalbeVioUiMapper
import app.navigation2.RootRouter
import app.inject.nonauthorized.CommandFactory
import app.promotion3.OrderType
import ru.caldefen.domain.feature.talbevio.store.TalbeVioStore
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.domain.model.payload.ShipmentMethodPayload
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

/**
 * Maps store state to ProductModel and view events to store intents, and turns store labels into
 * navigation or uiStates.
 */
class ProductBinder(
    store: TalbeVioStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stateToUiModelMapper: TalbeVioUiMapper
) : DefaultBinder<TalbeVioStore.Intent, TalbeVioStore.State, TalbeVioStore.Label, ProductEvent, ProductModel, Any>(
    store, dispatchersProvider
) {

    val uiStates = StateSubject<ViewState>()

    override val stateToModel: suspend (TalbeVioStore.State) -> ProductModel = {
        stateToUiModelMapper(it)
    }

    /**
     * This when is used as a value, so it must be exhaustive: a new ProductEvent needs a branch
     * here.
     */
    override val eventToIntent: suspend (ProductEvent) -> TalbeVioStore.Intent = {
        when (it) {
            ProductEvent.Close -> TalbeVioStore.Intent.Close
            ProductEvent.BuyClick -> TalbeVioStore.Intent.AddToCart
            ProductEvent.Decrease -> TalbeVioStore.Intent.Decrease
            ProductEvent.Increase -> TalbeVioStore.Intent.Increase
            is ProductEvent.CountChanged -> TalbeVioStore.Intent.OnAmountChanged(it.amount)
        }
    }

    override fun handleLabel(label: TalbeVioStore.Label) {
        when (label) {
            is TalbeVioStore.Label.ProcessError -> {
                // The view gets ErrorInfo built by errorHandler, never the raw error.
                val errorInfo = errorHandler.toErrorInfo(label.error)
                uiStates.onNext(ViewState.ShowError(errorInfo))
            }

            TalbeVioStore.Label.Cancelled -> {
                router.back()
            }

            TalbeVioStore.Label.CartUpdated -> {
                router.navigateTo(CommandFactory.toScreen(NonAuthorizedPayload()))
            }

            // ShowMessage and Closed only change the view state; neither navigates.
            TalbeVioStore.Label.ShowMessage -> {
                uiStates.onNext(ViewState.Loading)
            }

            TalbeVioStore.Label.Closed -> {
                uiStates.onNext(ViewState.Content)
            }

            is TalbeVioStore.Label.NavigateToShipmentMethod -> {
                // The order type is always PARTNER_ORDER; only cityId and partnerCode come from
                // the label.
                val screen = ActionFactory.shipmentMethodScreen(
                    ShipmentMethodPayload(
                        cityId = label.cityId,
                        partnerCode = label.partnerCode,
                        orderType = OrderType.PARTNER_ORDER
                    )
                )
                router.setStartScreen(screen)
            }
        }
    }
}
