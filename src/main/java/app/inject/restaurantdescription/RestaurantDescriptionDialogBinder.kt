/*
 * Connects the restaurant description store to its view through the DefaultBinder base. Store
 * states pass through stateToModel to become a RestaurantDescriptionModel for rendering. View
 * events pass through eventToIntent to become store actions. Store labels arrive in handleLabel,
 * which either pushes a one-off effect onto the effects subject or leaves the screen through the
 * router.
 */
package app.inject.restaurantdescription

import app.deeplink.StringFormatter
import app.di2.ResourceIds
import dispatchers.DispatchersProvider
import app.navigation2.RootRouter
import errors.ErrorHandler
import he.PercentRounding
import ru.caldefen.domain.feature.restaurantdescriptiondialog.store.RestaurantDescriptionDialogStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class RestaurantDescriptionDialogBinder(
    store: RestaurantDescriptionDialogStore,
    dispatchersProvider: DispatchersProvider,
    private val router: RootRouter,
    private val errorHandler: ErrorHandler,
    private val stringHelper: StringFormatter,
) :
    DefaultBinder<
            RestaurantDescriptionDialogStore.Action2,
            RestaurantDescriptionDialogStore.State,
            RestaurantDescriptionDialogStore.Label,
            RestaurantDescriptionEvent,
            RestaurantDescriptionModel,
            RestaurantDescriptionView>(
        store,
        dispatchersProvider,
    ) {

    /**
     * Subject for one-off effects; handleLabel pushes a ShowError here whenever the store reports
     * a ProcessError label.
     */
    val effects = StateSubject<RestaurantDescriptionEffect>()


    /**
     * Only deliveryPrice is transformed: PercentRounding rounds the raw value, which is turned
     * into text and inserted into the price_format resource string; the other fields are copied
     * unchanged.
     */
    private val stateToModel: suspend (RestaurantDescriptionDialogStore.State) -> RestaurantDescriptionModel =
        { state ->
            RestaurantDescriptionModel(
                deliveryPrice = stringHelper.formatString(
                    ResourceIds.price_format,
                    PercentRounding.round(state.deliveryPrice).toString(),
                ),
                deliveryTime = state.deliveryTime,
                workingHours = state.workingHours,
                address = state.address,
                isLoading = state.isLoading
            )
        }

    private val eventToIntent: suspend (RestaurantDescriptionEvent) -> RestaurantDescriptionDialogStore.Action2 =
        { event ->
            when (event) {
                RestaurantDescriptionEvent.Dismiss -> RestaurantDescriptionDialogStore.Action2.Start
            }
        }

    override fun modelTransformer(): suspend (RestaurantDescriptionDialogStore.State) -> RestaurantDescriptionModel = stateToModel

    override fun eventMapper(): suspend (RestaurantDescriptionEvent) -> RestaurantDescriptionDialogStore.Action2 = eventToIntent

    override fun handleLabel(label: RestaurantDescriptionDialogStore.Label) {
        when (label) {
            is RestaurantDescriptionDialogStore.Label.ProcessError -> {
                // errorHandler converts the store's error into ErrorInfo before it is wrapped in
                // ShowError and emitted to subscribers of effects.
                effects.onNext(
                    RestaurantDescriptionEffect.ShowError(
                        errorHandler.toErrorInfo(label.error)
                    )
                )
            }

            // Done emits no effect and only calls router.exit.
            RestaurantDescriptionDialogStore.Label.Done -> router.exit()
        }
    }

}
