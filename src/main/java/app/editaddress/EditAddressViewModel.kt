package app.editaddress

import androidx.lifecycle.LiveData
import app.address3.AddAddressUseCase
import app.address3.DeleteAddressUseCase
import app.address.FetchAddressesUseCase
import app.address3.GetAddressAndRefsUseCase
import app.address3.GetAddressRefsUseCase
import app.address3.UpdateAddressUseCase
import address2.AddressReferences
import app.address.ui.AddressReferencesUiMapper
import app.address.ui.EditAddressUiMapper
import app.cart.interactor.CartInteractor
import app.quanedex.createScreen
import app.domain.usecase.GeocodeAddressUseCase
import app.domain.usecase.GetChosenCityUseCase
import app.domain.usecase.GetCityDetailsUseCase
import app.domain.usecase.ReverseGeocodeUseCase
import app.domain.usecase.SetChosenCityUseCase
import app.editaddress.EditAddressEvent.OnBackPressed
import app.editaddress.EditAddressEvent.OnCancelClicked
import app.editaddress.EditAddressEvent.OnClearClicked
import app.editaddress.EditAddressEvent.OnDefaultChecked
import app.editaddress.EditAddressEvent.OnDismissed
import app.editaddress.EditAddressEvent.OnEntranceChanged
import app.editaddress.EditAddressEvent.OnFlatChanged
import app.editaddress.EditAddressEvent.OnFloorChanged
import app.editaddress.EditAddressEvent.OnIntercomChanged
import app.editaddress.EditAddressEvent.OnMapClicked
import app.editaddress.EditAddressEvent.OnParamsChecked
import app.editaddress.EditAddressEvent.OnPrivateHouseChecked
import app.editaddress.EditAddressEvent.OnSaveClicked
import app.editaddress.EditAddressEvent.OnSearchAddressSelected
import app.editaddress.EditAddressEvent.OnSearchStarted
import app.geocoder.GeoAddress
import app.livedata.SingleLiveEvent
import app.location.LocationProvider
import navigation.EntryPoint
import app.order.screen.OrderScreen
import app.products.SpecificProductState
import app.result.Outcome
import app.navigation2.RootRouter
import app.ui.base.BaseViewModel
import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.domain.exception.InvalidResponseGeoCoderException
import ru.caldefen.domain.exception.delivery.NoDeliveryAddressException
import ru.caldefen.domain.model.address.AddressModel
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.geocoder.PointAddress
import ru.caldefen.domain.model.payload.QuaneDexPayload
import ru.caldefen.domain.model.payload.address.EditAddressPayload
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainActionNotifier
import ru.caldefen.presentation.screen.main.mainScreen
import ru.caldefen.presentation.screen.searcheditaddress.SearchEditAddressDialogFragment

class EditAddressViewModel(
    private val router: RootRouter,
    private val productsController: SpecificProductState,
    private val getAddressAndRefsUseCase: GetAddressAndRefsUseCase,
    private val getAddressRefsUseCase: GetAddressRefsUseCase,
    private val addAddressUseCase: AddAddressUseCase,
    private val updateAddressUseCase: UpdateAddressUseCase,
    private val deleteAddressUseCase: DeleteAddressUseCase,
    private val fetchAddressesUseCase: FetchAddressesUseCase,
    private val cartInteractor: CartInteractor,
    private val getChosenCityUseCase: GetChosenCityUseCase,
    private val setChosenCityUseCase: SetChosenCityUseCase,
    private val getCityDetailsUseCase: GetCityDetailsUseCase,
    private val getAddressByLocationUseCase: ReverseGeocodeUseCase,
    private val getLocationByAddressUseCase: GeocodeAddressUseCase,
    private val mainTabsController: MainActionNotifier,
    private val editAddressUiMapper: EditAddressUiMapper,
    private val addressReferencesUiMapper: AddressReferencesUiMapper,
    private val locationProvider: LocationProvider,
    private val payload: EditAddressPayload
) : BaseViewModel() {
    private var latitude = .0
    private var longitude = .0
    private val stateFlow: MutableStateFlow<EditAddressModel> = MutableStateFlow(EditAddressModel())
    private val screenEvents: SingleLiveEvent<AddressSearchState> = SingleLiveEvent()
    val events: LiveData<AddressSearchState>
        get() = screenEvents
    private var state: EditAddressModel = EditAddressModel()
    private var street = ""
    private var addressType = ""

    init {
        // In create mode the map starts at the chosen city's coordinates, or 0.0/0.0 when no city
        // is chosen, and the search overlay starts hidden.
        if (!checkEditMode()) {
            applyCityLocation()
            emitInitialized()
        }
        initAddressScreen()
    }

    private fun onSaveClicked() {
        submitAddress()
    }

    private fun goBack() {
        router.exit()
    }

    private fun submitAddress() {
        // Saving is allowed only when the last geocoder, search or map result had kind "house"; a
        // street-level result shows the address error instead.
        if (state.address.isEmpty() || addressType != "house")
            updateState(state.copy(addressError = true))
        else {
            // A private house needs no flat; otherwise the flat must contain a digit.
            if (!state.isPrivateHouse && !(state.flat.isNotEmpty() && DIGIT_REGEX.matches(state.flat)))
                updateState(state.copy(flatError = true))
            else {
                val list =
                    state.addressDetails.filter { it.checked }.map { it.code }
                updateAddress(
                    AddressModel(
                        payload.addressId ?: 0, street = street,
                        isPrivateHouse = state.isPrivateHouse,
                        flat = if (!state.isPrivateHouse) state.flat else "",
                        floor = if (!state.isPrivateHouse) state.floor else "",
                        apt = if (!state.isPrivateHouse) state.entrance else "",
                        intercom = state.comment, params = list, default = state.isDefault,
                        latitude = latitude, longitude = longitude
                    )
                )
            }
        }
    }

    private fun fetchRefs() {
        getScope().launch {
            startLoading()
            when (val result = getAddressRefsUseCase.execute(Unit)) {
                is Outcome.Success -> onRefsLoaded(result.value)
                is Outcome.Failure -> handleError(result.error)
            }
            stopLoading()
        }
    }

    fun onEvent(event: EditAddressEvent) {
        when (event) {
            is OnBackPressed -> goBack()
            is OnSaveClicked -> onSaveClicked()
            is OnCancelClicked -> onDeleteClicked()
            is OnClearClicked -> requestLocation()
            is OnSearchAddressSelected -> applyAddressSelection(event.result)
            is OnMapClicked -> onMapPointChanged(event.point)
            is OnFlatChanged -> setHouse(event.flat)
            is OnEntranceChanged -> setEntrance(event.entrance)
            is OnFloorChanged -> setFloor(event.floor)
            is OnIntercomChanged -> setComment(event.intercom)
            is OnPrivateHouseChecked -> setEditable(event.privateHouse)
            is OnParamsChecked -> setOptionChecked(event.code, event.checked)
            is OnDefaultChecked -> setSaveAsDefault(event.isDefault)
            OnSearchStarted -> emitCoordinates()
            OnDismissed -> applyStatePoint()
        }
    }

    private fun emitCoordinates() {
        screenEvents.value = AddressSearchState.SearchAddress(
            state.address,
            LocationData(latitude, longitude)
        )
    }

    private fun requireDeliveryArea(cart: Cart): Cart {
        if (cart.deliveryArea.isNullOrEmpty()) throw EmptyCartException()
        return cart
    }

    /**
     * After the search dialog closes, the camera location and coordinates snap back to the last
     * picked point, if any.
     */
    private fun applyStatePoint() {
        val point = state.point
        if (point != null) {
            updateState(
                state.copy(
                    location = LocationData(point.latitude, point.longitude)
                )
            )
            latitude = point.latitude
            longitude = point.longitude
        }
    }

    private fun onAddressAndRefsLoaded(address: Pair<AddressModel, AddressReferences>) {
        // The mapper builds the model from the stored address; location and point are carried over
        // because they come from the map, not from the server.
        updateState(
            editAddressUiMapper.invoke(address.first, address.second).copy(
                location = state.location,
                point = state.point
            )
        )
        // Geocoding the stored address text restores coordinates, street and kind, which
        // submitAddress needs before it will save.
        loadLocationIfEditing()
    }

    /**
     * addressError is recalculated from kind, so any non-house result flags the field at once.
     */
    private fun onAddressByLocationLoaded(geoAddress: GeoAddress) {
        updateState(
            state.copy(
                address = geoAddress.address,
                addressError = geoAddress.kind != "house"
            )
        )
        addressType = geoAddress.kind
        street = geoAddress.street
    }

    /**
     * Nothing is done when the option already has the requested state, so repeated toggles do not
     * emit new state.
     */
    private fun setOptionChecked(code: String, isChecked: Boolean) {
        if (hasCheckedOption(code, isChecked)) return
        updateState(
            state.copy(
                addressDetails = state.addressDetails.map {
                    return@map if (it.code == code) it.copy(checked = isChecked) else it
                }
            )
        )
    }

    private fun applyLocation(data: LocationData?) {
        if (data == null) return
        updateState(
            state.copy(
                location = data,
                point = Point(data.latitude, data.longitude)
            )
        )
        latitude = data.latitude
        longitude = data.longitude
        loadAddressByLocation(data.latitude, data.longitude)
    }

    /**
     * An invalid geocoder response clears the address and kind so a stale "house" kind cannot let
     * an unrelated point be saved.
     */
    private fun handleGeocoderError(e: Throwable) {
        when (e) {
            is InvalidResponseGeoCoderException -> {
                updateState(
                    state.copy(
                        address = ""
                    )
                )
                addressType = ""
                street = ""
                getErrorReporter().getLogger().logError(e)
                screenEvents.value = AddressSearchState.Failure
            }
            else -> handleError(e)
        }
    }

    private fun finishScreen() {
        router.exit()
    }

    private fun setComment(s: String) {
        if (s == state.comment) return
        updateState(state.copy(comment = s))
    }

    private fun setSaveAsDefault(s: Boolean) {
        if (s == state.isDefault) return
        updateState(
            state.copy(
                isDefault = s
            )
        )
    }

    private fun navigateToDelivery(cart: Cart) {
        val screen = when (payload.flow) {
            EntryPoint.SELECT, EntryPoint.FAST_DELIVERY, EntryPoint.FAST_DELIVERY_CART -> {
                OrderScreen.PLANE_ORDER
            }
            EntryPoint.MAIN_SCREEN -> {
                OrderScreen.MAIN_SCREEN
            }
            EntryPoint.PARTNER_DELIVERY -> {
                OrderScreen.PARTNER_ORDER
            }
            EntryPoint.EDIT -> {
                OrderScreen.EDIT_ORDER
            }
        }
        // Only the partner entry point uses the partner delivery flow; every other entry point
        // uses regular delivery.
        val flow = if (payload.flow == EntryPoint.PARTNER_DELIVERY)
            QuaneDexPayload.DeliveryFlow.PARTNER_DELIVERY
        else QuaneDexPayload.DeliveryFlow.DELIVERY
        router.forwardScreen(
            createScreen(
                payload = QuaneDexPayload(
                    flow,
                    screen, cart.cityId ?: "",
                    cart.shopId ?: "", cart.addressId, cart.deliveryArea ?: "",
                    partnerCode = payload.partnerCode
                )
            )
        )
    }

    private fun setFloor(floor: String) {
        if (floor == state.floor) return
        updateState(
            state.copy(floor = floor)
        )
    }

    private fun setChosenCity(it: CityDetails) {
        setChosenCityUseCase.execute(SetChosenCityUseCase.Params(it))
    }

    /**
     * The main screen becomes the new root before the catalog tab is selected, so the tab is
     * picked on the new screen.
     */
    private fun openCatalogTab() {
        router.newRootScreen(mainScreen())
        mainTabsController.selectTab(MainTab.CATALOG)
    }

    /**
     * The geocoded text is used as street, and kind replaces addressType, so a non-house result
     * blocks saving.
     */
    private fun onPointAddressLoaded(address: PointAddress) {
        val point = address.point
        updateState(
            state.copy(
                location = LocationData(point.latitude, point.longitude),
                point = Point(point.latitude, point.longitude)
            )
        )
        latitude = point.latitude
        longitude = point.longitude
        street = address.address
        addressType = address.kind
    }

    private fun checkEditMode(): Boolean {
        return payload.addressId != null
    }

    /**
     * Has no effect in create mode, where there is no id to delete.
     */
    private fun onDeleteClicked() {
        payload.addressId?.run { deleteAddress(this) }
    }

    /**
     * The flat error is kept only while the flat stays empty; typing any character clears it, even
     * without a digit.
     */
    private fun setHouse(flat: String) {
        if (flat == state.flat) return
        updateState(
            state.copy(
                flat = flat,
                flatError = state.flatError && flat.isEmpty()
            )
        )
    }

    private fun hasCheckedOption(code: String, isChecked: Boolean) = state.addressDetails
        .find { it.code == code && it.checked == isChecked } != null

    /**
     * Unlike handleGeocoderError, this keeps the address text shown and only clears coordinates,
     * street and kind, so saving is blocked until a new location is picked.
     */
    private fun handleLocationError(e: Throwable) {
        when (e) {
            is InvalidResponseGeoCoderException -> {
                latitude = 0.0
                longitude = 0.0
                street = ""
                addressType = ""
                getErrorReporter().getLogger().logError(e)
                screenEvents.value = AddressSearchState.Failure
            }
            else -> handleError(e)
        }
    }

    private fun setEntrance(entrance: String) {
        if (entrance == state.entrance) return
        updateState(state.copy(entrance = entrance))
    }

    /**
     * Builds a fresh model so a new address starts with default flags; only address text,
     * location, point and the reference options survive.
     */
    private fun onRefsLoaded(item: AddressReferences) {
        val addressDetails = addressReferencesUiMapper.invoke(item).addressDetails
        val location = state.location
        val point = state.point
        val _address = state.address
        updateState(
            EditAddressModel(
                address = _address,
                addressDetails = addressDetails,
                isDeleteVisible = false,
                location = location,
                point = point
            )
        )
        // Only acts in edit mode, which normally loads through onAddressAndRefsLoaded instead, so
        // here it does nothing.
        loadLocationIfEditing()
    }

    /**
     * Switching to private house disables flat, floor and entrance and clears the flat error,
     * since submitAddress skips the flat check then.
     */
    private fun setEditable(isPrivateHouse: Boolean) {
        if (isPrivateHouse == state.isPrivateHouse) return
        updateState(
            state.copy(
                flatError = false,
                isFlatEnabled = !isPrivateHouse,
                isFloorEnabled = !isPrivateHouse,
                isEntranceEnabled = !isPrivateHouse,
                isPrivateHouse = isPrivateHouse
            )
        )
    }

    /**
     * The address error is cleared only when the result has a street; an empty street keeps an
     * existing error.
     */
    private fun applyAddressSelection(result: SearchEditAddressDialogFragment.SearchAddressResult) {
        updateState(
            state.copy(
                address = result.address,
                addressError = state.addressError && result.street.isEmpty(),
                location = LocationData(result.latitude, result.longitude),
                point = Point(result.latitude, result.longitude)
            )
        )
        latitude = result.latitude
        longitude = result.longitude
        street = result.street
        addressType = result.kind
    }

    private suspend fun refreshAddresses() {
        fetchAddressesUseCase.execute(Unit)
    }

    /**
     * A city change counts only when both ids are non-empty and differ; a missing id never
     * triggers a city switch.
     */
    private fun isCityChanged(cartCityId: String?, payloadCityId: String?) =
        !payloadCityId.isNullOrEmpty() && !cartCityId.isNullOrEmpty() && payloadCityId != cartCityId

    /**
     * Any message from the updated cart is shown before navigation, whatever the entry point.
     */
    private fun handleUpdateResult(result: UpdateAddressResult) {
        val cart = result.updatedCart
        showCartMessage(cart?.message)
        when (payload.flow) {
            EntryPoint.SELECT, EntryPoint.MAIN_SCREEN, EntryPoint.PARTNER_DELIVERY, EntryPoint.EDIT -> {
                if (cart != null) navigateToDelivery(cart)
                else router.exit()
            }
            EntryPoint.FAST_DELIVERY -> openCatalogTab()
            EntryPoint.FAST_DELIVERY_CART -> openFastDeliveryCart()
        }
    }

    /**
     * postValue is used here, so the event reaches observers on the main thread after the current
     * frame.
     */
    private fun handleDeliveryError(e: Throwable) = when (e) {
        is NoDeliveryAddressException -> {
            screenEvents.postValue(AddressSearchState.Empty)
        }
        is EmptyCartException -> {
            screenEvents.postValue(AddressSearchState.Loading)
        }
        else -> handleError(e)
    }

    private fun loadAddress(addressId: Int) {
        getScope().launch {
            startLoading()
            when (val result = getAddressAndRefsUseCase.execute(GetAddressAndRefsUseCase.Params(addressId))) {
                is Outcome.Success -> onAddressAndRefsLoaded(result.value)
                is Outcome.Failure -> handleError(result.error)
            }
            stopLoading()
        }
    }

    private fun emitInitialized() {
        screenEvents.value = AddressSearchState.Hidden
    }

    private fun applyCityLocation() {
        val coordinates = getChosenCityUseCase.execute(Unit)?.coordinates
        val latitude = coordinates?.latitude ?: 0.0
        val longitude = coordinates?.longitude ?: 0.0
        updateState(state.copy(location = LocationData(latitude, longitude)))
        this.latitude = latitude
        this.longitude = longitude
    }

    /**
     * Every change goes through here so the local state and the flow exposed to the UI never
     * differ.
     */
    private fun updateState(value: EditAddressModel) {
        state = value
        stateFlow.value = value
    }

    /**
     * In EDIT flow the cart is left untouched and the result has no cart, so handleUpdateResult
     * exits instead of opening delivery intervals.
     */
    private suspend fun updateCartForMode(addressId: Int): UpdateAddressResult = when (payload.flow) {
        EntryPoint.SELECT, EntryPoint.MAIN_SCREEN, EntryPoint.FAST_DELIVERY, EntryPoint.FAST_DELIVERY_CART,
        EntryPoint.PARTNER_DELIVERY -> updateCart(
            addressId
        )
        EntryPoint.EDIT -> {
            UpdateAddressResult()
        }
    }

    private fun requestLocation() {
        observeLocationUpdates()
    }

    private fun getDeliveryCodeValue(): String? = when (payload.flow) {
        EntryPoint.SELECT, EntryPoint.MAIN_SCREEN, EntryPoint.PARTNER_DELIVERY -> DeliveryCode.DELIVERY.serverValue
        EntryPoint.FAST_DELIVERY, EntryPoint.FAST_DELIVERY_CART -> DeliveryCode.FAST_DELIVERY.serverValue
        EntryPoint.EDIT -> null
    }

    private fun updateAddress(address: AddressModel) {
        getScope().launch {
            startLoading()
            // Exceptions from save, list refresh and cart update are all caught here and routed
            // through handleDeliveryError, so a failure after the address was saved still reaches
            // that handler.
            val result = try {
                val addressModifyModel = if (checkEditMode()) updateAddressUseCase.execute(
                    UpdateAddressUseCase.Params(
                        address
                    )
                )
                else addAddressUseCase.execute(AddAddressUseCase.Params(address))
                // The address list is refreshed before the cart update, so it reflects the new or
                // changed address even if the cart step then fails.
                refreshAddresses()
                Outcome.success(updateCartForMode(addressModifyModel.modelId))
            } catch (e: Throwable) {
                Outcome.failure(e)
            }
            when (result) {
                is Outcome.Success -> handleUpdateResult(result.value)
                is Outcome.Failure -> handleDeliveryError(result.error)
            }
            stopLoading()
        }
    }

    private fun initAddressScreen() {
        val addressId = payload.addressId
        if (addressId != null) {
            loadAddress(addressId)
        } else {
            fetchRefs()
        }
    }

    /**
     * Throws EmptyCartException when the server returns a cart without a delivery area;
     * updateAddress maps that to AddressSearchState.Loading.
     */
    private suspend fun updateCart(addressId: Int): UpdateAddressResult {
        val deliveryCode = getDeliveryCodeValue()
        val partnerCode = payload.partnerCode
        val cart = Cart(addressId = addressId, deliveryCode = deliveryCode, partnerCode = partnerCode)
        val updatedCart = cartInteractor.addToCart(cart = cart)
        requireDeliveryArea(updatedCart)
        return UpdateAddressResult(updateCityIfNeeded(updatedCart))
    }

    private fun loadAddressByLocation(latitude: Double, longitude: Double) {
        getScope().launch {
            when (val result = getAddressByLocationUseCase.execute(ReverseGeocodeUseCase.Params(latitude, longitude))) {
                is Outcome.Success -> onAddressByLocationLoaded(result.value)
                is Outcome.Failure -> handleGeocoderError(result.error)
            }
        }
    }

    /**
     * The cart is returned unchanged; only the chosen city is updated as a side effect.
     */
    private suspend fun updateCityIfNeeded(cart: Cart): Cart {
        if (!isCityChanged(cart.cityId, payload.cityId)) return cart
        val cityDetails = getCityDetailsUseCase.execute(GetCityDetailsUseCase.Params(cart.cityId ?: ""))
        setChosenCity(cityDetails)
        return cart
    }

    private fun loadLocationByAddress(address: String) {
        getScope().launch {
            when (val result = getLocationByAddressUseCase.execute(GeocodeAddressUseCase.Params(address))) {
                is Outcome.Success -> onPointAddressLoaded(result.value)
                is Outcome.Failure -> handleLocationError(result.error)
            }
        }
    }

    private fun loadLocationIfEditing() {
        if (checkEditMode()) {
            loadLocationByAddress(state.address)
        }
    }

    /**
     * The address list is refreshed before the screen is closed, so previous screens see it
     * removed.
     */
    private fun deleteAddress(addressId: Int) {
        getScope().launch {
            startLoading()
            val result = try {
                deleteAddressUseCase.execute(DeleteAddressUseCase.Params(addressId))
                Outcome.success(Unit)
            } catch (e: Throwable) {
                Outcome.failure(e)
            }
            when (result) {
                is Outcome.Success -> {
                    refreshAddresses()
                    finishScreen()
                }
                is Outcome.Failure -> handleError(result.error)
            }
            stopLoading()
        }
    }

    private fun openFastDeliveryCart() {
        // Returns to the root screen before notifying the products controller, so the cart view is
        // shown from the root.
        router.backToRoot()
        productsController.observeActions()
    }

    /**
     * Only point changes here; location is left alone so the camera is not moved back while the
     * user taps the map.
     */
    private fun onMapPointChanged(point: Point) {
        updateState(
            state.copy(
                point = point
            )
        )
        latitude = point.latitude
        longitude = point.longitude
        loadAddressByLocation(point.latitude, point.longitude)
    }

    private fun observeLocationUpdates() {
        locationProvider.getLastLocation({ applyLocation(it) })
    }

    fun getStateFlow() = stateFlow.asStateFlow()

    companion object {
        // Matches any string that contains at least one digit.
        private val DIGIT_REGEX = """.*\d.*""".toRegex()
    }

    private data class UpdateAddressResult(
        val updatedCart: Cart? = null
    )

    private class EmptyCartException : Throwable()
}
