/*
 * Connects a TalbeVioStore to ProductView by giving DefaultBinder three pieces: a mapper that
 * turns store states into the view Model, a mapper that turns view events into store intents, and
 * a handler for store labels. Labels are one-off signals. Some of them move the RootRouter (exit,
 * the non-authorized screen, the shipment-method screen). The others push a ViewState into
 * uiStates, which the binder owns and which outside code can read.
 */
package product.view

import app.delivery2.shipmentMethodScreen
import dispatchers.DispatchersProvider
import errors.ErrorHandler
import specificproduct.mapping.TalbeVioUiMapper
import app.navigation2.RootRouter
import app.inject.nonauthorized.toScreen as nonAuthorizedScreen
import app.promotion3.OrderType
import ru.caldefen.domain.feature.talbevio.store.TalbeVioStore
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.domain.model.payload.ShipmentMethodPayload
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class ProductBinder(
    store: TalbeVioStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stateToUiModelMapper: TalbeVioUiMapper
) : DefaultBinder<TalbeVioStore.Intent2, TalbeVioStore.State, TalbeVioStore.Label, ProductEvent, Model, ProductView>(
    store, dispatchersProvider
) {

    /**
     * Receives only the ViewState values pushed by handleLabel, which are errors, loading and
     * content, and never the regular Model stream.
     */
    val uiStates = StateSubject<ViewState>()

    /**
     * Every store state is passed to the injected TalbeVioUiMapper, and its result is the Model
     * handed to the view.
     */
    override fun modelTransformer(): suspend (TalbeVioStore.State) -> Model = {
        stateToUiModelMapper(it)
    }

    /**
     * Each view event maps to exactly one store intent. The when is used as a value, so it must be
     * exhaustive, and adding a ProductEvent subtype without a branch here will not compile.
     * CountChanged carries its amount into OnAmountChanged unchanged.
     */
    override fun eventMapper(): suspend (ProductEvent) -> TalbeVioStore.Intent2 = {
        when (it) {
            ProductEvent.Close -> TalbeVioStore.Intent2.Close
            ProductEvent.BuyClick -> TalbeVioStore.Intent2.AddToCart
            ProductEvent.Decrease -> TalbeVioStore.Intent2.Decrease
            ProductEvent.Increase -> TalbeVioStore.Intent2.Increase
            is ProductEvent.CountChanged -> TalbeVioStore.Intent2.OnAmountChanged(it.amount)
        }
    }

    /**
     * The when is a statement, so a label with no matching branch is silently ignored.
     */
    override fun handleLabel(label: TalbeVioStore.Label) {
        when (label) {
            is TalbeVioStore.Label.ProcessError -> {
                // The raw error is converted by errorHandler before the view sees it, so the view
                // only gets the resulting error info.
                val errorInfo = errorHandler.toErrorInfo(label.error)
                uiStates.onNext(ViewState.ShowError(errorInfo))
            }

            TalbeVioStore.Label.Cancelled -> {
                router.exit()
            }

            TalbeVioStore.Label.CartUpdated -> {
                router.navigateTo(nonAuthorizedScreen(NonAuthorizedPayload()))
            }

            TalbeVioStore.Label.ShowMessage -> {
                uiStates.onNext(ViewState.Loading)
            }

            TalbeVioStore.Label.Closed -> {
                uiStates.onNext(ViewState.Content)
            }

            is TalbeVioStore.Label.NavigateToShipmentMethod -> {
                // The city id and partner code come straight from the label, and the flow is
                // always PARTNER_ORDER.
                val screen = shipmentMethodScreen(
                    ShipmentMethodPayload(
                        cityId = label.cityId,
                        partnerCode = label.partnerCode,
                        flow = OrderType.PARTNER_ORDER
                    )
                )
                // Opened over the sheet, whose store keeps the dish to add once the method is chosen.
                router.navigateTo(screen)
            }
        }
    }
}
