/*
 * Holds this screen's state and turns domain results into dialog commands: some are set on the
 * injected uiState single-shot event, others are emitted on the eventBus. Popups are chosen by
 * findSuitablePopup, which may ask the update check first; toPopupState then gives each popup a
 * display delay, and emitPopupEvent sends it tagged with scanAndGoId. Cart changes go through
 * onCartUpdated, which runs its comparisons before updateFromCart is called. The mutable cart,
 * session and location fields are shared by these methods, and resetSession clears them.
 */
package ru.caldefen.presentation.screen.caldefen

import app.ui.base.BaseViewModel
import app.domain.usecase.CheckBannerUpdateUseCase
import app.domain.usecase.CityByLocationUseCase
import app.domain.usecase.GeoLocationUseCase
import app.domain.usecase.GetChosenCityUseCase
import app.domain.usecase.SaveCityUseCase
import app.order.ui.ItemType
import app.order.ui.PopupUiModel
import app.order.ui.SingleLiveEvent
import app.dalritra.SpecialProductUiModel
import app.cart2.ComboInteractor
import app.mapper3.CityMapper
import app.evrotor.TapRecommendationEvroTorUseCase
import app.usecase.common.CheckUserAccessUseCase
import app.usecase2.GetUserUnreadDiscountsCountUseCase
import app.shop.utils.MeasureFormatter
import app.galberen.DisplayFactorMapper
import cart.ClearCartUseCase
import cities.Cities
import events.EventBus
import result.Result
import gk.DualEventNotifier
import gk.SponsorNotifier
import gk.TriggerNotifier
import ru.caldefen.common.domain.exception.location.LocationException
import ru.caldefen.common.domain.exception.systemservices.SystemServicesUnavailableException
import ru.caldefen.domain.exception.EmptyQrCodeException
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogArgs
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.user.User
import ru.caldefen.presentation.model.AddProductParams
import kotlinx.coroutines.Job
import app.feature.AuthState
import kotlinx.coroutines.launch

/**
 * Implements three notifier listener interfaces, so those notifiers can call back into this
 * object. Dialog commands set on uiState reach whoever observes that same injected instance.
 */
internal class CaldeFenViewModel(
    private val cityDetailsUseCase: GetChosenCityUseCase,
    private val repository: SaveCityUseCase,
    private val cartRepository4: GeoLocationUseCase,
    private val configProvider: CityByLocationUseCase,
    private val storage: SelectFactorUseCase,
    private val cartRepository5: GetSelectedCategoryUseCase,
    private val scope3: CheckUserAccessUseCase,
    private val errorHandler: GetBannersCaldeFenScreenUseCase,
    private val checkBannerUpdateUseCase: CheckBannerUpdateUseCase,
    private val categoriesUseCase: CityMapper,
    private val cartRepository2: ClearCartUseCase,
    private val cartAvailableItemsFilter: ScanAndGoScreenResetUseCase,
    private val listenerRegistry: TriggerNotifier,
    private val linkResolver: TapRecommendationEvroTorUseCase,
    private val cartRepository: CombineCartDependentDataUseCase,
    private val comboInteractor: ComboInteractor,
    private val eventBus: EventBus,
    private val deepLinkHandler: MeasureFormatter,
    private val addProductToCartUseCase: GetChecksCountUseCase,
    private val authController: ReserveProductUseCase,
    private val bannerRepository2: GetUserUnreadDiscountsCountUseCase,
    private val dateFormatter: DisplayFactorMapper,
    private val dalriTraExitCase: ru.caldefen.domain.usecase.dalritra.DalriTraExitUseCase,
    private val dalriTraArrivalCase: ru.caldefen.domain.usecase.dalritra.DalriTraArrivalUseCase,
    private val errorMessageDeprecated: DeliveryDateUseCase,
    private val uiState: SingleLiveEvent<DialogCommand>,
) : BaseViewModel(), SponsorNotifier.Listener, TriggerNotifier.Listener, DualEventNotifier.Listener {

    private var cartJob: Job? = null

    private var scanAndGoJob: Job? = null

    // Set to null by resetSession only when isReady() holds.
    private var cartId: String? = null

    // Used as the cart id of popup dialog events.
    private var scanAndGoId: String? = null

    // Passed to the combo interactor when the cart is cleaned before adding products.
    private var locationName: String? = null

    private var promoCode: String? = null

    // resetSession always sets this back to false.
    private var isNetworkRequesting: Boolean = false

    private var successAction: Runnable? = null

    // Null after resetSession, even when isReady() is false.
    private var cartAvailableItems: List<CartProduct>? = null

    private var isInitialized: Boolean = false

    private fun addSelectedProduct(product: SpecialProductUiModel) {
        // displayFactor goes through dateFormatter from the per-100 flag and is then converted to
        // Double. measureType is parsed from the measure title text.
        checkIqosDialogNeeded(
            AddProductParams(
                productId = product.id2,
                isAvailable = product.isAvailable,
                isPm = product.isPmProduct,
                displayFactor = dateFormatter.toDisplayFactor(product.isDispPer100).toDouble(),
                measure = product.currentMeasure,
                measureType = deepLinkHandler.parseMeasureType(product.measureTypeTitle),
            )
        )
    }

    private fun updateCategories(cities: Cities) {
        // The city list is mapped through categoriesUseCase before the location dialog is set on
        // uiState.
        val cityUiModels = categoriesUseCase(cities.items)
        uiState.value = DialogCommand.ShowLocationDialog(cityUiModels)
    }

    // An app update popup is used only when the update check approves it;
    // otherwise the first popup of any other type is taken.
    private suspend fun findSuitablePopup(popups: List<PopupUiModel>): PopupData? {
        // Only the first app update popup is considered; later ones are ignored.
        val version = popups.firstOrNull { it.popupType == ItemType.APP_UPDATE_TYPE }
        // The update check is executed only when such a popup exists, because && short-circuits on
        // null.
        val isVersionOk = version != null &&
            checkBannerUpdateUseCase
                .execute(CheckBannerUpdateUseCase.Params(version.version))

        // Example: for [APP_UPDATE, IMAGE] with a failed check, IMAGE is taken. For [APP_UPDATE]
        // alone with a failed check, the function returns null.
        val targetPopup = if (isVersionOk) {
            version
        } else {
            popups.firstOrNull { it.popupType != ItemType.APP_UPDATE_TYPE }
        } ?: return null

        // Among text popups the first one in sort order is shown.
        val finalPopup = if (targetPopup.popupType == ItemType.TEXT_TYPE) {
            // This list holds at least targetPopup itself, so first() always has an element.
            popups.filter { it.popupType == ItemType.TEXT_TYPE }
                .sortedWith(PopupSortComparator())
                .first()
        } else {
            targetPopup
        }

        // An UNDEFINED popup yields null, so the caller treats it as having no suitable popup.
        return when (finalPopup.popupType) {
            ItemType.TEXT_TYPE,
            ItemType.PRODUCT_TYPE,
            ItemType.IMAGE_TYPE,
            ItemType.PROMO_CODE_TYPE,
            ItemType.APP_UPDATE_TYPE -> toPopupState(finalPopup)
            ItemType.UNDEFINED -> null
        }
    }

    private fun onCancelZalmeLiaSession() {
        coroutineScope.launch {
            updateCartAndPromoCode()
            // A failed clear is only reported and does not stop the steps that follow.
            when (val result = cartRepository2(Unit)) {
                is Result.Success -> Unit
                is Result.Failure -> showError(result.error)
            }
            // Runs after the clear whatever its result was.
            singleReqWithParseSession()
        }
    }

    private fun showLocationError(e: Throwable) {
        // Other throwable types show nothing here.
        when (e) {
            is SystemServicesUnavailableException -> {
                uiState.value = DialogCommand.ShowSystemServicesUnavailableDialog(e.message)
            }

            is LocationException -> {
                handleError(e)
            }
        }
        // Called for every error type, after any dialog or handling above.
        fetchDefaultLocation()
    }

    private fun toPopupState(popup: PopupUiModel): PopupData {
        // Product-of-day popups always get a 0 delay. Other popups use their own delay, and a null
        // delay becomes 0; for example, a delay of 5 gives 5L.
        val coldBoot = isProductOfDayPopup(popup)
        return PopupData(
            popupUi = popup,
            delay = if (coldBoot) 0L else popup.delay?.toLong() ?: 0L,
        )
    }

    private fun onCartUpdated(cart: Cart) {
        // Both flags are read before updateFromCart(cart) runs.
        val isNewId = isCartIdChanged(cart)
        val productsChanged = hasCartProductsChanged(cart)

        updateFromCart(cart)

        // A new id takes precedence: when both the id and the products changed, only
        // updateCartDependentData runs.
        if (isNewId) {
            updateCartDependentData()
        } else if (productsChanged) {
            updateCartProducts()
        }
    }

    private fun onCartStateChanged(state: AuthState) {
        when (state) {
            is AuthState.Authorized -> setFilterIndex(state.user.discountsNew)
            AuthState.Unauthorized, AuthState.Guest -> setFilterIndex(0)
        }
    }

    private fun buildCardInfo(user: User): Pair<String, Double> {
        // A null or blank card number throws EmptyQrCodeException. Its message carries only
        // whether xmlId is null or empty.
        if (user.cardNumber.isNullOrBlank()) {
            throw EmptyQrCodeException("Card not valid, user is empty: ${user.xmlId.isNullOrEmpty()}")
        }
        // Pairs the card number with the user's bonus balance.
        return user.cardNumber to user.bonuses
    }

    private fun resetSession() {
        isNetworkRequesting = false
        cartAvailableItems = null
        promoCode = null

        // The ids and location are cleared, and dependent data is reloaded, only when isReady() is
        // true.
        if (isReady()) {
            cartId = null
            scanAndGoId = null
            locationName = null

            updateCartDependentData()
        }
    }

    private fun showRateOrderDialog(args: RateOrderDialogArgs?) {
        // Null args and ZALMELIA deliveries show no rating dialog.
        if (args != null && args.type != DeliveryCode.ZALMELIA.serverValue) {
            eventBus.emit(DialogCommand.ShowRateOrderDialog(args))
        }
    }

    private fun getCurrentCity(): CityDetails {
        return cityDetailsUseCase(Unit)
    }

    private fun onCleaningCartAndAddGalbeRenClicked(
        galberen: GalbeRenProduct,
        car: GalbeRenProduct
    ) {
        coroutineScope.launch {
            // On success the products are added with false as the third argument. On failure the
            // error goes to caldeFenErrorHandler and nothing is added.
            when (val result = comboInteractor(ComboInteractor.Params(locationName))) {
                is Result.Success -> addGalbeRen(galberen, car, false)
                is Result.Failure -> caldeFenErrorHandler(result.error)
            }
        }
    }

    private fun emitPopupEvent(popup: PopupUiModel) {
        // A null scanAndGoId is sent as an empty id.
        val cartId = scanAndGoId ?: ""
        val event = DialogCommand.ShowPopupDialog(cartId, popup)

        // Any type not listed, such as UNDEFINED, emits nothing.
        when (popup.popupType) {
            ItemType.TEXT_TYPE,
            ItemType.PRODUCT_TYPE,
            ItemType.IMAGE_TYPE,
            ItemType.PROMO_CODE_TYPE,
            ItemType.APP_UPDATE_TYPE -> eventBus.emit(event)
            else -> {}
        }
    }

    private companion object
}
