/*
 * Drives the shipment-method screen by turning store actions into data loads, state updates sent
 * with dispatch, and one-shot effects sent with publish. The Initial action loads one of two
 * things behind a loader: partner-order data (restaurant and city) or basic-order data (city and
 * fast-delivery flag). The basic path then checks shop availability and the cached cart, and when
 * the cart's city differs it rewrites the cart before saving the city. User actions lead to
 * navigation, an address lookup, a delivery-type update or a dismiss. All dependencies and the
 * screen payload come from the factory, and failures go through processError.
 */
package shipmentmethod

import address2.AddressesModel
import navigation.EntryPoint
import app.domain.usecase.CityDetailsValidator
import app.domain.usecase.GetDetailsOrDefaultCityUseCase
import app.domain.usecase.SaveCityUseCase
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.promotion3.OrderType
import app.restaurants.GetRestaurantDetailsUseCase
import app.result.fold
import app.result.onResultSuspend
import cart.UpdateDeliveryTypeUseCase
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogArgs
import ru.caldefen.domain.feature.shipmentmethod.store.ShipmentMethodStore
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.restaurants.RestaurantDetails

/**
 * The factory supplies every use case and the payload (flow, cityId, partnerCode), and
 * stateProvider is only handed to the base executor.
 */
class ShipmentMethodExecutor(
    private val factory: ShipmentMethodExecutorsFactory,
    stateProvider: AppDispatchers,
) : SuspendDelegationExecutor<
    ShipmentMethodStore.Action,
    ShipmentMethodStore.Empty,
    ShipmentMethodStore.State,
    ShipmentMethodStore.Update,
    ShipmentMethodStore.Effect,
>(stateProvider) {

    /**
     * Handles actions raised by the store itself; Initial is the only case, and it starts the
     * first load.
     */
    override suspend fun handleAction(
        action: ShipmentMethodStore.Empty,
        getState: () -> ShipmentMethodStore.State,
    ) {
        when (action) {
            ShipmentMethodStore.Empty.Initial -> initData()
        }
    }

    override suspend fun handleIntent(
        intent: ShipmentMethodStore.Action,
        getState: () -> ShipmentMethodStore.State,
    ) {
        // The mapping goes by the code: Back runs the partner pickup path, Close the delivery
        // path, Continue and Submit the address lookup, Reset and Refresh the dismiss, and Retry
        // the shop-select navigation.
        when (intent) {
            ShipmentMethodStore.Action.Back -> onPartnerPickupClicked()
            ShipmentMethodStore.Action.Close -> onDeliveryClicked()
            ShipmentMethodStore.Action.Continue,
            ShipmentMethodStore.Action.Submit,
            -> getDeliveryData()

            ShipmentMethodStore.Action.Reset,
            ShipmentMethodStore.Action.Refresh,
            -> clearSelection()
            ShipmentMethodStore.Action.Retry -> reloadData()
        }
    }

    /**
     * The loader is hidden before the error effect, so a failed load never leaves it showing; this
     * is not private, so code outside the class can call it too.
     */
    suspend fun processError(error: Throwable) {
        dispatch(ShipmentMethodStore.Update.Loader(false))
        publish(ShipmentMethodStore.Effect.ProcessError(error))
    }

    /**
     * Each branch wraps its requests in runCatching, so a failed request still reaches the closing
     * Loader(false); a partner order with no partnerCode returns at once and also gets the loader
     * hidden.
     */
    private suspend fun initData() {
        dispatch(ShipmentMethodStore.Update.Loader(true))
        if (factory.payload.flow == OrderType.PARTNER_ORDER) {
            initPartnerOrderData()
        } else {
            initBasicOrderData()
        }
        dispatch(ShipmentMethodStore.Update.Loader(false))
    }

    /**
     * Any DailyLimit message is published before the city is saved.
     */
    private suspend fun setChosenCity(city: CityDetails, warning: Warning) {
        handleWarning(warning)
        factory.setChosenCityUseCase.invoke(SaveCityUseCase.Params(city))
    }

    /**
     * Fast delivery shows only when the city flag and the feature flag are both true; for example,
     * isFastDelivery true with the feature off hides it.
     */
    private suspend fun processBasicOrderState(state: Pair<CityDetails, Boolean>) {
        val (city, isFastDeliveryAvailable) = state
        dispatch(
            ShipmentMethodStore.Update.InfoUpdated(
                pickupIsVisible = city.isPickup,
                deliveryIsVisible = city.isDelivery,
                fastDeliveryIsVisible = city.isFastDelivery && isFastDeliveryAvailable,
            ),
        )
        // NavigateBack is sent before the cart check, and processing stops there, so the city is
        // not saved after the screen has been asked to close.
        if (factory.isNotAvailableShopUseCase.invoke(CityDetailsValidator.Params(city))) {
            publish(ShipmentMethodStore.Effect.NavigateBack)
            return
        }
        checkAndUpdateCity(city)
    }

    /**
     * This does not reload anything: it opens shop selection for the payload's cityId.
     */
    private suspend fun reloadData() {
        publish(ShipmentMethodStore.Effect.NavigateToShopSelectScreen(factory.payload.cityId))
    }

    private suspend fun initPartnerOrderData() {
        // Partner data is only loaded when a partner code is known
        val partnerCode = factory.payload.partnerCode ?: return
        // Any failure from either request, including the one the restaurant result rethrows, is
        // routed to processError instead of escaping handleAction.
        runCatching {
            // A failed restaurant result is rethrown, so the city request is skipped and the
            // runCatching below reports the error.
            val restaurantDetails = factory.getRestaurantDetailsUseCase
                .invoke(GetRestaurantDetailsUseCase.Params(partnerCode))
                .fold({ it }, { throw it })
            val city = factory.getDetailsOrDefaultCityUseCase
                .invoke(GetDetailsOrDefaultCityUseCase.Params(factory.payload.cityId))
            city to restaurantDetails
        }.onSuccess {
            updateOptions(it)
        }.onFailure {
            processError(it)
        }
    }

    /**
     * A partner flow maps to PARTNER_DELIVERY and any other flow to SELECT. With saved addresses
     * the user gets the list, along with the current state's partnerPickupIsVisible; with none the
     * user goes straight to the edit screen.
     */
    private suspend fun updateAddresses(addressesModel: AddressesModel) {
        val flow = if (factory.payload.flow == OrderType.PARTNER_ORDER) {
            EntryPoint.PARTNER_DELIVERY
        } else {
            EntryPoint.SELECT
        }

        if (addressesModel.items.isNotEmpty()) {
            publish(
                ShipmentMethodStore.Effect.NavigateToAddressScreen(
                    flow = flow,
                    cityId = factory.payload.cityId,
                    partnerCode = factory.payload.partnerCode,
                    isPartnerPickupAvailable = stateProvider().partnerPickupIsVisible,
                ),
            )
        } else {
            publish(
                ShipmentMethodStore.Effect.NavigateToEditAddressScreen(
                    flow = flow,
                    cityId = factory.payload.cityId,
                    partnerCode = factory.payload.partnerCode,
                ),
            )
        }
    }

    /**
     * With no chosen city the args read as unavailable with empty times, so onDeliveryClicked
     * shows the dialog.
     */
    private fun getFastDeliveryArgs(): FastDeliveryDialogArgs {
        val cityDetails = factory.getChosenCityUseCase.invoke(Unit)
        return FastDeliveryDialogArgs(
            isAvailable = cityDetails?.isNowFastDeliveryAvailable ?: false,
            fromTime = cityDetails?.fastDeliveryFrom.orEmpty(),
            toTime = cityDetails?.fastDeliveryTo.orEmpty(),
        )
    }

    private suspend fun handleWarning(warning: Warning) {
        // Only DailyLimit warnings reach the user; Empty (no warning) and every other warning are
        // silently ignored.
        when (warning) {
            is Warning.DailyLimit,
            -> publish(ShipmentMethodStore.Effect.ShowMessage(warning.message))

            else -> Unit
        }
    }

    /**
     * The products controller is notified before the screen is dismissed.
     */
    private suspend fun clearSelection() {
        factory.productsController.notifyFirstEvent()
        publish(ShipmentMethodStore.Effect.Dismiss)
    }

    /**
     * The cart is rewritten only when its cityId differs from the loaded city; when they match,
     * setChosenCity is not called and nothing is saved.
     */
    private suspend fun onCartChanged(data: Pair<Cart, CityDetails>) {
        val (cart, city) = data
        if (city.id != cart.cityId) {
            setCartCity(city)
        }
    }

    private suspend fun onDeliveryClicked() {
        // The chosen city is read once here and again below for its id.
        val fastDeliveryArgs = getFastDeliveryArgs()
        if (fastDeliveryArgs.isAvailable) {
            publish(
                ShipmentMethodStore.Effect.NavigateToAddressScreen(
                    flow = EntryPoint.FAST_DELIVERY_CART,
                    cityId = factory.getChosenCityUseCase.invoke(Unit)?.id,
                ),
            )
        } else {
            publish(ShipmentMethodStore.Effect.ShowFastDeliveryDialog(fastDeliveryArgs))
        }
    }

    /**
     * Builds a fresh cart for the city. A partner order gets a null delivery area, and any other
     * flow uses the city's defaultShopId. A failure in setCart skips saving the city and goes to
     * processError.
     */
    private suspend fun setCartCity(city: CityDetails) {
        runCatching {
            val shopId = when (factory.payload.flow) {
                OrderType.PARTNER_ORDER -> null
                else -> city.defaultShopId
            }
            val cart = Cart(
                cityId = city.id,
                deliveryArea = shopId,
                partnerCode = factory.payload.partnerCode,
            )
            val resultCart = factory.cartInteractor.setCart(cart = cart)
            // The warning is taken from the cart returned by setCart, not the one built
            // above.
            city to resultCart.warning
        }.onSuccess { (city, warning) ->
            setChosenCity(city, warning)
        }.onFailure { error ->
            processError(error)
        }
    }

    private suspend fun initBasicOrderData() {
        runCatching {
            // The city is requested first, so if it fails the fast-delivery flag is never read.
            val cityDetails = factory.getDetailsOrDefaultCityUseCase.invoke(GetDetailsOrDefaultCityUseCase.Params(factory.payload.cityId))
            val isFastDeliveryAvailable = factory.isFastDeliveryFeatureEnabledUseCase
                .invoke(Unit)
            cityDetails to isFastDeliveryAvailable
        }.onSuccess {
            processBasicOrderState(it)
        }.onFailure {
            processError(it)
        }
    }

    /**
     * Only reading the cached cart is guarded here; onCartChanged runs from onSuccess, and its own
     * failures are caught inside setCartCity.
     */
    private suspend fun checkAndUpdateCity(cityDetails: CityDetails) {
        runCatching {
            val cart = factory.getCachedCartUseCase.invoke(Unit)
            cart to cityDetails
        }.onSuccess {
            onCartChanged(it)
        }.onFailure {
            processError(it)
        }
    }

    private suspend fun getDeliveryData() {
        dispatch(ShipmentMethodStore.Update.Loader(true))
        // onResultSuspend sends the address list to updateAddresses or the error to processError;
        // Loader(false) after it runs either way, which repeats processError's own hide on
        // failure.
        factory.getAddressesUseCase.invoke(Unit).onResultSuspend({
            updateAddresses(it)
        }, {
            processError(it)
        })
        dispatch(ShipmentMethodStore.Update.Loader(false))
    }

    private suspend fun onPartnerPickupClicked() {
        // The delivery type is set to the pickup server value before the partner screen opens, and
        // a null payload cityId is passed as an empty string.
        factory.updateDeliveryTypeUseCase.invoke(
            UpdateDeliveryTypeUseCase.Params(
                DeliveryCode.PICKUP.serverValue,
            ),
        )
        publish(
            ShipmentMethodStore.Effect.NavigateToPartnerDeliveryScreen(
                partnerCode = factory.payload.partnerCode,
                cityId = factory.payload.cityId ?: "",
            ),
        )
    }

    /**
     * Called after partner data loads. Both options require city.isMarketplaceAvailable; for
     * example, marketplace true with pickup true and delivery false shows only partner pickup, and
     * marketplace false hides both.
     */
    internal suspend fun updateOptions(state: Pair<CityDetails, RestaurantDetails>) {
        val (city, restaurantDetails) = state
        dispatch(
            ShipmentMethodStore.Update.InfoUpdated(
                partnerPickupIsVisible = city.isMarketplaceAvailable &&
                    restaurantDetails.isPickupAvailable,
                partnerDeliveryIsVisible = city.isMarketplaceAvailable &&
                    restaurantDetails.isDeliveryAvailable,
            ),
        )
    }
}
