/*
 * Connects the restaurant screen to its store by turning user events into store intents, store
 * states into a UI model, and one-off store labels into navigation or view effects. The two
 * mapping lambdas are built once and handed to the base binder through modelTransformer and
 * eventMapper, while handleLabel reacts to each label. Effects reach the view through one subject
 * exposed as viewActions. Navigation uses the root router, or the container router when one is
 * given and the screen is dismissed.
 */
package app.restaurant2

import app.inject.nonauthorized.toScreen as nonAuthorizedScreen
import app.navigation2.CommandRouter as ContainerRouter
import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.RootRouter
import app.delivery2.shipmentMethodScreen
import restaurant.mapper.RalsaTixUiToDomainMapper
import restaurant.mapper.RestaurantSectionUiToDomainMapper
import restaurant.mapper.RestaurantStateToUiMapper
import ru.caldefen.domain.feature.ralnevan.store.RalneVanStore
import ru.caldefen.domain.feature.ralnevan.store.RalneVanStore.Intent2 as Intent
import ru.caldefen.domain.feature.ralnevan.store.RalneVanStore.Label
import ru.caldefen.domain.feature.ralnevan.store.RalneVanStore.State
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.domain.model.payload.ShipmentMethodPayload
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class ScreenComponent(
    store: RalneVanStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stateToUiModelMapper: RestaurantStateToUiMapper,
    private val restaurantSectionToDomainMapper: RestaurantSectionUiToDomainMapper,
    private val ralsaTixToDomainMapper: RalsaTixUiToDomainMapper,
    private val containerRouter: ContainerRouter?
) : DefaultBinder<Intent, State, Label, RestaurantEvent, Model, RestaurantSectionViewHolder>(store, dispatchersProvider) {

    /**
     * Only this class pushes effects. The public property reads the same subject instance through
     * a property reference, so subscribers to viewActions see every effect emitted here.
     */
    private val _viewActions = StateSubject<RestaurantEffect>()
    val viewActions: StateSubject<RestaurantEffect> by ::_viewActions

    /**
     * Built once at construction, so every call to modelTransformer returns the same function
     * object.
     */
    private val stateToModel: suspend (State) -> Model = {
        stateToUiModelMapper(it)
    }

    /**
     * Plain events map to fixed intents. Events that carry a UI product or section convert it to
     * its domain form first, so the store never receives UI types. Because this when is an
     * expression without else, adding a RestaurantEvent subtype requires a new branch here.
     */
    private val eventToIntent: suspend (RestaurantEvent) -> Intent = { event ->
        when (event) {
            RestaurantEvent.OnBackClicked -> Intent.Cancel
            RestaurantEvent.OnCartClicked -> Intent.Reload
            RestaurantEvent.OnRefresh -> Intent.Refresh
            RestaurantEvent.OnRetryClicked -> Intent.Back
            is RestaurantEvent.OnBuyProductClicked -> Intent.OnBuyProductClicked(
                ralsaTixToDomainMapper(event.product),
                event.quantity,
            )
            is RestaurantEvent.OnCleaningCartButtonClicked -> Intent.OnCleaningCartButtonClicked(event.args)
            is RestaurantEvent.OnNextPage -> Intent.OnNextPage(event.position)
            is RestaurantEvent.OnProductClicked -> Intent.OnProductClicked(
                ralsaTixToDomainMapper(event.product)
            )
            is RestaurantEvent.OnSubCategoryClicked -> Intent.OnSubCategoryClicked(
                restaurantSectionToDomainMapper(event.catalog)
            )
        }
    }

    override fun modelTransformer(): (suspend (State) -> Model) = stateToModel

    override fun eventMapper(): (suspend (RestaurantEvent) -> Intent) = eventToIntent

    /**
     * Each label either triggers navigation or emits exactly one effect. No branch here touches
     * store state.
     */
    override fun handleLabel(label: Label) {
        when (label) {
            is Label.OpenShipmentMethodScreen -> {
                // Replaces the start screen rather than pushing on top of it. The payload is built
                // from the label's city, partner code and flow.
                router.setStartScreen(
                    shipmentMethodScreen(
                        ShipmentMethodPayload(
                            cityId = label.cityId,
                            partnerCode = label.partnerCode,
                            flow = label.flow,
                        )
                    )
                )
            }
            is Label.ProcessError -> {
                // The raw error goes through the error handler first, so the view only receives
                // prepared error info to render.
                val errorInfo = errorHandler.toErrorInfo(label.error)
                _viewActions.onNext(RestaurantEffect.ShowError(errorInfo))
            }
            Label.Completed -> {
                // A dish added to the cart goes through the effect stream; the view shows a message.
                _viewActions.onNext(RestaurantEffect.DismissDialog)
            }
            is Label.ShowDescriptionDialog -> {
                // Copies the four delivery and restaurant fields one-to-one from the label into
                // the effect.
                _viewActions.onNext(
                    RestaurantEffect.ShowDescriptionDialog(
                        deliveryPrice = label.deliveryPrice,
                        deliveryTime = label.deliveryTime,
                        workingHours = label.workingHours,
                        address = label.address,
                    )
                )
            }
            // Back leaves the screen. Without a hosting container, fall back to the root router
            Label.Dismissed -> {
                (containerRouter ?: router).exit()
            }
            is Label.ShowCleanupDialog -> {
                _viewActions.onNext(RestaurantEffect.ShowCleanupDialog(label.args))
            }
            is Label.ShowCleanupRestaurantDialog -> {
                _viewActions.onNext(RestaurantEffect.ShowCleanupRestaurantDialog(label.args))
            }
            // Unlike Dismissed, this always uses the root router, even when a container router
            // exists. It pushes the non-authorized screen with a default-constructed payload.
            Label.Closed -> {
                router.navigateTo(nonAuthorizedScreen(NonAuthorizedPayload()))
            }
            is Label.ShowProductDetails -> {
                // Only the article and partner code are forwarded to the view.
                _viewActions.onNext(
                    RestaurantEffect.ShowProductDetails(
                        article = label.article,
                        partnerCode = label.partnerCode,
                    )
                )
            }
        }
    }
}
