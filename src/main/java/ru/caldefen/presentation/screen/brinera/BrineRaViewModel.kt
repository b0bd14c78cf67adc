package ru.caldefen.presentation.screen.brinera

import accordion.AccordionItemUiModel
import accordion.AccordionUiModel
import app.preferences.GetFlagUseCase
import app.preferences.SetFlagUseCase
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.LiveData
import auth.IsLoggedInUseCase
import app.auth.ObserveAuthorizationUseCase
import banner.RegistrationFormData
import banner.SelectedOrderType
import app.banner7.BrineRaDetails
import app.actions.ScreenAction
import app.actions.ScreenEvent
import bannerscreen.ScreenEventState
import app.ui.base.BaseViewModel
import ui.galberen.GalbeRenUiModel
import basket.CartParams
import cart.CartResult
import basket.CartState
import cart.isChangedBy
import cart.isFilled
import cart.toCartParams
import city.GetChosenCityUseCase
import app.domain.usecase.HasSavedCityUseCase
import app.domain.usecase.ObserveSavedCityUseCase
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import combosets.ComboSetsUiModel
import feedback.feedbackScreen
import file.FileSize
import urifile.FileInfoUseCase
import form.ui.FormUiModel
import app.giftcard.usecase.FeatureFlagUseCase
import info.infoScreen
import app.cart.interactor.CartInteractor
import app.talbeno.GetTalriLioStatusUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.parcelize.Parcelize
import livedata.SingleLiveEvent
import mapper.SpecialProductsMapper
import app.shop.utils.MeasureFormatter
import app.navigation2.RootRouter
import navigation.Screens
import navlink.NavigationLink
import linktype.NavigationLinkType
import nonauthorized.nonAuthorizedScreen
import cart.CartValidationUseCase
import cart.ClearCartUseCase
import cart.ObserveCartUseCase
import app.popup.model.PopupBannerUiModel
import product.productScreen
import products.FavoritesController
import app.promo2.PromoItemUiModel
import result.Result
import app.evrotor.AddToBasketEvroTorUseCase
import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.analytics.AnalyticsLocation
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.domain.exception.FileSizeException
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogArgs
import ru.caldefen.domain.feature.featurepackage.store.FeedbackArgs
import ru.caldefen.domain.feature.qrcode.store.QrCodeArgs
import ru.caldefen.domain.feature.qrcode.store.QrCodeButton
import ru.caldefen.domain.feature.shops.store.ShopsArgs
import ru.caldefen.domain.feature.videoplayer.store.VideoPlayerArgs
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.domain.model.payload.ShipmentMethodPayload
import ru.caldefen.domain.model.payload.banner.BrineRaPayload
import ru.caldefen.domain.model.user.User
import ru.caldefen.presentation.model.AddProductParams
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainActionNotifier
import ru.caldefen.presentation.screen.main.NavigationLinkDispatcher
import ru.caldefen.presentation.view.brinera.RegistrationFormView
import shipment.shipmentMethodScreen
import shops.shopsScreen
import app.shops2.GetBrineRaScreenUseCase
import app.shops2.IsFeatureEnabledUseCase
import app.shops2.SendBrineRaFormUseCase
import app.dalritra.SpecialProductUiModel
import support.GetSupportPhoneUseCase
import tracking.AnalyticsData
import util.StringFormatter
import ui.videobanner.VideoBrineRaUiModel
import videoplayer.videoPlayerScreen
import weblink.LinkUiModel

class BrineRaViewModel(
    private val globalRouter: RootRouter,
    private val getBrineRaScreenUseCase: GetBrineRaScreenUseCase,
    private val getDefaultFeedbackPhoneUseCase: GetSupportPhoneUseCase,
    private val getTalriLioStatusUseCase: GetTalriLioStatusUseCase,
    private val changeAdultCheckedUseCase: SetFlagUseCase,
    private val isAdultCheckedUseCase: GetFlagUseCase,
    private val isLoggedInUseCase: IsLoggedInUseCase,
    private val cartInteractor: CartInteractor,
    private val addToBasketEvroTorUseCase: AddToBasketEvroTorUseCase,
    private val subscribeToCartStateUseCase: ObserveCartUseCase,
    private val getChosenCityUseCase: GetChosenCityUseCase,
    private val checkOrderDataUseCase: CartValidationUseCase,
    private val productsController: FavoritesController,
    private val isCityChosenUseCase: HasSavedCityUseCase,
    private val subscribeToLoggedInUseCase: ObserveAuthorizationUseCase,
    private val subscribeToChosenCityUseCase: ObserveSavedCityUseCase,
    private val clearCartUseCase: ClearCartUseCase,
    private val brineRaUiMapper: SpecialProductsMapper,
    private val navigationLinkController: NavigationLinkDispatcher,
    private val sendBrineRaFormUseCase: SendBrineRaFormUseCase,
    private val stringHelper: StringFormatter,
    private val getFileNameAndPathUseCase: FileInfoUseCase,
    private val isRegistrationFormEnabledUseCase: IsFeatureEnabledUseCase,
    private val isGiftCardFeatureEnabled: FeatureFlagUseCase,
    private val measureTypeUtils: MeasureFormatter,
    private val mainTabsController: MainActionNotifier,
    private val payload: BrineRaPayload,
    private val containerRouter: ContainerRouter,
) : BaseViewModel(), FavoritesController.Listener {

    private var cartProducts: List<CartProduct>? = null
    private var pendingBannerData: PendingBannerData? = null
    private var initialForm: FormUiModel? = null
    private var selectedItemId: String? = null
    private var pendingAction: Runnable? = null
    private var cartParams: CartParams? = null
    private var registrationFormState: RegistrationFormState? = null
    private var isCartValid = false
    private var cartCode: String? = null

    // File picked while a saved form state is still waiting to be restored
    private var pendingFile: Pair<String, FileSize>? = null

    private val stateFlow = MutableStateFlow(ScreenEventState())
    val uiState: StateFlow<ScreenEventState> = stateFlow

    private val screenEvents = SingleLiveEvent<ScreenAction>()
    val screenActions: LiveData<ScreenAction> = screenEvents

    private var currentState = ScreenEventState()

    init {
        productsController.addListener(this)
        initData()
        subscribeToCart()
    }

    override fun onCleared() {
        productsController.removeListener(this)
        super.onCleared()
    }

    fun setRegistrationFormState(savedState: RegistrationFormState) {
        registrationFormState = savedState
    }

    fun getRegistrationFormState(): RegistrationFormState? {
        val form = currentState.items.firstOrNull { it is FormUiModel } as? FormUiModel ?: return null
        return RegistrationFormState(
            form.itemId,
            form.userName,
            form.phone,
            form.email,
            form.additionalField,
            form.orderNumber,
            form.selectedOrderType
        )
    }

    // New cart params drop any queued add and reload the params, then the banner; an add deferred
    // before the change is not replayed by a later onShipmentMethodSelected.
    override fun onCartParamsChanged() {
        pendingAction = null
        getCartParams()
    }

    override fun onShipmentMethodSelected() {
        pendingAction?.run()
    }

    fun onEvent(event: ScreenEvent) {
        when (event) {
            is ScreenEvent.Back -> onBackClicked()
            is ScreenEvent.NavigationLinkClicked -> openLink(event.link)
            is ScreenEvent.ExternalLinkClicked -> openExternalLink(event.link)
            is ScreenEvent.ShopsClicked -> openShops(event.shopId)
            is ScreenEvent.PopupBannerClicked -> showPopupBanner(event.banner)
            is ScreenEvent.VideoClicked -> openVideo(event.video)
            is ScreenEvent.AccordionItemClicked -> onAccordionItemClicked(event.blockId, event.item)
            is ScreenEvent.ProductClicked -> openProduct(event.product)
            is ScreenEvent.FeedbackClicked -> openFeedback(event.subject)
            is ScreenEvent.MapClicked -> openMap(event.point)
            is ScreenEvent.PhoneClicked -> callSupport()
            is ScreenEvent.AddToCartClicked -> onAddToCartClicked(event.product)
            is ScreenEvent.IqosDialogConfirmed -> onAddProduct(event.params)
            is ScreenEvent.CleaningCartClicked -> onCleaningCartClicked(event.params)
            is ScreenEvent.DialogDismissed -> onDialogDismissed()
            is ScreenEvent.FormFieldChanged -> onFormFieldChanged(event.itemId, event.change)
            is ScreenEvent.AttachFileClicked -> onAttachFileClicked(event.itemId)
            is ScreenEvent.RemoveFileClicked -> onRemoveFileClicked(event.itemId)
            is ScreenEvent.FileSelected -> onFileSelected(event.uri)
            is ScreenEvent.SendFormClicked -> onSendForm(event.form)
            is ScreenEvent.InfoClicked -> openInfo()
            is ScreenEvent.GalbeRenProductClicked -> openGalbeRenProduct(event.product, event.analytics)
            is ScreenEvent.ZalviNorClicked -> showZalviNor(event.galbeRen)
            is ScreenEvent.AddGalbeRenClicked -> addGalbeRen(event.productFirst, event.productSecond, true)
            is ScreenEvent.CleaningCartAndAddGalbeRenClicked ->
                onCleaningCartAndAddGalbeRenClicked(event.productFirst, event.productSecond)
            is ScreenEvent.BuyClicked -> onBuyClicked(event.promo)
            ScreenEvent.GoToCartClicked -> mainTabsController.selectTab(MainTab.CART, true)
            ScreenEvent.AdultDeclined -> onAdultDeclined()
            ScreenEvent.AdultConfirmed -> onAdultConfirmed()
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun initData() {
        scope.launch {
            isCityChosenUseCase(Unit)
                .distinctUntilChanged()
                .flatMapLatest { isCityChosen ->
                    if (isCityChosen) {
                        // With a city saved, every login or city emission reloads the screen with
                        // that login flag; flatMapLatest cancels this when the city flag turns
                        // false.
                        subscribeToLoggedInAndCity().map { it.first }
                    } else {
                        // Without a saved city, city changes are watched in a separate coroutine
                        // that flatMapLatest does not cancel, so each switch to false starts
                        // another collector that calls reloadData on every city emission.
                        subscribeToCityChanges()
                        subscribeToLoggedIn()
                    }
                }
                .collect { loadData(it) }
        }
    }

    private fun subscribeToCart() {
        scope.launch {
            subscribeToCartStateUseCase(Unit)
                .catch { postError(it) }
                .collect { onCartStateChanged(it) }
        }
    }

    private fun subscribeToCityChanges() {
        scope.launch {
            subscribeToChosenCityUseCase(Unit)
                .catch { postError(it) }
                .collect { reloadData() }
        }
    }

    private fun subscribeToLoggedIn(): Flow<Boolean> = subscribeToLoggedInUseCase(Unit)

    private fun subscribeToLoggedInAndCity(): Flow<Pair<Boolean, CityDetails>> =
        combine(subscribeToLoggedIn(), subscribeToChosenCityUseCase(Unit)) { isLoggedIn, city ->
            isLoggedIn to city
        }

    private fun reloadData() {
        loadData()
    }

    // A logged-in user gets the cart params first; the banner is loaded afterwards
    private fun loadData(isLoggedIn: Boolean = isLoggedInUseCase(Unit)) {
        if (isLoggedIn) {
            getCartParams()
        } else {
            getBannerData()
        }
    }

    private fun onCartStateChanged(cartState: CartState) {
        when (cartState) {
            is CartState.Empty -> onCartEmpty()
            is CartState.Filled -> onCartChanged(cartState.cart)
        }
    }

    private fun onCartEmpty() {
        isCartValid = false
        cartCode = null
        cartProducts = null
        // The banner is reloaded only when params were filled before, so an empty cart reported
        // twice, or before params ever loaded, triggers no extra request.
        if (cartParams.isFilled()) {
            cartParams = null
            getBannerData()
        }
    }

    private fun onCartChanged(cart: Cart) {
        // The comparison must run against the old params before they are overwritten on the next
        // line; a change reloads the whole banner, otherwise only combo-set blocks get the new
        // cart contents.
        val isCartParamsChanged = cartParams.isChangedBy(cart)
        cartParams = cart.toCartParams()
        cartProducts = cart.basket
        cartCode = cart.partnerCode
        isCartValid = checkOrderDataUseCase(CartValidationUseCase.Params(cart))
        if (isCartParamsChanged) {
            getBannerData()
        } else {
            updateComboSets()
        }
    }

    private fun updateComboSets() {
        val state = currentState
        val items = state.items.map { item ->
            if (item is ComboSetsUiModel) item.withCartProducts(cartProducts) else item
        }
        setState(state.copy(items = items))
    }

    private fun getCartParams() {
        scope.launch {
            showLoading()
            val result = try {
                Result.success(cartInteractor.getCartParams())
            } catch (e: Throwable) {
                Result.failure(e)
            }
            when (result) {
                is Result.Success -> onCartParamsLoaded(result.value)
                is Result.Failure -> postError(result.error)
            }
            hideLoading()
        }
    }

    private fun onCartParamsLoaded(cartParams: CartParams) {
        postWarning(cartParams.warning)
        this.cartParams = cartParams
        isCartValid = checkOrderDataUseCase(CartValidationUseCase.Params(cartParams))
        getBannerData()
    }

    private fun getBannerData() {
        scope.launch {
            showLoading()
            val isRegistrationFormEnabled = checkRegistrationFormEnabled()
            val isGiftCardFeatureEnabled = isGiftCardFeatureEnabled(Unit)
            when (val result = getBrineRaScreenUseCase(GetBrineRaScreenUseCase.Params(payload.id))) {
                is Result.Success -> onBannerLoaded(result.value, isRegistrationFormEnabled, isGiftCardFeatureEnabled)
                is Result.Failure -> postError(result.error)
            }
            hideLoading()
        }
    }

    private suspend fun checkRegistrationFormEnabled(): Boolean {
        return when (val result = isRegistrationFormEnabledUseCase(Unit)) {
            is Result.Success -> result.value
            is Result.Failure -> {
                postError(result.error)
                false
            }
        }
    }

    private fun onBannerLoaded(
        data: Triple<BrineRaDetails, Map<String, BoundingBox>, User>,
        isRegistrationFormEnabled: Boolean,
        isGiftCardFeatureEnabled: Boolean
    ) {
        val banner = data.first
        val boundingBoxes = data.second
        val user = data.third
        // The adult check is skipped when the payload already carries confirmation or the stored
        // flag is set; otherwise the loaded data is parked until the user answers the confirmation
        // dialog.
        if (banner.isAdult && !payload.isAdultConfirmed && !isAdultCheckedUseCase(Unit)) {
            pendingBannerData = PendingBannerData(
                banner,
                boundingBoxes,
                user,
                isRegistrationFormEnabled,
                isGiftCardFeatureEnabled
            )
            screenEvents.value = ScreenAction.ShowAdultConfirmation
        } else {
            updateBanner(banner, boundingBoxes, user, isRegistrationFormEnabled, isGiftCardFeatureEnabled)
        }

        // Restoring runs even when the banner was parked for adult confirmation, in which case
        // currentState may hold no form yet, and the saved state is still cleared afterwards.
        if (registrationFormState != null) {
            restorePendingRegistration()
        }
    }

    private fun updateBanner(
        banner: BrineRaDetails,
        boundingBoxes: Map<String, BoundingBox>,
        user: User,
        isRegistrationFormEnabled: Boolean,
        isGiftCardFeatureEnabled: Boolean
    ) {
        var state = brineRaUiMapper.map(
            banner,
            boundingBoxes,
            user,
            isRegistrationFormEnabled,
            isGiftCardFeatureEnabled,
            cartProducts
        )

        // When loadTitle is false the mapped title is replaced by the payload title, with a null
        // title becoming an empty string.
        if (!payload.loadTitle) {
            state = state.copy(title = payload.bannerTitle ?: "")
        }

        // Keeps the freshly mapped form so onFormSent can reset the block to it after a successful
        // send.
        initialForm = state.items.firstOrNull { it is FormUiModel } as? FormUiModel
        setState(state)
    }

    private fun onAdultConfirmed() {
        // The flag is stored before anything is shown, so later loads on this screen skip the
        // dialog; with no parked data the screen loads from scratch.
        changeAdultCheckedUseCase(true)
        val pending = pendingBannerData
        if (pending != null) {
            updateBanner(
                pending.banner,
                pending.boundedBoxes,
                pending.user,
                pending.isRegistrationFormEnabled,
                pending.isGiftCardFeatureEnabled
            )
            pendingBannerData = null
        } else {
            loadData()
        }
    }

    private fun onAdultDeclined() {
        containerRouter.back()
    }

    private fun onBackClicked() {
        containerRouter.back()
    }

    private fun restorePendingRegistration() {
        val savedState = registrationFormState
        if (savedState != null) {
            updateForm(savedState.itemId) { form ->
                val restored = form.copy(
                    userName = savedState.userName,
                    phone = savedState.phone,
                    email = savedState.email,
                    additionalField = savedState.additionalField,
                    orderNumber = savedState.orderNumber,
                    selectedOrderType = savedState.selectedOrderType
                )
                // A file picked while the saved state waited is attached here rather than on pick;
                // this path never applies the size limit used in onFileInfoLoaded.
                pendingFile?.let { (fileName, fileSize) -> restored.withFile(fileName, fileSize) } ?: restored
            }
            registrationFormState = null
            pendingFile = null
        }
    }

    private fun onAddToCartClicked(product: SpecialProductUiModel) {
        checkIqosDialogNeeded(
            AddProductParams(
                product.id,
                product.isAvailable,
                product.isPmProduct,
                1.0,
                product.isAlcohol,
                measureTypeUtils.toServerValue(product.measureType)
            )
        )
    }

    private fun checkIqosDialogNeeded(params: AddProductParams) {
        // runBlocking suspends the caller until the agreement status is known; a failed lookup
        // counts as not applied.
        val isTalriLioApplied = runBlocking {
            when (val result = getTalriLioStatusUseCase(Unit)) {
                is Result.Failure -> false
                is Result.Success -> result.value
            }
        }
        // The agreements dialog appears only for PM products when the status is not applied and
        // the loaded cart params forbid them; with no params loaded yet the product goes straight
        // on.
        if (!isTalriLioApplied && params.isPmProduct) {
            val currentCartParams = cartParams
            if (currentCartParams != null && !currentCartParams.isIqosAllowed) {
                screenEvents.value = ScreenAction.ShowTalriLioDialog(true, params)
                return
            }
        }
        onAddProduct(params)
    }

    private fun onAddProduct(params: AddProductParams) {
        if (!isLoggedInUseCase(Unit)) {
            globalRouter.forwardScreen(
                nonAuthorizedScreen(NonAuthorizedPayload(NonAuthorizedPayload.ErrorType.BUY))
            )
            return
        }
        if (!params.isProductAvailable) {
            screenEvents.value = ScreenAction.ShowEmptyState
            return
        }
        // A non-empty cart bound to a partner code must be cleared first; the user confirms in the
        // cleanup dialog, which leads to onCleaningCartClicked.
        if (!cartCode.isNullOrEmpty()) {
            val currentCartParams = cartParams
            if (currentCartParams != null && !currentCartParams.isEmpty) {
                screenEvents.value = ScreenAction.ShowCleanupDialog(params)
                return
            }
        }
        checkOrderDataAndAdd(params)
    }

    // Without valid order data the shipment method is chosen first, then the product is added
    private fun checkOrderDataAndAdd(params: AddProductParams) {
        // pendingAction doubles as a guard: while a deferred add is queued, a second add with an
        // invalid cart goes straight to addToCart instead of opening the shipment screen again.
        // onShipmentMethodSelected replays the queued action, which re-enters onAddProduct and
        // lands here with pendingAction still set, so the add proceeds.
        if (!isCartValid && pendingAction == null) {
            pendingAction = Runnable { onAddProduct(params) }
            openShipmentMethod()
            return
        }
        pendingAction = null
        addToCart(params)
    }

    private fun openShipmentMethod() {
        val shipmentPayload = ShipmentMethodPayload(getChosenCityUseCase(Unit)?.id)
        globalRouter.startScreen(shipmentMethodScreen(shipmentPayload))
    }

    private fun addToCart(params: AddProductParams) {
        scope.launch {
            screenEvents.value = ScreenAction.ShowLoadingDialog(true)
            val result = try {
                val response = cartInteractor.addToCart(
                    params.productId,
                    quantity = params.quantity,
                    measureType = params.measureType
                )
                // The product id rides along in CartResult so the analytics call after a
                // successful add knows which item was added.
                Result.success(CartResult(response.warning, params.productId))
            } catch (e: Throwable) {
                Result.failure(e)
            }
            when (result) {
                is Result.Success -> onProductAdded(result.value)
                is Result.Failure -> postError(result.error)
            }
            screenEvents.value = ScreenAction.ShowLoadingDialog(false)
        }
    }

    private fun onProductAdded(result: CartResult<String>) {
        // A successful add implies usable order data, so further adds skip the shipment screen
        // until cart state says otherwise.
        isCartValid = true
        screenEvents.value = result.warning?.let { ScreenAction.ShowWarningMessage(it.message) }
            ?: ScreenAction.ShowProductAdded
        addToBasket(result.data)
    }

    private fun addToBasket(productId: String) {
        scope.launch {
            val result = addToBasketEvroTorUseCase(
                AddToBasketEvroTorUseCase.Params(productId, cartParams?.id)
            )
            when (result) {
                is Result.Success -> Unit
                is Result.Failure -> logError(result.error)
            }
        }
    }

    private fun onCleaningCartClicked(params: AddProductParams) {
        scope.launch {
            when (val result = clearCartUseCase(ClearCartUseCase.Params(cartCode))) {
                is Result.Success -> checkOrderDataAndAdd(params)
                is Result.Failure -> postError(result.error)
            }
        }
    }

    private fun onCleaningCartAndAddGalbeRenClicked(productFirst: GalbeRenProduct, productSecond: GalbeRenProduct) {
        scope.launch {
            when (val result = clearCartUseCase(ClearCartUseCase.Params(cartCode))) {
                is Result.Success -> addGalbeRen(productFirst, productSecond, false)
                is Result.Failure -> postError(result.error)
            }
        }
    }

    private fun addGalbeRen(productFirst: GalbeRenProduct, productSecond: GalbeRenProduct, checkCart: Boolean) {
        val isLoggedIn = isLoggedInUseCase(Unit)
        // Read before branching, so a combo add while another action is queued skips the shipment
        // screen, as in checkOrderDataAndAdd.
        val needsShipmentMethod = !isCartValid && pendingAction == null
        var needsCleanup = false
        if (!cartCode.isNullOrEmpty()) {
            val currentCartParams = cartParams
            needsCleanup = currentCartParams != null && !currentCartParams.isEmpty
        }

        if (!isLoggedIn) {
            globalRouter.forwardScreen(
                nonAuthorizedScreen(NonAuthorizedPayload(NonAuthorizedPayload.ErrorType.BUY))
            )
        } else if (needsCleanup && checkCart) {
            screenEvents.value = ScreenAction.ShowCleanupGalbeRenDialog(productFirst, productSecond)
        } else if (needsShipmentMethod) {
            pendingAction = Runnable { addComboToCart(productFirst, productSecond) }
            openShipmentMethod()
        } else {
            pendingAction = null
            addComboToCart(productFirst, productSecond)
        }
    }

    private fun addComboToCart(productFirst: GalbeRenProduct, productSecond: GalbeRenProduct) {
        scope.launch {
            screenEvents.value = ScreenAction.ShowLoadingDialog(true)
            val result = cartInteractor.addGalbeRenToCart(
                cartParams?.partnerCode,
                cartParams?.id,
                cartParams?.deliveryId,
                cartCode,
                productFirst,
                productSecond
            )
            when (result) {
                is Result.Success -> onComboAdded(result.value.warning)
                is Result.Failure -> postError(result.error)
            }
            // The queued action is dropped whatever the result, so a failed combo add is not
            // replayed after choosing a shipment method.
            pendingAction = null
            screenEvents.value = ScreenAction.ShowLoadingDialog(false)
        }
    }

    private fun onComboAdded(warning: Warning) {
        isCartValid = true
        when {
            // Warning types not listed here are ignored after a successful combo add.
            warning == Warning.Empty -> screenEvents.value = ScreenAction.ShowComboAdded
            warning is Warning.WithCodeAndMessage -> postWarning(warning)
            warning is Warning.DailyLimit -> screenEvents.value = ScreenAction.ShowWarningMessage(warning.message)
        }
    }

    private fun onDialogDismissed() {}

    private fun showFileSizeError() {
        screenEvents.value = ScreenAction.ShowFileSizeError
    }

    private fun onFileError(error: Throwable) {
        if (error is FileSizeException) {
            showFileSizeError()
        } else {
            postError(error)
        }
    }

    private fun onAttachFileClicked(itemId: String) {
        screenEvents.value = ScreenAction.OpenFilePicker
        // The item id is remembered because the picked file arrives later in a separate
        // FileSelected event without it.
        selectedItemId = itemId
    }

    private fun onRemoveFileClicked(itemId: String) {
        updateForm(itemId) { form -> form.withoutFile() }
    }

    private fun onFileSelected(uri: Uri) {
        scope.launch {
            val result = try {
                val (fileName, filePath) = getFileNameAndPathUseCase(FileInfoUseCase.FileInfoParameters(uri))
                Result.success(fileName to stringHelper.getFileSize(filePath))
            } catch (e: Throwable) {
                Result.failure(e)
            }
            when (result) {
                is Result.Success -> onFileInfoLoaded(result.value.first, result.value.second)
                is Result.Failure -> onFileError(result.error)
            }
        }
    }

    private fun onFileInfoLoaded(fileName: String, fileSize: FileSize) {
        // While a saved form state is pending, the file is held back so restorePendingRegistration
        // can attach it after the form exists.
        if (registrationFormState != null) {
            pendingFile = fileName to fileSize
        } else {
            // Files above the size limit are rejected
            if (fileSize.sizeInMb > 10) {
                screenEvents.value = ScreenAction.ShowFileSizeError
                return
            }
            // With no remembered item id no form matches, so the file is silently dropped.
            updateForm(selectedItemId) { form -> form.withFile(fileName, fileSize) }
        }
    }

    private fun onFormFieldChanged(itemId: String, change: RegistrationFormView.FieldChange) {
        updateForm(itemId) { form -> form.withChange(change) }
    }

    private fun onSendForm(form: FormUiModel) {
        val formData = RegistrationFormData(
            payload.id,
            form.itemId.toInt(),
            form.userName,
            form.phone,
            form.email,
            form.additionalField,
            form.selectedOrderType.serverValue,
            if (form.selectedOrderType == SelectedOrderType.ONLINE) form.orderNumber else null,
            if (form.selectedOrderType == SelectedOrderType.IN_STORE) form.file else null,
            if (form.selectedOrderType == SelectedOrderType.IN_STORE) form.filename else null
        )

        scope.launch {
            screenEvents.value = ScreenAction.ShowLoadingDialog(true)
            val result = try {
                sendBrineRaFormUseCase(SendBrineRaFormUseCase.FormParams(formData))
                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            when (result) {
                is Result.Success -> onFormSent(form.itemId)
                is Result.Failure -> postError(result.error)
            }
            screenEvents.value = ScreenAction.ShowLoadingDialog(false)
        }
    }

    // Resets the sent form to the state it had when the banner was loaded
    private fun onFormSent(itemId: String) {
        screenEvents.value = ScreenAction.ShowFormSent
        // With no initial form captured, the form is left as sent.
        updateForm(itemId) { form -> initialForm ?: form }
    }

    // Only a FormUiModel whose itemId matches is transformed; a null or unknown id leaves the
    // items unchanged but still republishes the state.
    private fun updateForm(itemId: String?, transform: (FormUiModel) -> FormUiModel) {
        val items = currentState.items.map { model ->
            if (model.itemId == itemId && model is FormUiModel) {
                transform(model)
            } else {
                model
            }
        }
        setState(currentState.copy(items = items))
    }

    private fun onAccordionItemClicked(blockId: String, item: AccordionItemUiModel) {
        val items = currentState.items.map { model ->
            if (model.itemId == blockId && model is AccordionUiModel) {
                val content = model.content
                // Only the clicked item flips its expanded flag; others keep theirs, so several
                // items can be open at once.
                val contentItems = content.items.map { it.toggleIfSelected(item.itemId) }
                model.copy(content = content.copy(items = contentItems))
            } else {
                model
            }
        }
        setState(currentState.copy(items = items))
    }

    private fun AccordionItemUiModel.toggleIfSelected(selectedId: String): AccordionItemUiModel {
        return if (itemId == selectedId) copy(isExpanded = !isExpanded) else this
    }

    private fun onBuyClicked(promo: PromoItemUiModel) {
        if (isLoggedInUseCase(Unit)) {
            onPromoButtonClicked(promo)
        } else {
            globalRouter.forwardScreen(
                nonAuthorizedScreen(NonAuthorizedPayload(NonAuthorizedPayload.ErrorType.BUY))
            )
        }
    }

    private fun onPromoButtonClicked(promo: PromoItemUiModel) {
        val linkType = promo.button?.type
        // A null link becomes an empty string; buttons with no type do nothing.
        val link = promo.button?.link ?: ""

        if (linkType == NavigationLinkType.QR) {
            // The QR dialog takes its header and button from the screen state, and the product
            // fields from the promo.
            val qrHeader = uiState.value.buttonQr
            val headerButton = qrHeader.button
            val qrButton = if (headerButton != null) {
                QrCodeButton(
                    headerButton.title,
                    headerButton.colorButton,
                    headerButton.colorText,
                    headerButton.navLink,
                    headerButton.reference
                )
            } else {
                null
            }
            showQrCode(
                QrCodeArgs(
                    qrHeader.title,
                    qrHeader.description,
                    qrButton,
                    promo.qrCode,
                    promo.unit,
                    promo.pic,
                    promo.oldPrice,
                    promo.price,
                    promo.available
                )
            )
        } else if (linkType != null) {
            openNavigationLink(linkType, link)
        }
    }

    private fun showQrCode(args: QrCodeArgs) {
        screenEvents.value = ScreenAction.ShowQrCode(args)
    }

    private fun openNavigationLink(linkType: NavigationLinkType, link: String) {
        navigationLinkController.dispatch(
            NavigationLinkDispatcher.Command.fromType(
                linkType,
                link,
                AnalyticsPage.LandingPage(currentState.id, currentState.title)
            )
        )
    }

    private fun openLink(link: NavigationLink) {
        navigationLinkController.dispatch(
            NavigationLinkDispatcher.Command.fromLink(
                link,
                AnalyticsPage.LandingPage(currentState.id, currentState.title)
            )
        )
    }

    private fun openExternalLink(link: LinkUiModel) {
        globalRouter.forwardScreen(Screens.webPage(link.url))
    }

    private fun openProduct(product: SpecialProductUiModel) {
        containerRouter.openScreen(
            productScreen(
                ProductPayload(
                    productId = product.id,
                    previousPage = AnalyticsPage.LandingPage(currentState.id, currentState.title)
                )
            )
        )
    }

    private fun openGalbeRenProduct(product: GalbeRenProduct, analytics: AnalyticsData) {
        val article = product.article
        val page = AnalyticsPage.LandingPage(currentState.id, currentState.title)
        val combo = AnalyticsLocation.Combo(analytics.name, analytics.id)
        containerRouter.openScreen(
            productScreen(
                ProductPayload(
                    article = article,
                    from = combo,
                    previousPage = page
                )
            )
        )
    }

    private fun showZalviNor(galbeRen: GalbeRenUiModel) {
        val (firstProducts, secondProducts) = galbeRen.products
        val args = ZalviNorDialogArgs(firstProducts, secondProducts, galbeRen.id, galbeRen.title)
        screenEvents.value = ScreenAction.ShowDialogZalviNor(args)
    }

    private fun showPopupBanner(banner: PopupBannerUiModel) {
        screenEvents.value = ScreenAction.ShowPopupBanner(banner)
    }

    private fun openShops(shopId: String) {
        globalRouter.forwardScreen(
            shopsScreen(ShopsArgs(ShopsArgs.Flow.SPECIAL_BANNER, currentState.title, shopId))
        )
    }

    private fun openVideo(video: VideoBrineRaUiModel) {
        globalRouter.forwardScreen(videoPlayerScreen(VideoPlayerArgs(video.videoUrl)))
    }

    private fun openInfo() {
        globalRouter.forwardScreen(infoScreen())
    }

    private fun openMap(point: Point) {
        globalRouter.forwardScreen(Screens.map(point.latitude, point.longitude))
    }

    private fun callSupport() {
        globalRouter.forwardScreen(Screens.phoneCall(getDefaultFeedbackPhoneUseCase(Unit)))
    }

    private fun openFeedback(subject: String) {
        if (isLoggedInUseCase(Unit)) {
            globalRouter.forwardScreen(feedbackScreen(FeedbackArgs(subject)))
        } else {
            screenEvents.value = ScreenAction.ShowAuthRequired
        }
    }

    // currentState mirrors the flow value so synchronous reads and copies always see the last
    // published state.
    private fun setState(value: ScreenEventState) {
        currentState = value
        stateFlow.value = value
    }

    // Parcelable so the form input can be saved by the screen and handed back through
    // setRegistrationFormState after recreation.
    @Parcelize
    data class RegistrationFormState(
        val itemId: String,
        val userName: String,
        val phone: String,
        val email: String,
        val additionalField: String,
        val orderNumber: String,
        val selectedOrderType: SelectedOrderType
    ) : Parcelable

    private data class PendingBannerData(
        val banner: BrineRaDetails,
        val boundedBoxes: Map<String, BoundingBox>,
        val user: User,
        val isRegistrationFormEnabled: Boolean,
        val isGiftCardFeatureEnabled: Boolean
    )

    companion object
}
