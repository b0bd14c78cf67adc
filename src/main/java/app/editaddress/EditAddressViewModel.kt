/*
 * Drives a screen for creating or editing a delivery address. It keeps one EditAddressModel that
 * is mirrored into a StateFlow for the UI, and it sends one-off AddressSearchState events through
 * a LiveData. The UI sends every action through onEvent, which dispatches to setters that copy the
 * model only when a value really changes, and to map, search and location handlers that also keep
 * the latitude, longitude, street and addressType fields in step outside the model. On start, a
 * payload with an addressId loads that address with its references and then geocodes its text;
 * without one, the map is centred on the chosen city and the references are fetched. Saving
 * validates the form, adds or updates the address, refreshes the address list, updates the cart
 * for the entry point and navigates according to payload.flow.
 */
package app.editaddress

import androidx.lifecycle.LiveData
import app.address3.AddAddressUseCase
import app.address3.DeleteAddressUseCase
import app.address3.FetchAddressesUseCase
import app.address3.GetAddressAndRefsUseCase
import app.address3.GetAddressRefsUseCase
import app.address3.UpdateAddressUseCase
import address2.AddressReferences
import app.address.ui.AddressReferencesMapper as AddressReferencesUiMapper
import app.address.ui.AddressReferencesUiMapper as EditAddressUiMapper
import app.cart.interactor.CartInteractor
import app.lanrovex.createScreen
import app.domain.usecase.GeocodeAddressUseCase
import city.GetChosenCityUseCase
import app.domain.usecase.GetCityDetailsUseCase
import app.domain.usecase.ReverseGeocodeUseCase
import app.domain.usecase.SaveCityUseCase as SetChosenCityUseCase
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
import address.FullAddress as GeoAddress
import app.order.ui.EventLiveData as SingleLiveEvent
import app.location.LocationProvider
import fe.Mapper
import navigation.EntryPoint
import app.order.screen.OrderScreen
import gk.DualEventNotifier
import app.result.Result as Outcome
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
import ru.caldefen.presentation.screen.main.openMainScreen
import ru.caldefen.presentation.screen.searcheditaddress.SearchEditAddressDialogFragment

/**
 * The payload sets the mode. A non-null addressId means edit mode, where saving updates and delete
 * works; null means a new address. payload.flow picks the delivery code, whether the cart is
 * touched, and where the screen goes after saving.
 */
class EditAddressViewModel(
    private val router: RootRouter,
    private val productsController: DualEventNotifier,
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
    /**
     * These hold the coordinates that are saved with the address. They start at 0.0 and are
     * overwritten by the city, a map tap, a search pick, device location or geocoding. They are
     * kept apart from positionOnMap and marker, which do not always move together with them.
     */
    private var latitude = .0
    private var longitude = .0
    private val stateFlow: MutableStateFlow<EditAddressModel> = MutableStateFlow(EditAddressModel())
    private val screenEvents: SingleLiveEvent<AddressSearchState> = SingleLiveEvent()
    val searchEvents: LiveData<AddressSearchState>
        get() = screenEvents
    private var screenModel: EditAddressModel = EditAddressModel()
    /**
     * street is the full text saved as AddressModel.address, while screenModel.address is the text
     * shown. addressType is the geocoder kind, and saving accepts only "house".
     */
    private var street = ""
    private var addressType = ""

    /**
     * In create mode the map is first centred on the chosen city and a Hidden event is sent. In
     * both modes the asynchronous load then starts.
     */
    init {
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
        // A kind such as "street", or an empty type left by a geocoder failure, blocks saving with
        // addressError even when some text is shown.
        if (screenModel.address.isEmpty() || addressType != "house")
            updateState(screenModel.copy(addressError = true))
        else {
            // A private house needs no flat; otherwise the flat must contain a digit.
            if (!screenModel.isPrivateHouse && !(screenModel.flat.isNotEmpty() && DIGIT_REGEX.matches(screenModel.flat)))
                // For example, flat "12A" passes because it contains a digit, while "A" or an
                // empty flat sets flatError unless the address is a private house.
                updateState(screenModel.copy(flatError = true))
            else {
                // Only the codes of the checked delivery options are sent to the server.
                val list =
                    screenModel.addParamsDelivery.filter { it.isChecked }.map { it.code }
                // A new address goes out with id 0. For a private house, flat, floor and entrance
                // are blanked but the intercom is kept. The coordinates come from the latitude and
                // longitude fields, not from positionOnMap.
                updateAddress(
                    AddressModel(
                        payload.addressId ?: 0, address = street,
                        isPrivateHouse = screenModel.isPrivateHouse,
                        flat = if (!screenModel.isPrivateHouse) screenModel.flat else "",
                        floor = if (!screenModel.isPrivateHouse) screenModel.floor else "",
                        entrance = if (!screenModel.isPrivateHouse) screenModel.entrance else "",
                        intercomCode = screenModel.intercom, addParamsDelivery = list, isDefault = screenModel.isDefault,
                        lat = latitude, lng = longitude
                    )
                )
            }
        }
    }

    private fun fetchRefs() {
        // The loading indicator wraps the call, and a failure goes to the generic handleError.
        scope.launch {
            showLoading()
            when (val result = getAddressRefsUseCase(Unit)) {
                is Outcome.Success -> onRefsLoaded(result.result)
                is Outcome.Failure -> handleError(result.error)
            }
            hideLoading()
        }
    }

    /**
     * This is the single entry point from the UI; each event maps to exactly one handler.
     */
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
            is OnPrivateHouseChecked -> setEditable(event.isPrivateHouse)
            is OnParamsChecked -> setOptionChecked(event.code, event.isChecked)
            is OnDefaultChecked -> setSaveAsDefault(event.isDefault)
            // These two are matched without is, so they are single objects rather than classes
            // carrying data.
            OnSearchStarted -> emitCoordinates()
            OnDismissed -> applyStatePoint()
        }
    }

    private fun emitCoordinates() {
        // Gives the search dialog the current text and coordinates to start from.
        screenEvents.value = AddressSearchState.SearchAddress(
            screenModel.address,
            LocationData(latitude, longitude)
        )
    }

    private fun requireDeliveryArea(cart: Cart): Cart {
        // A cart with a null or empty deliveryArea is treated as a failure, which
        // handleDeliveryError turns into a Loading event.
        if (cart.deliveryArea.isNullOrEmpty()) throw EmptyCartException()
        return cart
    }

    private fun applyStatePoint() {
        // When the search dialog is dismissed, the camera position snaps back to the last marker
        // and the coordinates follow it. Nothing changes if no marker was ever set.
        val point = screenModel.marker
        if (point != null) {
            updateState(
                screenModel.copy(
                    positionOnMap = LocationData(point.latitude, point.longitude)
                )
            )
            latitude = point.latitude
            longitude = point.longitude
        }
    }

    private fun onAddressAndRefsLoaded(address: Pair<AddressModel, AddressReferences>) {
        // The mapper builds the model from the loaded address and its references. The current
        // positionOnMap and marker are copied over on top of the mapper result.
        updateState(
            editAddressUiMapper.invoke(address.first, address.second).copy(
                positionOnMap = screenModel.positionOnMap,
                marker = screenModel.marker
            )
        )
        // The address text is then geocoded to place the marker and to fill street and
        // addressType.
        loadLocationIfEditing()
    }

    private fun onAddressByLocationLoaded(geoAddress: GeoAddress) {
        // A result whose kind is not "house" is shown as an address error at once, before any save
        // attempt.
        updateState(
            screenModel.copy(
                address = geoAddress.address,
                addressError = geoAddress.kind != "house"
            )
        )
        addressType = geoAddress.kind
        street = geoAddress.fullAddress
    }

    /**
     * Nothing is done when the option already has the requested screenModel, so repeated toggles do not
     * emit new screenModel.
     */
    private fun setOptionChecked(code: String, isChecked: Boolean) {
        if (hasCheckedOption(code, isChecked)) return
        updateState(
            screenModel.copy(
                addParamsDelivery = screenModel.addParamsDelivery.map {
                    // Only the option with the matching code changes. An unknown code leaves the
                    // list as it is, but a new state is still emitted.
                    return@map if (it.code == code) it.copy(isChecked = isChecked) else it
                }
            )
        )
    }

    private fun applyLocation(data: LocationData?) {
        // A null location is ignored, and the map and address stay as they were.
        if (data == null) return
        updateState(
            screenModel.copy(
                positionOnMap = data,
                marker = Point(data.latitude, data.longitude)
            )
        )
        latitude = data.latitude
        longitude = data.longitude
        // The text for the new point is then fetched by reverse geocoding.
        loadAddressByLocation(data.latitude, data.longitude)
    }

    private fun handleGeocoderError(e: Throwable) {
        when (e) {
            is InvalidResponseGeoCoderException -> {
                // An invalid geocoder reply clears the shown text, street and type, so a later
                // save fails with addressError. The coordinates and marker are kept.
                updateState(
                    screenModel.copy(
                        address = ""
                    )
                )
                addressType = ""
                street = ""
                logError(e)
                screenEvents.value = AddressSearchState.Failure
            }
            else -> handleError(e)
        }
    }

    private fun finishScreen() {
        router.exit()
    }

    private fun setComment(s: String) {
        // Each setter returns early on an equal value, so text that the UI echoes back does not
        // emit a redundant state.
        if (s == screenModel.intercom) return
        updateState(screenModel.copy(intercom = s))
    }

    private fun setSaveAsDefault(s: Boolean) {
        if (s == screenModel.isDefault) return
        updateState(
            screenModel.copy(
                isDefault = s
            )
        )
    }

    private fun navigateToDelivery(cart: Cart) {
        // The when covers every EntryPoint and picks the order screen to open; the fast-delivery
        // flows share PLANE_ORDER.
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
        // Only the partner entry point gets the partner delivery flow; every other entry point
        // uses DELIVERY.
        val flow = if (payload.flow == EntryPoint.PARTNER_DELIVERY)
            QuaneDexPayload.DeliveryFlow.PARTNER_DELIVERY
        else QuaneDexPayload.DeliveryFlow.DELIVERY
        // A null cityId, shopId or deliveryArea on the cart is passed on as an empty string.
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
        if (floor == screenModel.floor) return
        updateState(
            screenModel.copy(floor = floor)
        )
    }

    private fun setChosenCity(it: CityDetails) {
        setChosenCityUseCase(SetChosenCityUseCase.Params(it))
    }

    private fun openCatalogTab() {
        // The back stack is replaced with the main screen, and then the catalog tab is selected.
        router.newRootScreen(openMainScreen())
        mainTabsController.selectTab(MainTab.CATALOG)
    }

    private fun onPointAddressLoaded(address: PointAddress) {
        // Geocoding a saved address moves the marker, the camera position and the coordinates, and
        // sets street and kind, but leaves the shown address text alone.
        val point = address.point
        updateState(
            screenModel.copy(
                positionOnMap = LocationData(point.latitude, point.longitude),
                marker = Point(point.latitude, point.longitude)
            )
        )
        latitude = point.latitude
        longitude = point.longitude
        street = address.address
        addressType = address.kind
    }

    private fun checkEditMode(): Boolean {
        // Edit mode depends only on whether the payload carries an addressId.
        return payload.addressId != null
    }

    private fun onDeleteClicked() {
        // In create mode there is no id, so delete does nothing.
        payload.addressId?.run { deleteAddress(this) }
    }

    private fun setHouse(flat: String) {
        // flatError stays on only while it was already on and the field is still empty. Typing "5"
        // clears it.
        if (flat == screenModel.flat) return
        updateState(
            screenModel.copy(
                flat = flat,
                flatError = screenModel.flatError && flat.isEmpty()
            )
        )
    }

    /**
     * True when an option with this code is already in the requested checked state.
     */
    private fun hasCheckedOption(code: String, isChecked: Boolean) = screenModel.addParamsDelivery
        .find { it.code == code && it.isChecked == isChecked } != null

    private fun handleLocationError(e: Throwable) {
        when (e) {
            is InvalidResponseGeoCoderException -> {
                // Unlike handleGeocoderError, this resets the coordinates to 0.0 and keeps the
                // shown address text. Clearing street and addressType still makes a save fail with
                // addressError.
                latitude = 0.0
                longitude = 0.0
                street = ""
                addressType = ""
                logError(e)
                screenEvents.value = AddressSearchState.Failure
            }
            else -> handleError(e)
        }
    }

    private fun setEntrance(entrance: String) {
        if (entrance == screenModel.entrance) return
        updateState(screenModel.copy(entrance = entrance))
    }

    private fun onRefsLoaded(item: AddressReferences) {
        // Only the delivery options are taken from the mapped references.
        val addParamsDelivery = addressReferencesUiMapper.invoke(item).addParamsDelivery
        val location = screenModel.positionOnMap
        val point = screenModel.marker
        val _address = screenModel.address
        // A fresh model is built that keeps the shown address, camera position and marker. Every
        // other field falls back to its default, and delete is hidden.
        updateState(
            EditAddressModel(
                address = _address,
                addParamsDelivery = addParamsDelivery,
                isDeleteVisible = false,
                positionOnMap = location,
                marker = point
            )
        )
        loadLocationIfEditing()
    }

    private fun setEditable(isPrivateHouse: Boolean) {
        // Choosing a private house disables flat, floor and entrance and drops flatError, since no
        // flat is required then.
        if (isPrivateHouse == screenModel.isPrivateHouse) return
        updateState(
            screenModel.copy(
                flatError = false,
                flatIsEnabled = !isPrivateHouse,
                floorIsEnabled = !isPrivateHouse,
                entranceIsEnabled = !isPrivateHouse,
                isPrivateHouse = isPrivateHouse
            )
        )
    }

    private fun applyAddressSelection(result: SearchEditAddressDialogFragment.SearchAddressResult) {
        // The short text is shown and the formatted text is saved as street. addressError stays on
        // only if it was already on and the formatted text is empty; the kind is checked later,
        // when saving.
        updateState(
            screenModel.copy(
                address = result.shortAddress,
                addressError = screenModel.addressError && result.formattedAddress.isEmpty(),
                positionOnMap = LocationData(result.latitude, result.longitude),
                marker = Point(result.latitude, result.longitude)
            )
        )
        latitude = result.latitude
        longitude = result.longitude
        street = result.formattedAddress
        addressType = result.resultKind
    }

    private suspend fun refreshAddresses() {
        // The returned value is ignored; the call is made so that the stored address list reflects
        // the change.
        fetchAddressesUseCase(Unit)
    }

    private fun isCityChanged(cartCityId: String?, payloadCityId: String?) =
        !payloadCityId.isNullOrEmpty() && !cartCityId.isNullOrEmpty() && payloadCityId != cartCityId

    private fun handleUpdateResult(result: UpdateAddressResult) {
        // The cart is null in the EDIT flow because updateCartForMode skips the cart step there.
        val cart = result.updatedCart
        showWarning(cart?.warning)
        when (payload.flow) {
            // With a cart the order screen opens next. Without one, as in EDIT, the screen just
            // closes.
            EntryPoint.SELECT, EntryPoint.MAIN_SCREEN, EntryPoint.PARTNER_DELIVERY, EntryPoint.EDIT -> {
                if (cart != null) navigateToDelivery(cart)
                else router.exit()
            }
            // Fast delivery from the main flow goes to the catalog tab, and from the cart it goes
            // back and notifies the products controller.
            EntryPoint.FAST_DELIVERY -> openCatalogTab()
            EntryPoint.FAST_DELIVERY_CART -> openFastDeliveryCart()
        }
    }

    /**
     * A missing delivery address becomes an Empty event and a cart without a deliveryArea becomes
     * a Loading event. postValue is used, so these events are queued for the main thread.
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
        scope.launch {
            showLoading()
            // In edit mode the address and its references come from a single call.
            when (val result = getAddressAndRefsUseCase(GetAddressAndRefsUseCase.Params(addressId))) {
                is Outcome.Success -> onAddressAndRefsLoaded(result.result)
                is Outcome.Failure -> handleError(result.error)
            }
            hideLoading()
        }
    }

    private fun emitInitialized() {
        screenEvents.value = AddressSearchState.Hidden
    }

    private fun applyCityLocation() {
        // With no chosen city, or a city without coordinates, the map starts at 0.0, 0.0. Only
        // positionOnMap is set here, so no marker appears.
        val coordinates = getChosenCityUseCase(Unit)?.coordinates
        val latitude = coordinates?.lat ?: 0.0
        val longitude = coordinates?.lng ?: 0.0
        updateState(screenModel.copy(positionOnMap = LocationData(latitude, longitude)))
        this.latitude = latitude
        this.longitude = longitude
    }

    /**
     * Every change goes through here so the local screenModel and the flow exposed to the UI never
     * differ.
     */
    private fun updateState(value: EditAddressModel) {
        // The private copy is written first, so any handler that runs because of the emission
        // already reads the new model.
        screenModel = value
        stateFlow.value = value
    }

    /**
     * Every flow except EDIT binds the saved address to the cart; EDIT returns a result with no
     * cart.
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
        // This asks once for the last known location, which arrives through the callback in
        // observeLocationUpdates.
        observeLocationUpdates()
    }

    private fun getDeliveryCodeValue(): String? = when (payload.flow) {
        // The regular and partner flows use the delivery code and the fast flows use fast
        // delivery. EDIT has none, which is fine because it never updates the cart.
        EntryPoint.SELECT, EntryPoint.MAIN_SCREEN, EntryPoint.PARTNER_DELIVERY -> DeliveryCode.DELIVERY.serverValue
        EntryPoint.FAST_DELIVERY, EntryPoint.FAST_DELIVERY_CART -> DeliveryCode.FAST_DELIVERY.serverValue
        EntryPoint.EDIT -> null
    }

    private fun updateAddress(address: AddressModel) {
        scope.launch {
            showLoading()
            val result = try {
                // Edit mode updates the address and create mode adds it. In both cases the
                // returned id is the one used for the cart.
                val addressModifyModel = if (checkEditMode()) updateAddressUseCase(
                    UpdateAddressUseCase.Params(
                        address
                    )
                )
                else addAddressUseCase(AddAddressUseCase.Params(address))
                // The address list is refreshed before the cart is updated, so a later screen sees
                // the new address.
                refreshAddresses()
                // Anything thrown by the save, the refresh or the cart update ends up as a Failure
                // and is handled by handleDeliveryError.
                Outcome.success(updateCartForMode(addressModifyModel.id))
            } catch (e: Throwable) {
                Outcome.failure(e)
            }
            when (result) {
                is Outcome.Success -> handleUpdateResult(result.result)
                is Outcome.Failure -> handleDeliveryError(result.error)
            }
            hideLoading()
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

    private suspend fun updateCart(addressId: Int): UpdateAddressResult {
        val deliveryCode = getDeliveryCodeValue()
        val partnerCode = payload.partnerCode
        // The cart request carries only the address id, the delivery code and the partner code.
        val cart = Cart(addressId = addressId, deliveryArea = deliveryCode, partnerCode = partnerCode)
        val updatedCart = cartInteractor.setCart(cart = cart)
        // The server's cart must come back with a delivery area; otherwise EmptyCartException
        // stops the flow.
        requireDeliveryArea(updatedCart)
        // If the cart now belongs to another city than the payload's, that city becomes the chosen
        // city.
        return UpdateAddressResult(updateCityIfNeeded(updatedCart))
    }

    private fun loadAddressByLocation(latitude: Double, longitude: Double) {
        scope.launch {
            // Geocoding calls show no loading indicator and run alongside the user's edits.
            when (val result = getAddressByLocationUseCase(ReverseGeocodeUseCase.Params(latitude, longitude))) {
                is Outcome.Success -> onAddressByLocationLoaded(result.result)
                is Outcome.Failure -> handleGeocoderError(result.error)
            }
        }
    }

    private suspend fun updateCityIfNeeded(cart: Cart): Cart {
        // The cart itself is returned unchanged; only the chosen city is updated.
        if (!isCityChanged(cart.cityId, payload.cityId)) return cart
        val cityDetails = getCityDetailsUseCase(GetCityDetailsUseCase.Params(cart.cityId ?: ""))
        setChosenCity(cityDetails)
        return cart
    }

    private fun loadLocationByAddress(address: String) {
        scope.launch {
            when (val result = getLocationByAddressUseCase(GeocodeAddressUseCase.Params(address))) {
                is Outcome.Success -> onPointAddressLoaded(result.result)
                is Outcome.Failure -> handleLocationError(result.error)
            }
        }
    }

    private fun loadLocationIfEditing() {
        if (checkEditMode()) {
            // The shown address text is geocoded to place the marker for the edited address.
            loadLocationByAddress(screenModel.address)
        }
    }

    private fun deleteAddress(addressId: Int) {
        scope.launch {
            showLoading()
            val result = try {
                // On success the list is refreshed and the screen closes. This refresh runs
                // outside the try, unlike the one in updateAddress.
                deleteAddressUseCase(DeleteAddressUseCase.Params(addressId))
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
            hideLoading()
        }
    }

    private fun openFastDeliveryCart() {
        // The router goes back first, and then the products controller is told to fire its second
        // event.
        router.backTo(null)
        productsController.notifySecondEvent()
    }

    private fun onMapPointChanged(point: Point) {
        // A map tap moves only the marker and leaves positionOnMap alone, so the camera is not
        // forced to recentre. The tapped point then becomes the saved coordinates and is reverse
        // geocoded.
        updateState(
            screenModel.copy(
                marker = point
            )
        )
        latitude = point.latitude
        longitude = point.longitude
        loadAddressByLocation(point.latitude, point.longitude)
    }

    private fun observeLocationUpdates() {
        // The Mapper adapter turns the provider callback into a call to applyLocation.
        locationProvider.getLastLocation(object : Mapper<LocationData?, Unit> {
            override fun invoke(location: LocationData?) = applyLocation(location)
        })
    }

    /**
     * Gives the UI a read-only view, so only updateState can change the state.
     */
    fun getStateFlow() = stateFlow.asStateFlow()

    companion object {
        // Matches any text with at least one digit anywhere, such as "12A" or "к2"; "A" does not
        // match.
        private val DIGIT_REGEX = """.*\d.*""".toRegex()
    }

    /**
     * A null cart tells handleUpdateResult that no cart step happened.
     */
    private data class UpdateAddressResult(
        val updatedCart: Cart? = null
    )

    /**
     * Private failure raised when the updated cart has no delivery area; it is mapped to a Loading
     * event.
     */
    private class EmptyCartException : Throwable()
}
