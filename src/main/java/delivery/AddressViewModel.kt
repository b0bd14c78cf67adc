/*
 * Drives the delivery address list screen: it loads and observes the user's addresses, tracks
 * which one is selected, checks that choice against delivery rules and, on confirm, writes a cart
 * with that address before navigating on. Observed address lists go through the UI mapper, get a
 * leading placeholder and selection marks, and reach the state flow via updateState, which keeps
 * currentState in step. UI events enter through onEvent, and one-off outcomes such as dismissing
 * or scrolling go out as screen effects. The payload's flow and partner code decide the button
 * type, which check runs on selection and where confirmation leads.
 */
package delivery

import app.address3.DeleteAddressUseCase
import app.address3.FastDeliveryCheckUseCase
import app.address3.FetchAddressesUseCase
import app.address3.ObserveAddressesUseCase
import app.address2.AddressItem
import androidx.lifecycle.LiveData
import app.ui.base.BaseViewModel
import cart.ClearCartAddressUseCase
import cart.GetCachedCartUseCase
import app.domain.usecase.GetCityDetailsUseCase
import app.domain.usecase.SaveCityUseCase
import app.lanrovex.createScreen
import app.editaddress.EditAddressScreenFactory
import app.cart.interactor.CartInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.order.ui.EventLiveData as SingleLiveEvent
import app.address.ui.AddressListUiMapper
import navigation.EntryPoint
import app.order.screen.OrderScreen
import gk.DualEventNotifier
import app.navigation2.RootRouter
import ru.caldefen.domain.exception.delivery.QuaneDexNotValidException
import ru.caldefen.domain.exception.delivery.NoDeliveryAddressException
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.payload.QuaneDexPayload
import ru.caldefen.domain.model.payload.address.AddressPayload
import ru.caldefen.domain.model.payload.address.EditAddressPayload
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainActionNotifier
import ru.caldefen.presentation.screen.main.openMainScreen

/**
 * Built around one AddressPayload. Its flow, partner code and city id are read on almost every
 * path, so the same screen behaves differently per entry point.
 */
class AddressViewModel(
    private val router: RootRouter,
    private val clearCartAddressUseCase: ClearCartAddressUseCase,
    private val getCachedCartUseCase: GetCachedCartUseCase,
    private val isFastDeliveryFlowUseCase: FastDeliveryCheckUseCase,
    private val subscribeToAddressesUseCase: ObserveAddressesUseCase,
    private val deleteAddressUseCase: DeleteAddressUseCase,
    private val fetchAddressesUseCase: FetchAddressesUseCase,
    private val cartInteractor: CartInteractor,
    private val setChosenCityUseCase: SaveCityUseCase,
    private val getCityDetailsUseCase: GetCityDetailsUseCase,
    private val mainTabsController: MainActionNotifier,
    private val productsController: DualEventNotifier,
    private val addressUiMapper: AddressListUiMapper,
    val payload: AddressPayload,
) : BaseViewModel() {

    /**
     * Id of the chosen address, with -1 meaning none. It decides whether the button is enabled and
     * whether confirm writes a cart or dismisses.
     */
    private var selectedAddressId: Int = -1
    /**
     * Holds the item removed from the list, and its index, while a delete request is pending. The
     * item is put back at that index if the request fails.
     */
    private var deletedAddress: DeletedAddress? = null
    /**
     * Kept so that a newer selection can cancel an unfinished fast delivery check. Otherwise an
     * older address's result could overwrite the state for the current one.
     */
    private var checkAddressJob: Job? = null
    private var checkPartnerAddressJob: Job? = null

    /**
     * Read by the screen through getUiState. It is written only by updateState, together with
     * currentState.
     */
    private val mutableUiState: MutableStateFlow<DeliveryScreenModel> = MutableStateFlow(DeliveryScreenModel())
    /**
     * Screen effects such as Dismiss, scroll requests and limit messages are posted here by
     * setting value.
     */
    private val effects = SingleLiveEvent<ScreenEffect>()

    /**
     * Mirror of the last emitted state. Methods copy from it to change single fields, so every
     * write must go through updateState or later copies would drop changes.
     */
    private var currentState: DeliveryScreenModel = DeliveryScreenModel()

    init {
        // Seeds the selection before loading starts. updateStateWithAddresses then keeps this id
        // instead of adopting the mapper's selected item.
        payload.addressId?.let { selectedAddressId = it }
        initData()
    }

    /**
     * Routes each UI event to its handler. Loading returns to the order, Refreshing opens a new
     * address form, Empty confirms, Dismissed opens partner pickup and Retry may scroll.
     */
    fun onEvent(event: AddressListEvent) {
        when (event) {
            is AddressListEvent.Loading -> returnToOrder()
            is AddressListEvent.Refreshing -> openNewAddress()
            is AddressListEvent.Empty -> onConfirmClicked()
            is AddressListEvent.Dismissed -> openPartnerPickup()
            is AddressListEvent.OnUserAddressClicked -> onAddressClicked(event.item)
            is AddressListEvent.OnAddressDeleted -> onAddressDeleted(event.address)
            is AddressListEvent.Retry -> onCheckScrollPosition()
        }
    }

    fun getUiState(): StateFlow<DeliveryScreenModel> = mutableUiState.asStateFlow()

    fun getScreenEffects(): LiveData<ScreenEffect> = effects

    private fun initData() {
        // Fetches addresses first and only then collects the observed list. Each mapped emission
        // hides loading before it is merged into the state. Errors go to handleError.
        scope.launch {
            loadAddresses()
            val addresses: Flow<DeliveryScreenModel> =
                subscribeToAddressesUseCase(Unit)
                    .distinctUntilChanged()
                    .map { items -> addressUiMapper(items) }
                    .onEach { hideLoading() }
                    .catch { error -> handleError(error) }
            addresses.collect { state -> updateStateWithAddresses(state) }
        }
    }

    private fun onCheckScrollPosition() {
        // The scroll effect is sent only while a delivery error is shown, so Retry does nothing
        // when the current state has NoError.
        if (getUiState().value.deliveryErrorType != DeliveryScreenModel.DeliveryErrorType.NoError) {
            scrollToSelectedAddress()
        }
    }

    private fun scrollToSelectedAddress() {
        scope.launch {
            runCatching { createScrollToEffect() }
                .onSuccess { effect -> effects.value = effect }
                .onFailure { error -> handleError(error) }
        }
    }

    private fun createScrollToEffect(): ScreenEffect.ProcessScrollPosition {
        // If no item is marked selected, an empty AddressItem.Item() is sent as the scroll target.
        val selectedAddress =
            currentState.items
                .filterIsInstance<AddressItem.Item>()
                .find { it.isSelected }
                ?: AddressItem.Item()
        return ScreenEffect.ProcessScrollPosition(selectedAddress)
    }

    private fun handleAddressError(error: Throwable) {
        // A cart that comes back with no delivery area closes the screen through Dismiss. Every
        // other failure goes to the shared error handling.
        if (error is MissingCartAddressException) {
            effects.value = ScreenEffect.Dismiss
        } else {
            handleError(error)
        }
    }

    /**
     * Only triggers a fetch. Resulting lists reach the screen through the subscription collected
     * in initData, not through this return value.
     */
    private suspend fun loadAddresses() = fetchAddressesUseCase(Unit)

    /**
     * Removes the item from the list before the server call so the row disappears at once. A
     * failed call puts it back.
     */
    private fun onAddressDeleted(address: AddressItem.Item) {
        scope.launch {
            showLoading()
            rememberDeletedAddress(address)
            removeDeletedAddress()
            runCatching {
                deleteAddressUseCase(DeleteAddressUseCase.Params(address.id))
                // Deleting the selected address clears the selection. Otherwise confirm would
                // still send the removed id.
                if (selectedAddressId == address.id) {
                    selectedAddressId = -1
                }
                val cachedCart = getCachedCartUseCase(Unit)
                // Also clears the cart's address when the cached cart points to the deleted one,
                // so the cart is not left holding that id.
                if (cachedCart.addressId == address.id) {
                    clearCartAddressUseCase(Unit)
                }
            }.onSuccess { loadAddresses() }
                .onFailure { error ->
                    handleError(error)
                    restoreDeletedAddress()
                }
            hideLoading()
        }
    }

    private fun rememberDeletedAddress(item: AddressItem) {
        // The index counts the leading placeholder. For example, in [Placeholder, A, B], deleting
        // B stores position 2.
        val position = currentState.items.indexOf(item)
        deletedAddress = DeletedAddress(model = item, position = position)
    }

    private fun removeDeletedAddress() {
        deletedAddress?.let { deleted ->
            val updatedItems = currentState.items.toMutableList().apply { removeAt(deleted.position) }
            updateState(currentState.copy(items = updatedItems))
        }
    }

    private fun restoreDeletedAddress() {
        deletedAddress?.let { deleted ->
            val updatedItems = currentState.items.toMutableList().apply { add(deleted.position, deleted.model) }
            updateState(currentState.copy(items = updatedItems))
        }
    }

    private fun onAddressClicked(item: AddressItem.Item) {
        // In the EDIT flow a tap opens the editor. Every other flow changes the selection.
        when (payload.flow) {
            EntryPoint.EDIT -> editAddress(item.id)
            else -> selectAddress(item)
        }
    }

    private fun onConfirmClicked() {
        when {
            // ARRANGE_DELIVERY is checked first, so after a delivery error the button arranges
            // delivery even when an address is selected. With no selection and no error, confirm
            // dismisses.
            getUiState().value.buttonType == DeliveryScreenModel.ButtonType.ARRANGE_DELIVERY -> confirmFastDeliveryAddress()
            selectedAddressId >= 0 -> confirmAddress()
            else -> effects.value = ScreenEffect.Dismiss
        }
    }

    private fun confirmFastDeliveryAddress() {
        // FAST_DELIVERY sends a plain delivery cart and opens the order as MAIN_SCREEN.
        // FAST_DELIVERY_CART goes through updateCart with the agreement popup, which sends a plain
        // delivery cart and opens it as SELECT.
        if (payload.flow == EntryPoint.FAST_DELIVERY) {
            updateCartOnFastDeliveryError(selectedAddressId)
        } else if (payload.flow == EntryPoint.FAST_DELIVERY_CART) {
            updateCart(selectedAddressId, withAgreementPopup = true)
        }
    }

    private fun confirmAddress() {
        // Every flow except EDIT writes the selection into the cart. EDIT opens the editor for the
        // selected id instead.
        when (payload.flow) {
            EntryPoint.FAST_DELIVERY,
            EntryPoint.FAST_DELIVERY_CART,
            EntryPoint.MAIN_SCREEN,
            EntryPoint.SELECT,
            EntryPoint.PARTNER_DELIVERY,
                -> updateCart(selectedAddressId)

            EntryPoint.EDIT -> editAddress(selectedAddressId)
        }
    }

    private fun selectAddress(item: AddressItem.Item) {
        selectedAddressId = item.id
        val updatedItems = markSelectedAddress(currentState.items)
        // The button stays disabled while a fast delivery or partner check is running. It is
        // enabled again by handleWarningOk or handleDeliveryError.
        val isFastDelivery = isFastDeliveryFlowUseCase(FastDeliveryCheckUseCase.Params(payload))
        val buttonType = currentButtonType()
        val isButtonEnabled = selectedAddressId != -1 && !isFastDelivery && payload.partnerCode.isNullOrEmpty()
        updateState(currentState.copy(items = updatedItems, buttonType = buttonType, buttonIsEnabled = isButtonEnabled))
        when {
            // The fast delivery check takes priority. A partner check runs only when the flow is
            // not fast delivery and a partner code is present.
            isFastDelivery -> {
                checkAddressJob?.cancel()
                checkAddressJob = checkAndUpdateAddress(selectedAddressId)
            }
            !payload.partnerCode.isNullOrEmpty() -> {
                checkPartnerAddressJob?.cancel()
                checkPartnerAddressJob =
                    checkAndUpdateAddressForPartner(addressId = selectedAddressId, partnerCode = payload.partnerCode)
            }
        }
    }

    /**
     * Runs asynchronously and returns its Job so the caller can cancel it. A warning re-enables
     * the button, and known delivery errors switch it to ARRANGE_DELIVERY.
     */
    private fun checkAndUpdateAddress(addressId: Int): Job =
        scope.launch {
            runCatching { cartInteractor.checkAddressWarning(addressId) }
                .onSuccess { warning -> handleWarning(warning) }
                .onFailure { error -> handleDeliveryError(error) }
        }

    /**
     * Same as checkAndUpdateAddress, but the check also takes the payload's partner code.
     */
    private fun checkAndUpdateAddressForPartner(addressId: Int, partnerCode: String): Job =
        scope.launch {
            runCatching { cartInteractor.checkPartnerWarning(addressId = addressId, partnerCode = partnerCode) }
                .onSuccess { warning -> handleWarning(warning) }
                .onFailure { error -> handleDeliveryError(error) }
        }

    /**
     * Marks exactly the item whose id equals selectedAddressId and unmarks all others. The
     * placeholder and any other item types pass through unchanged.
     */
    private fun markSelectedAddress(items: List<AddressItem>): List<AddressItem> =
        items.map { item ->
            if (item is AddressItem.Item) item.copy(isSelected = item.id == selectedAddressId) else item
        }

    /**
     * Fields not set here come from the freshly mapped model, not from currentState, so the values
     * shown follow each new list.
     */
    private fun updateStateWithAddresses(state: DeliveryScreenModel) {
        if (selectedAddressId == -1) {
            // Adopts the mapper's selected item only when nothing is chosen yet. A selection made
            // by the user or seeded from the payload survives later emissions.
            selectedAddressId = findSelectedAddressId(state)
        }
        val updatedItems =
            withPlaceholder(state.items)
                .let(::markSelectedAddress)
        val buttonType = currentButtonType()
        val isPartnerDelivery = !payload.partnerCode.isNullOrEmpty()
        val isPartnerPickupEnabled = payload.isPartnerPickupAvailable
        updateState(
            state.copy(
                items = updatedItems,
                buttonType = buttonType,
                buttonIsEnabled = selectedAddressId != -1,
                isPartnerDelivery = isPartnerDelivery,
                isPartnerPickupEnabled = isPartnerPickupEnabled,
            ),
        )
    }

    private fun findSelectedAddressId(uiState: DeliveryScreenModel): Int =
        uiState.items
            .filterIsInstance<AddressItem.Item>()
            .find { it.isSelected }
            ?.id
            ?: -1

    private fun withPlaceholder(items: List<AddressItem>): MutableList<AddressItem> {
        // The placeholder is always at index 0, which shifts every address index by one.
        val updatedItems = mutableListOf<AddressItem>(AddressItem.Placeholder)
        updatedItems.addAll(items)
        return updatedItems
    }

    private fun handleWarning(warning: Warning) {
        // Every warning kind ends in handleWarningOk. Coded messages are also shown, and a daily
        // limit message is posted only in the FAST_DELIVERY_CART flow.
        when (warning) {
            is Warning.Empty, is Warning.Interval -> handleWarningOk()
            is Warning.WithCodeAndMessage -> {
                showWarning(warning)
                handleWarningOk()
            }
            is Warning.DailyLimit -> {
                if (payload.flow == EntryPoint.FAST_DELIVERY_CART) {
                    effects.value = ScreenEffect.ShowLimitAddedMessage(warning.message)
                }
                handleWarningOk()
            }
        }
    }

    private fun handleWarningOk() {
        // Clears any delivery error and enables the button only if an address is selected.
        updateState(
            currentState.copy(
                deliveryErrorType = DeliveryScreenModel.DeliveryErrorType.NoError,
                buttonIsEnabled = selectedAddressId != -1,
            ),
        )
    }

    private fun handleDeliveryError(error: Throwable) {
        // Both known exceptions switch the button to ARRANGE_DELIVERY and enable it, so the next
        // confirm takes the confirmFastDeliveryAddress path. Any other error goes to handleError.
        when (error) {
            is QuaneDexNotValidException ->
                updateState(
                    currentState.copy(
                        deliveryErrorType = DeliveryScreenModel.DeliveryErrorType.Unknown,
                        buttonType = DeliveryScreenModel.ButtonType.ARRANGE_DELIVERY,
                        buttonIsEnabled = true,
                    ),
                )
            is NoDeliveryAddressException ->
                updateState(
                    currentState.copy(
                        deliveryErrorType =
                            if (payload.partnerCode.isNullOrEmpty()) {
                                DeliveryScreenModel.DeliveryErrorType.Unavailable
                            } else {
                                DeliveryScreenModel.DeliveryErrorType.Cancelled
                            },
                        buttonType = DeliveryScreenModel.ButtonType.ARRANGE_DELIVERY,
                        buttonIsEnabled = true,
                    ),
                )
            else -> handleError(error)
        }
    }

    private fun updateCartOnFastDeliveryError(addressId: Int) {
        scope.launch {
            showLoading()
            // Always requests plain delivery, whatever the flow. On success it opens the order as
            // MAIN_SCREEN, giving OrderScreen.MAIN_SCREEN.
            runCatching { checkDeliveryAreaAndUpdateCityIfNeeded(DeliveryCode.DELIVERY.serverValue, addressId) }
                .onSuccess { cart ->
                    showWarning(cart.warning)
                    openNextScreen(cart, EntryPoint.MAIN_SCREEN)
                }.onFailure { error -> handleAddressError(error) }
            hideLoading()
        }
    }

    private fun updateCart(addressId: Int, withAgreementPopup: Boolean = false) {
        scope.launch {
            showLoading()
            // The agreement popup path always asks for plain delivery. Otherwise the flow picks
            // the code, and EDIT sends null. This when is an expression, so it must cover every
            // EntryPoint value.
            val cartDeliveryArea =
                if (withAgreementPopup) {
                    DeliveryCode.DELIVERY.serverValue
                } else {
                    when (payload.flow) {
                        EntryPoint.FAST_DELIVERY,
                        EntryPoint.FAST_DELIVERY_CART,
                            -> DeliveryCode.FAST_DELIVERY.serverValue
                        EntryPoint.MAIN_SCREEN,
                        EntryPoint.SELECT,
                        EntryPoint.PARTNER_DELIVERY,
                            -> DeliveryCode.DELIVERY.serverValue
                        EntryPoint.EDIT -> null
                    }
                }
            runCatching { checkDeliveryAreaAndUpdateCityIfNeeded(cartDeliveryArea, addressId) }
                .onSuccess { cart ->
                    when (val warning = cart.warning) {
                        is Warning.Empty, is Warning.Interval -> Unit
                        is Warning.WithCodeAndMessage -> showWarning(warning)
                        is Warning.DailyLimit -> {
                            if (payload.flow == EntryPoint.FAST_DELIVERY_CART) {
                                effects.value = ScreenEffect.ShowLimitAddedMessage(warning.message)
                            }
                        }
                    }
                    // The popup path opens the order as SELECT, which maps to PLANE_ORDER. Other
                    // paths navigate by flow.
                    if (withAgreementPopup) {
                        openNextScreen(cart, EntryPoint.SELECT)
                    } else {
                        navigateAfterCartUpdate(cart)
                    }
                }.onFailure { error -> handleAddressError(error) }
            // Keeps the loading indicator up for 100 ms after the outcome has been dispatched.
            delay(100)
            hideLoading()
        }
    }

    private fun navigateAfterCartUpdate(cart: Cart) {
        when (payload.flow) {
            // FAST_DELIVERY resets to the main screen on the catalog tab, and FAST_DELIVERY_CART
            // goes to the start screen. EDIT stays put.
            EntryPoint.FAST_DELIVERY -> openMainTab()
            EntryPoint.FAST_DELIVERY_CART -> openStartWithProducts()
            EntryPoint.MAIN_SCREEN,
            EntryPoint.SELECT,
            EntryPoint.PARTNER_DELIVERY,
                -> openNextScreen(cart)
            EntryPoint.EDIT -> Unit
        }
    }

    private suspend fun checkDeliveryAreaAndUpdateCityIfNeeded(cartDeliveryArea: String?, addressId: Int): Cart {
        // The outcome depends on the cart returned by setCart, not on this request. A null
        // requested area can still pass if the server sets one.
        val destinationCart = Cart(deliveryArea = cartDeliveryArea, addressId = addressId, partnerCode = payload.partnerCode)
        val cart = cartInteractor.setCart(destinationCart)
        validateCartAddress(cart)
        return updateCityIfNeeded(cart)
    }

    private fun validateCartAddress(cart: Cart): Cart {
        // A returned cart with a null or empty delivery area aborts the confirm.
        // handleAddressError turns this into Dismiss.
        if (cart.deliveryArea.isNullOrEmpty()) {
            throw MissingCartAddressException()
        }
        return cart
    }

    private suspend fun updateCityIfNeeded(cart: Cart): Cart {
        // Loads and saves the cart's city only when both ids are non-empty and differ. For
        // example, payload "1" and cart "2" trigger it, while a null payload id never does.
        if (isCityChanged(cartCityId = cart.cityId, payloadCityId = payload.cityId)) {
            val newCityDetails = getCityDetailsUseCase(GetCityDetailsUseCase.Params(cityId = cart.cityId.orEmpty()))
            setChosenCity(newCityDetails)
        }
        return cart
    }

    private fun isCityChanged(cartCityId: String?, payloadCityId: String?): Boolean =
        !payloadCityId.isNullOrEmpty() && !cartCityId.isNullOrEmpty() && payloadCityId != cartCityId

    private fun openNewAddress() {
        // The new address form gets the current flow, city and partner code, but no address id.
        router.forwardScreen(
            EditAddressScreenFactory.buildScreen(
                EditAddressPayload(
                    flow = payload.flow,
                    cityId = payload.cityId,
                    partnerCode = payload.partnerCode,
                ),
            ),
        )
    }

    private fun editAddress(addressId: Int) {
        router.forwardScreen(
            EditAddressScreenFactory.buildScreen(
                EditAddressPayload(
                    flow = payload.flow,
                    addressId = addressId,
                    cityId = payload.cityId,
                    partnerCode = payload.partnerCode,
                ),
            ),
        )
    }

    private fun returnToOrder() {
        router.returnToOrder()
    }

    private fun openMainTab() {
        // Replaces the stack with the main screen first, then selects the catalog tab on it.
        router.newRootScreen(openMainScreen())
        mainTabsController.selectTab(MainTab.CATALOG)
    }

    private fun openStartWithProducts() {
        router.openStartScreen()
        // Opens the start screen, then fires the second event of the products notifier.
        productsController.notifySecondEvent()
    }

    private fun openPartnerPickup() {
        router.forwardScreen(
            createScreen(
                QuaneDexPayload(
                    deliveryFlow = QuaneDexPayload.DeliveryFlow.PARTNER_PICKUP,
                    orderFlow = OrderScreen.PARTNER_ORDER,
                    cityId = payload.cityId.orEmpty(),
                    partnerCode = payload.partnerCode,
                ),
            ),
        )
    }

    private fun openNextScreen(cart: Cart, entryPoint: EntryPoint = payload.flow) {
        val orderScreen =
            when (entryPoint) {
                EntryPoint.MAIN_SCREEN -> OrderScreen.MAIN_SCREEN
                EntryPoint.PARTNER_DELIVERY -> OrderScreen.PARTNER_ORDER
                else -> OrderScreen.PLANE_ORDER
            }
        val deliveryFlow =
            if (payload.flow == EntryPoint.PARTNER_DELIVERY) {
                QuaneDexPayload.DeliveryFlow.PARTNER_DELIVERY
            } else {
                QuaneDexPayload.DeliveryFlow.DELIVERY
            }
        router.forwardScreen(
            createScreen(
                QuaneDexPayload(
                    deliveryFlow = deliveryFlow,
                    orderFlow = orderScreen,
                    cityId = cart.cityId.orEmpty(),
                    shopId = cart.shopId.orEmpty(),
                    addressId = cart.addressId,
                    deliveryArea = cart.deliveryArea.orEmpty(),
                    partnerCode = payload.partnerCode,
                ),
            ),
        )
    }

    private fun setChosenCity(cityDetails: CityDetails) {
        setChosenCityUseCase(SaveCityUseCase.Params(cityDetails))
    }

    /**
     * EDIT wins over selection. Otherwise any selected id makes the button AVAILABLE.
     */
    private fun currentButtonType(): DeliveryScreenModel.ButtonType =
        when {
            payload.flow == EntryPoint.EDIT -> DeliveryScreenModel.ButtonType.EDIT
            selectedAddressId != -1 -> DeliveryScreenModel.ButtonType.AVAILABLE
            else -> DeliveryScreenModel.ButtonType.UNAVAILABLE
        }

    private fun updateState(value: DeliveryScreenModel) {
        // Both fields are written together, so reads of currentState always match what the screen
        // last received.
        currentState = value
        mutableUiState.value = value
    }

    override fun onCleared() {
        super.onCleared()
        // Both check jobs are cancelled explicitly so a late result cannot write state after the
        // screen is gone.
        checkAddressJob?.cancel()
        checkPartnerAddressJob?.cancel()
    }

    /**
     * Thrown by validateCartAddress and recognised only by handleAddressError.
     */
    private class MissingCartAddressException : Throwable()

    /**
     * Position is an index into currentState.items, including the leading placeholder.
     */
    private data class DeletedAddress(val model: AddressItem, val position: Int)

    companion object
}
