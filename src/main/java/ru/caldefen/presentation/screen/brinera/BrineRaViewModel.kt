/*
 * Runs one landing page, chosen by payload.bannerId. It loads cart params and the page content,
 * maps them into a PopupListModel published through uiState, and sends one-shot ScreenActions
 * through screenActions. Login state decides the load path: signed-in users get cart params and
 * then the page, signed-out users get only the page. Later cart states either reload the page or
 * refresh its product blocks. Add-to-cart flows check login, availability, cart cleanup and order
 * data in that order, and a deferred add waits in pendingAction until DualEventNotifier's second
 * event replays it. Form edits, file attachments and restored form state all pass through
 * updateForm, which rewrites currentState.
 */
package ru.caldefen.presentation.screen.brinera

import app.actions.PopupListModel
import app.cart.mapper.CartUiMapper
import app.preferences.GetFlagUseCase
import app.preferences.SetFlagUseCase
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.LiveData
import app.auth.IsLoggedInUseCase
import app.auth.ObserveAuthorizationUseCase
import app.banner6.NavigationTarget as LinkTarget
import app.banner7.BrineRaDetails
import app.banner7.RegistrationFormFilled
import app.banner7.StoreAvailability
import app.actions.ScreenAction
import app.actions.ScreenEvent
import app.ui.base.BaseViewModel
import ui.galberen.GalbeRenUiModel
import basket.AddToBasketData
import basket.CartParams
import basket.CartState
import basket.fromCart
import city.GetChosenCityUseCase
import app.domain.usecase.ObserveSavedCityUseCase
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import app.document.ui.DocumentUiModel
import app.error2.EncodedFile
import app.form.createScreen as feedbackScreen
import app.legal.injection.legalInformationDelegate as infoScreen
import app.navigation2.ExternalNavigation
import faq.ui.QuestionBrineRaUiModel
import faq.ui.QuestionItemBrineRaUiModel
import gk.DualEventNotifier
import productlist.uimodel.ProductListUiModel
import urifile.FileInfoUseCase
import form.ui.FormUiModel
import app.giftcard.usecase.FeatureFlagUseCase
import app.cart.interactor.CartInteractor
import app.talbeno.GetTalriLioStatusUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import app.livedata.SingleLiveEvent
import app.navigation2.RootRouter
import app.inject.nonauthorized.toScreen as nonAuthorizedScreen
import cart.CartValidationUseCase
import cart.ClearCartUseCase
import cart.ObserveCartUseCase
import app.specificproduct.specificProductScreen as productScreen
import app.promo2.PromoItemUiModel
import app.result.Result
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
import app.delivery2.shipmentMethodScreen
import app.shops.createScreen as shopsScreen
import app.shops2.GetBrineRaScreenUseCase
import app.shops2.IsFeatureEnabledUseCase
import app.shops2.SendBrineRaFormUseCase
import app.dalritra.SpecialProductUiModel
import support.GetSupportPhoneUseCase
import analytics.AnalyticsData
import app.deeplink.StringFormatter
import banner.model.ButtonBrineRaUiModel
import ui.videobanner.VideoBrineRaUIModel
import videoplayer.videoPlayerScreen

/**
 * Registers itself as a DualEventNotifier listener while alive. All asynchronous work is launched
 * in the inherited scope, so several loads or adds can be in flight at once and finish in any
 * order.
 */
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
    private val productsController: DualEventNotifier,
    private val subscribeToLoggedInUseCase: ObserveAuthorizationUseCase,
    private val subscribeToChosenCityUseCase: ObserveSavedCityUseCase,
    private val clearCartUseCase: ClearCartUseCase,
    private val brineRaUiMapper: CartUiMapper,
    private val navigationLinkController: NavigationLinkDispatcher,
    private val sendBrineRaFormUseCase: SendBrineRaFormUseCase,
    private val stringHelper: StringFormatter,
    private val getFileNameAndPathUseCase: FileInfoUseCase,
    private val isRegistrationFormEnabledUseCase: IsFeatureEnabledUseCase,
    private val isGiftCardFeatureEnabled: FeatureFlagUseCase,
    private val mainTabsController: MainActionNotifier,
    private val payload: BrineRaPayload,
    private val containerRouter: ContainerRouter,
) : BaseViewModel(), DualEventNotifier.Listener {

    // Cart lines from the last Filled cart state, or null after an empty cart. They are handed to
    // the mapper on each page build and to product blocks on cart changes, as an empty list when
    // null.
    private var cartProducts: List<CartProduct>? = null
    // Page data held back while the adult confirmation is pending. onAdultConfirmed shows it
    // without a new request and then clears it.
    private var pendingBannerData: PendingBannerData? = null
    // Snapshot of the first form as mapped at the last page build. onFormSent resets a sent form
    // back to it.
    private var initialForm: FormUiModel? = null
    // Form whose attach button was tapped last. It is set before the picker result arrives, and
    // onFileInfoLoaded writes the picked file into this form.
    private var selectedItemId: String? = null
    // Add deferred until a shipment method is chosen. It is queued only when order data is invalid
    // and nothing is queued yet. onSecondEvent runs it, onFirstEvent drops it, and a direct add or
    // a finished combo add clears it.
    private var pendingAction: Runnable? = null
    // Last known cart params. Null means none are loaded yet or the cart became empty, and
    // isChangedBy treats null as changed.
    private var cartParams: CartParams? = null
    // Saved form state handed in by the screen. It is applied and cleared after the next
    // successful page load.
    private var registrationFormState: RegistrationFormState? = null
    // Result of CartValidationUseCase on the current cart or params. It is set to true after any
    // successful add and to false on an empty cart. While false, an add first opens shipment
    // method selection.
    private var isCartValid = false
    // Partner code of the filled cart. A non-empty code is one condition for the cleanup dialog,
    // and the same value is passed to ClearCartUseCase and to the combo add.
    private var cartCode: String? = null

    // File picked while a saved form state is still waiting to be restored
    internal var pendingFile: Pair<String, EncodedFile>? = null

    // Starts as a default PopupListModel, so the screen sees empty content until the first page
    // build.
    private val stateFlow = MutableStateFlow(PopupListModel())
    val uiState: StateFlow<PopupListModel> = stateFlow

    // Single-delivery channel for dialogs, messages and loading indicators, so an action is not
    // redelivered to a re-attached observer.
    private val screenEvents = SingleLiveEvent<ScreenAction>()
    val screenActions: LiveData<ScreenAction> = screenEvents

    // Synchronous copy of the state that reducers read and rewrite. setState is its only writer
    // and keeps it equal to stateFlow.
    private var currentState = PopupListModel()

    // The listener is registered before any load starts, so a params event raised during the first
    // load already reaches this model. After that, login observation and cart observation each run
    // in their own coroutine.
    init {
        productsController.addListener(this)
        initData()
        subscribeToCart()
    }

    // The listener is removed before the base cleanup, so the notifier keeps no reference to this
    // model after its scope ends.
    override fun onCleared() {
        productsController.removeListener(this)
        super.onCleared()
    }

    // The state is only stored here. onBannerLoaded applies it once a page load succeeds, because
    // before that there may be no form item to write into.
    fun setRegistrationFormState(savedState: RegistrationFormState) {
        registrationFormState = savedState
    }

    // Builds a snapshot of the first FormUiModel in the current items, or returns null when the
    // page has no form. The attached file is not part of it, so a restored form comes back without
    // its attachment unless a file is picked while the state waits.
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
    // before the change is not replayed by a later shipment method choice.
    override fun onFirstEvent() {
        pendingAction = null
        getCartParams()
    }

    // A chosen shipment method replays the add that waited for it.
    override fun onSecondEvent() {
        pendingAction?.run()
    }

    // Single entry point for UI events. Each branch either navigates, emits a ScreenAction, or
    // rewrites currentState through one of the handlers below.
    fun onEvent(event: ScreenEvent) {
        when (event) {
            ScreenEvent.Back, ScreenEvent.Close -> onBackClicked()
            // Both events re-read the login flag at call time through loadData's default argument.
            ScreenEvent.Reload, ScreenEvent.Refresh -> reloadData()
            // The page keeps no work tied to its visibility.
            ScreenEvent.Start, ScreenEvent.Stop -> Unit
            is ScreenEvent.OnButtonClick -> openLink(event.button)
            is ScreenEvent.OnDocumentClick -> openExternalLink(event.file)
            is ScreenEvent.OnShowOnMapClick -> openShops(event.blockId)
            is ScreenEvent.OnPinClick -> screenEvents.value = ScreenAction.ShowShopDetails(event.shop)
            is ScreenEvent.OnVideoClick -> openVideo(event.video)
            is ScreenEvent.OnQuestionClick -> onAccordionItemClicked(event.itemId, event.question)
            is ScreenEvent.OnProductClick -> openProduct(event.product)
            is ScreenEvent.OnFeedbackClicked -> openFeedback(event.shopAddress)
            is ScreenEvent.OnRouteClicked -> openMap(event.point)
            // The phone number is fetched when the call is placed, not when the page loads.
            ScreenEvent.PhoneClicked -> callSupport()
            is ScreenEvent.OnBuyProductClicked -> onAddToCartClicked(event.product)
            is ScreenEvent.OnBuyProduct -> onAddProduct(event.params)
            is ScreenEvent.OnCleaningCartButtonClicked -> onCleaningCartClicked(event.params)
            // Dismissing a dialog leaves any queued add and all state unchanged.
            ScreenEvent.Dismiss -> onDialogDismissed()
            is ScreenEvent.OnFormChanged -> onFormFieldChanged(event.itemId, event.change)
            is ScreenEvent.OnAttachCheckClicked -> onAttachFileClicked(event.itemId)
            is ScreenEvent.OnDeleteCheckClicked -> onRemoveFileClicked(event.itemId)
            is ScreenEvent.OnFileSelected -> onFileSelected(event.uri)
            is ScreenEvent.OnFormSendClicked -> onSendForm(event.form)
            // Opens the legal information screen on the global router, outside the page's
            // container.
            ScreenEvent.InfoClicked -> openInfo()
            is ScreenEvent.OnClickCardProductCombo -> openGalbeRenProduct(event.galbeRenProduct, event.analyticsData)
            is ScreenEvent.OnClickedComboShowAll -> showZalviNor(event.galbeRen)
            is ScreenEvent.OnClickedAddComboToCart -> addGalbeRen(event.productFirst, event.productSecond, true)
            is ScreenEvent.OnCleaningCartAndAddGalbeRenClicked ->
                onCleaningCartAndAddGalbeRenClicked(event.productFirst, event.productSecond)
            is ScreenEvent.OnClickedPromoItem -> onBuyClicked(event.product)
            // Switches the main tabs to the cart. The second argument is passed through to
            // MainActionNotifier as given.
            ScreenEvent.GoToCartClicked -> mainTabsController.selectTab(MainTab.CART, true)
            // Declining the adult check leaves the page the same way Back does, and the held page
            // data is never shown.
            ScreenEvent.AdultDeclined -> onAdultDeclined()
            ScreenEvent.AdultConfirmed -> onAdultConfirmed()
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun initData() {
        // Repeated login values are dropped. Each new value starts a fresh inner flow through
        // FlatMapLatestLambda, and flatMapLatest cancels the previous inner flow. Whatever the
        // inner flow emits goes to FetchDataCollector.
        scope.launch {
            subscribeToLoggedIn()
                .distinctUntilChanged()
                .flatMapLatest { loggedIn -> flow { FlatMapLatestLambda(this@BrineRaViewModel)(this, loggedIn) } }
                .collect(FetchDataCollector(this@BrineRaViewModel))
        }
    }

    private fun subscribeToCart() {
        scope.launch {
            // Null cart states are filtered out. Because catch completes the flow after handling
            // an error, no further cart states reach processCartState once CartErrorHandler has
            // run.
            subscribeToCartStateUseCase(Unit)
                .filterNotNull()
                .catch(CartErrorHandler(this@BrineRaViewModel))
                .collect(CartStateCollector(this@BrineRaViewModel))
        }
    }

    // Signed out, city changes are watched in a separate coroutine that flatMapLatest does not
    // cancel, so each switch to signed out starts another collector that calls reloadData on
    // every city emission.
    internal fun subscribeToCityChanges() {
        scope.launch {
            // As with the cart flow, an error handled by CityErrorHandler completes this
            // collection, so later city emissions are not collected by it.
            subscribeToChosenCityUseCase(Unit)
                .catch { CityErrorHandler(this@BrineRaViewModel)(this, it) }
                .collect(CityChangeCollector(this@BrineRaViewModel))
        }
    }

    // Each call opens a new collection of the authorization flow. initData and
    // subscribeToLoggedInAndCity therefore observe it independently.
    internal fun subscribeToLoggedIn(): Flow<Boolean> = subscribeToLoggedInUseCase(Unit)

    // Signed in, every login or city emission reloads the screen with that login flag;
    // flatMapLatest cancels this when the user signs out.
    internal fun subscribeToLoggedInAndCity(): Flow<Pair<Boolean, CityDetails>> =
        combine(subscribeToLoggedIn(), subscribeToChosenCityUseCase(Unit), CombineLoggedInAndCity()::invoke)

    // Reloads with the login flag read now, not the one that triggered the last load.
    internal fun reloadData() {
        loadData()
    }

    // A logged-in user gets the cart params first; the banner is loaded afterwards
    internal fun loadData(isLoggedIn: Boolean = isLoggedInUseCase.execute(Unit)) {
        if (isLoggedIn) {
            getCartParams()
        } else {
            getBannerData()
        }
    }

    // Handles each non-null cart state and routes it to the empty or filled handler.
    internal fun processCartState(cartState: CartState) {
        when (cartState) {
            is CartState.Empty -> onCartEmpty()
            is CartState.Filled -> onCartChanged(cartState.cart)
        }
    }

    // The page is rebuilt only when params were known before. Example: two Empty states in a row
    // reload once, because the first sets cartParams to null and the second finds it already null.
    private fun onCartEmpty() {
        isCartValid = false
        cartCode = null
        cartProducts = null
        if (cartParams != null) {
            cartParams = null
            getBannerData()
        }
    }

    private fun onCartChanged(cart: Cart) {
        // The comparison must run against the old params before they are overwritten on the next
        // line; a change reloads the whole banner, otherwise only the product blocks get the new
        // cart contents.
        val isCartParamsChanged = cartParams.isChangedBy(cart)
        cartParams = cart.fromCart()
        cartProducts = cart.basket
        cartCode = cart.partnerCode
        // Validity is recomputed from the new cart on every change, not only when the params
        // changed.
        isCartValid = checkOrderDataUseCase(CartValidationUseCase.Params(cart))
        if (isCartParamsChanged) {
            getBannerData()
        } else {
            updateComboSets()
        }
    }

    // Only ProductListUiModel items receive the new cart lines. Every other item, and the title
    // and id, are carried over unchanged.
    private fun updateComboSets() {
        val state = currentState
        val items = state.items.map { item ->
            if (item is ProductListUiModel) item.withCartProducts(cartProducts.orEmpty()) else item
        }
        setState(state.copy(items = items))
    }

    // Exceptions from the interactor are turned into a Result, and loading is hidden on both
    // paths. Only success goes on to load the page, so a failed params request leaves the page
    // unloaded and shows the error.
    private fun getCartParams() {
        scope.launch {
            showLoading()
            val result = try {
                Result.success(cartInteractor.getCartParams())
            } catch (e: Throwable) {
                Result.failure(e)
            }
            when (result) {
                is Result.Success -> onCartParamsLoaded(result.result)
                is Result.Failure -> reportError(result.error)
            }
            hideLoading()
        }
    }

    // Any warning is shown before the page loads. The params are stored first, so a later cart
    // state compares against them in isChangedBy.
    private fun onCartParamsLoaded(cartParams: CartParams) {
        showWarning(cartParams.warning)
        this.cartParams = cartParams
        isCartValid = checkOrderDataUseCase(CartValidationUseCase.Params(cartParams))
        getBannerData()
    }

    // Both feature flags are read before the page request, and the loading indicator covers all
    // three calls. Each call launches its own coroutine, so overlapping calls set state in the
    // order they finish.
    private fun getBannerData() {
        scope.launch {
            showLoading()
            val isRegistrationFormEnabled = checkRegistrationFormEnabled()
            val isGiftCardFeatureEnabled = isGiftCardFeatureEnabled(Unit)
            when (val result = getBrineRaScreenUseCase(GetBrineRaScreenUseCase.Params(payload.bannerId))) {
                is Result.Success -> onBannerLoaded(result.result, isRegistrationFormEnabled, isGiftCardFeatureEnabled)
                is Result.Failure -> reportError(result.error)
            }
            hideLoading()
        }
    }

    // A failed flag lookup is reported, but the page still loads, with the registration form
    // treated as disabled.
    private suspend fun checkRegistrationFormEnabled(): Boolean {
        return when (val result = isRegistrationFormEnabledUseCase(Unit)) {
            is Result.Success -> result.result
            is Result.Failure -> {
                reportError(result.error)
                false
            }
        }
    }

    // The Triple carries the page details, bounding boxes keyed by string, and the user.
    private fun onBannerLoaded(
        data: Triple<BrineRaDetails, Map<String, BoundingBox>, User>,
        isRegistrationFormEnabled: Boolean,
        isGiftCardFeatureEnabled: Boolean
    ) {
        val banner = data.first
        val boundingBoxes = data.second
        val user = data.third
        // The page is held back only when all three conditions hold. Example: isAdult true,
        // payload not confirmed and stored flag false gives a confirmation dialog, while any one
        // of the two confirmations set shows the page at once.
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

        // Runs after either branch, so a saved form is reapplied after every successful load while
        // one is stored.
        if (registrationFormState != null) {
            restorePendingRegistration()
        }
    }

    // The mapper receives the current cartProducts, which may be null, so product blocks reflect
    // the cart known at build time.
    private fun updateBanner(
        banner: BrineRaDetails,
        boundingBoxes: Map<String, BoundingBox>,
        user: User,
        isRegistrationFormEnabled: Boolean,
        isGiftCardFeatureEnabled: Boolean
    ) {
        var state = brineRaUiMapper(
            banner,
            boundingBoxes,
            user,
            isRegistrationFormEnabled,
            isGiftCardFeatureEnabled,
            cartProducts
        )

        // When the payload says the title is not loaded, its own title replaces the mapped one,
        // and a null title becomes empty.
        if (!payload.loadTitle) {
            state = state.copy(title = payload.bannerTitle ?: "")
        }

        // Captured before setState so that it holds the form as built, before any user edits.
        initialForm = state.items.firstOrNull { it is FormUiModel } as? FormUiModel
        setState(state)
    }

    // The stored flag is set first, so later loads of any adult page skip the dialog. Held data is
    // shown without a request; with none held, the page is loaded again.
    private fun onAdultConfirmed() {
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
        containerRouter.exit()
    }

    private fun onBackClicked() {
        containerRouter.exit()
    }

    // The saved values are written into the form whose itemId they carry. Both the saved state and
    // the waiting file are cleared so that they are applied only once.
    private fun restorePendingRegistration() {
        val savedState = registrationFormState
        if (savedState != null) {
            // A file picked while the saved state waited is attached here rather than on pick;
            // the size limit was already applied in onFileInfoLoaded.
            updateForm(savedState.itemId, RegistrationStateApplier(savedState, this))
            registrationFormState = null
            pendingFile = null
        }
    }

    // Buying from a product card always adds a quantity of 1.0 with the product's current measure.
    private fun onAddToCartClicked(product: SpecialProductUiModel) {
        checkIqosDialogNeeded(
            AddProductParams(
                product.id,
                product.isAvailable,
                product.isPmProduct,
                1.0,
                product.currentMeasure,
                product.measureType
            )
        )
    }

    private fun checkIqosDialogNeeded(params: AddProductParams) {
        // The agreement status is looked up in the view model scope before going on; a failed
        // lookup counts as not applied.
        scope.launch {
            val isTalriLioApplied = when (val result = getTalriLioStatusUseCase(Unit)) {
                is Result.Failure -> false
                is Result.Success -> result.result
            }
            // The agreements dialog appears only for PM products when the status is not applied and
            // the loaded cart holds no PM product yet; with no params loaded yet the product goes
            // straight on.
            if (!isTalriLioApplied && params.isPmProduct) {
                val currentCartParams = cartParams
                if (currentCartParams != null && !currentCartParams.isContainsIqos) {
                    screenEvents.value = ScreenAction.ShowTalriLioDialog(true, params)
                    return@launch
                }
            }
            // Reached when the status is applied, when the product is not a PM product, when no
            // params are loaded, or when the cart already holds one.
            onAddProduct(params)
        }
    }

    // Checks run in a fixed order: login, availability, cleanup, then order data. The queued
    // Runnable calls this method again, so a replayed add passes the same checks. Example: signed
    // in, available, cartCode "A1" and a non-empty cart lead to the cleanup dialog.
    private fun onAddProduct(params: AddProductParams) {
        if (!isLoggedInUseCase.execute(Unit)) {
            globalRouter.forwardScreen(
                nonAuthorizedScreen(NonAuthorizedPayload(NonAuthorizedPayload.ErrorType.BUY))
            )
            return
        }
        if (!params.isProductAvailable) {
            screenEvents.value = ScreenAction.ShowEmptyState
            return
        }
        if (!cartCode.isNullOrEmpty()) {
            val currentCartParams = cartParams
            if (currentCartParams != null && !currentCartParams.isCartEmpty) {
                screenEvents.value = ScreenAction.ShowCleanupDialog(params)
                return
            }
        }
        checkOrderDataAndAdd(params)
    }

    // Without valid order data the shipment method is chosen first, then the product is added
    private fun checkOrderDataAndAdd(params: AddProductParams) {
        // On replay pendingAction is still set, because onSecondEvent does not clear it. The add
        // therefore goes ahead even if validation has not turned true, instead of opening shipment
        // selection a second time.
        if (!isCartValid && pendingAction == null) {
            pendingAction = Runnable { onAddProduct(params) }
            openShipmentMethod()
            return
        }
        pendingAction = null
        addToCart(params)
    }

    // The chosen city id may be null when no city is chosen, and it is passed on as is.
    private fun openShipmentMethod() {
        val shipmentPayload = ShipmentMethodPayload(getChosenCityUseCase(Unit)?.id)
        globalRouter.navigateTo(shipmentMethodScreen(shipmentPayload))
    }

    // The loading dialog brackets the request. Any exception is reported, and the dialog is hidden
    // on both paths.
    private fun addToCart(params: AddProductParams) {
        scope.launch {
            screenEvents.value = ScreenAction.ShowLoadingDialog(true)
            val result = try {
                val response = cartInteractor.addToCart(
                    params.productId,
                    quantity = params.quantity,
                    measure = params.measure
                )
                // The product id rides along in AddToBasketData so the analytics call after a
                // successful add knows which item was added.
                Result.success(AddToBasketData(response.dailyLimitWarning, params.productId))
            } catch (e: Throwable) {
                Result.failure(e)
            }
            when (result) {
                is Result.Success -> onProductAdded(result.result)
                is Result.Failure -> reportError(result.error)
            }
            screenEvents.value = ScreenAction.ShowLoadingDialog(false)
        }
    }

    // Marking the cart valid lets the next add skip shipment selection before the cart flow
    // reports back. A daily limit warning replaces the plain added message, and the analytics call
    // runs only when the product id is present.
    private fun onProductAdded(result: AddToBasketData<String>) {
        isCartValid = true
        screenEvents.value = result.dailyLimitWarning?.let { ScreenAction.ShowLimitAddedMessage(it.message) }
            ?: ScreenAction.ShowProductAdded
        result.data?.let(::addToBasket)
    }

    // Analytics failures are only logged, never shown. The shop id comes from the current params
    // and may be null.
    private fun addToBasket(productId: String) {
        scope.launch {
            val result = addToBasketEvroTorUseCase(
                AddToBasketEvroTorUseCase.Params(productId, cartParams?.shopId)
            )
            when (result) {
                is Result.Success -> Unit
                is Result.Failure -> logError(result.error)
            }
        }
    }

    // After a successful clear the add goes straight to the order-data check, skipping login,
    // availability and the cleanup dialog that led here.
    private fun onCleaningCartClicked(params: AddProductParams) {
        scope.launch {
            when (val result = clearCartUseCase(ClearCartUseCase.Params(cartCode))) {
                is Result.Success -> checkOrderDataAndAdd(params)
                is Result.Failure -> reportError(result.error)
            }
        }
    }

    // checkCart is false here, so the cleanup dialog does not appear a second time for the cart
    // that was just cleared.
    private fun onCleaningCartAndAddGalbeRenClicked(productFirst: GalbeRenProduct, productSecond: GalbeRenProduct) {
        scope.launch {
            when (val result = clearCartUseCase(ClearCartUseCase.Params(cartCode))) {
                is Result.Success -> addGalbeRen(productFirst, productSecond, false)
                is Result.Failure -> reportError(result.error)
            }
        }
    }

    // needsShipmentMethod and needsCleanup are computed before branching. The order is login,
    // cleanup only when checkCart is set, shipment, then add. The queued Runnable calls
    // addComboToCart directly, so a replay skips every check.
    private fun addGalbeRen(productFirst: GalbeRenProduct, productSecond: GalbeRenProduct, checkCart: Boolean) {
        val isLoggedIn = isLoggedInUseCase.execute(Unit)
        val needsShipmentMethod = !isCartValid && pendingAction == null
        var needsCleanup = false
        if (!cartCode.isNullOrEmpty()) {
            val currentCartParams = cartParams
            needsCleanup = currentCartParams != null && !currentCartParams.isCartEmpty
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

    // City, shop and delivery come from the current params and are null when none are loaded. The
    // interactor returns a Result instead of throwing, and the queued action is cleared after
    // either outcome.
    private fun addComboToCart(productFirst: GalbeRenProduct, productSecond: GalbeRenProduct) {
        scope.launch {
            screenEvents.value = ScreenAction.ShowLoadingDialog(true)
            val result = cartInteractor.addGalbeRenToCart(
                cartParams?.cityId,
                cartParams?.shopId,
                cartParams?.delivery,
                cartCode,
                productFirst,
                productSecond
            )
            when (result) {
                is Result.Success -> onComboAdded(result.result.warning)
                is Result.Failure -> reportError(result.error)
            }
            pendingAction = null
            screenEvents.value = ScreenAction.ShowLoadingDialog(false)
        }
    }

    // Any warning that is not one of the three matched cases shows nothing. A code-and-message
    // warning is shown without the combo-added message.
    private fun onComboAdded(warning: Warning) {
        isCartValid = true
        when {
            warning == Warning.Empty -> screenEvents.value = ScreenAction.ShowComboAdded
            warning is Warning.WithCodeAndMessage -> showWarning(warning)
            warning is Warning.DailyLimit -> screenEvents.value = ScreenAction.ShowLimitAddedMessage(warning.message)
        }
    }

    private fun onDialogDismissed() {}

    private fun showFileSizeError() {
        screenEvents.value = ScreenAction.ShowFileSizeError
    }

    // A size failure gets the dedicated message, and every other failure goes to the generic error
    // report.
    private fun onFileError(error: Throwable) {
        if (error is FileSizeException) {
            showFileSizeError()
        } else {
            reportError(error)
        }
    }

    // The picker result arrives later through OnFileSelected, which reads selectedItemId to find
    // the form to fill.
    private fun onAttachFileClicked(itemId: String) {
        screenEvents.value = ScreenAction.OpenFilePicker
        selectedItemId = itemId
    }

    private fun onRemoveFileClicked(itemId: String) {
        updateForm(itemId, FormUpdate())
    }

    // The name and path come from the URI, and the file is read as Base64. A null name or path
    // becomes an empty string. Any throw, including FileSizeException, goes to onFileError.
    private fun onFileSelected(uri: Uri) {
        scope.launch {
            val result = try {
                val (fileName, filePath) = getFileNameAndPathUseCase(FileInfoUseCase.Parameters(uri))
                Result.success(fileName.orEmpty() to stringHelper.readFileAsBase64(filePath.orEmpty()))
            } catch (e: Throwable) {
                Result.failure(e)
            }
            when (result) {
                is Result.Success -> onFileInfoLoaded(result.result.first, result.result.second)
                is Result.Failure -> onFileError(result.error)
            }
        }
    }

    private fun onFileInfoLoaded(fileName: String, fileSize: EncodedFile) {
        // Files above the size limit are rejected
        if (fileSize.fileSizeInMb > 10) {
            screenEvents.value = ScreenAction.ShowFileSizeError
            return
        }
        // While a saved state waits, the file is held aside instead of being written into a form
        // that the restore would then overwrite.
        if (registrationFormState != null) {
            pendingFile = fileName to fileSize
        } else {
            updateForm(selectedItemId, SetNameForm(fileName, fileSize))
        }
    }

    // Each field change is applied to the matching form through FormStateReducer.
    private fun onFormFieldChanged(itemId: String, change: RegistrationFormView.FormChange) {
        updateForm(itemId, FormStateReducer(change))
    }

    // The form's itemId must parse as an integer for bannerIndex, and the parse runs before the
    // request's try block. Only ONLINE sends an order number, only IN_STORE sends the file and
    // filename, and any other type sends none of the three.
    private fun onSendForm(form: FormUiModel) {
        val formData = RegistrationFormFilled(
            bannerId = payload.bannerId,
            bannerIndex = form.itemId.toInt(),
            name = form.userName,
            phone = form.phone,
            email = form.email,
            additionalField = form.additionalField,
            type = form.selectedOrderType.serverValue,
            orderNumber = if (form.selectedOrderType == StoreAvailability.ONLINE) form.orderNumber else null,
            file = if (form.selectedOrderType == StoreAvailability.IN_STORE) form.file else null,
            filename = if (form.selectedOrderType == StoreAvailability.IN_STORE) form.filename else null
        )

        scope.launch {
            screenEvents.value = ScreenAction.ShowLoadingDialog(true)
            val result = try {
                sendBrineRaFormUseCase(SendBrineRaFormUseCase.Params(formData))
                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            when (result) {
                is Result.Success -> onFormSent(form.itemId)
                is Result.Failure -> reportError(result.error)
            }
            screenEvents.value = ScreenAction.ShowLoadingDialog(false)
        }
    }

    // Resets the sent form to the state it had when the banner was loaded
    private fun onFormSent(itemId: String) {
        screenEvents.value = ScreenAction.ShowFormSent
        // Falls back to the current form when no initial form was captured.
        updateForm(itemId) { form -> initialForm ?: form }
    }

    // Every FormUiModel whose itemId matches is transformed, and other items are kept. If nothing
    // changes, StateFlow suppresses the equal value, so observers see no emission.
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

    // Only the clicked question inside the matching block flips its expanded flag. The others keep
    // theirs, so several answers can stay open at once.
    private fun onAccordionItemClicked(blockId: String, item: QuestionItemBrineRaUiModel) {
        val items = currentState.items.map { model ->
            if (model.itemId == blockId && model is QuestionBrineRaUiModel) {
                val content = model.itemsUiModel
                val contentItems = content.items.map { it.toggleIfSelected(item.itemId) }
                model.copy(itemsUiModel = content.copy(items = contentItems))
            } else {
                model
            }
        }
        setState(currentState.copy(items = items))
    }

    private fun QuestionItemBrineRaUiModel.toggleIfSelected(selectedId: String): QuestionItemBrineRaUiModel {
        return if (itemId == selectedId) copy(isExpanded = !isExpanded) else this
    }

    // Buying a promo requires login. Signed-out users are sent to the non-authorized screen with
    // the BUY error type.
    private fun onBuyClicked(promo: PromoItemUiModel) {
        if (isLoggedInUseCase.execute(Unit)) {
            onPromoButtonClicked(promo)
        } else {
            globalRouter.forwardScreen(
                nonAuthorizedScreen(NonAuthorizedPayload(NonAuthorizedPayload.ErrorType.BUY))
            )
        }
    }

    private fun onPromoButtonClicked(promo: PromoItemUiModel) {
        val linkType = promo.button?.navLink
        // A null reference becomes an empty string; a promo with no button does nothing.
        val link = promo.button?.reference ?: ""

        // The QR branch takes its title, description and optional button from the popup in the
        // current state. The product fields come from the promo itself.
        if (linkType == LinkTarget.QR) {
            val qrHeader = uiState.value.popup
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
                    title = qrHeader.title,
                    desc = qrHeader.desc,
                    button = qrButton,
                    qrCode = promo.qrCode,
                    productTitle = promo.name,
                    image = promo.pic,
                    productPrice = promo.price,
                    oldPrice = promo.oldPrice,
                    measure = promo.unit
                )
            )
        } else if (linkType != null) {
            openNavigationLink(linkType, link)
        }
    }

    private fun showQrCode(args: QrCodeArgs) {
        screenEvents.value = ScreenAction.ShowProductQrCode(args)
    }

    // The current page title and id are attached as the previous page for analytics.
    private fun openNavigationLink(linkType: LinkTarget, link: String) {
        navigationLinkController.dispatch(
            NavigationLinkDispatcher.NavigationLinkPayload.fromNavigationLink(
                linkType,
                link,
                AnalyticsPage.LandingPage(name = currentState.title, id = currentState.id)
            )
        )
    }

    // The button is dispatched with the same landing page analytics as promo links.
    private fun openLink(link: ButtonBrineRaUiModel) {
        navigationLinkController.dispatch(
            NavigationLinkDispatcher.NavigationLinkPayload.fromButton(
                link,
                AnalyticsPage.LandingPage(name = currentState.title, id = currentState.id)
            )
        )
    }

    // The document URL is opened outside the app through an external view command.
    private fun openExternalLink(link: DocumentUiModel) {
        globalRouter.forwardScreen(ExternalNavigation.viewUrlCommand(link.documentUrl))
    }

    private fun openProduct(product: SpecialProductUiModel) {
        containerRouter.navigateTo(
            productScreen(
                ProductPayload(
                    productId = product.id,
                    previousPage = AnalyticsPage.LandingPage(name = currentState.title, id = currentState.id)
                )
            )
        )
    }

    // Combo products are opened by article rather than id, with the combo recorded as the previous
    // location.
    private fun openGalbeRenProduct(product: GalbeRenProduct, analytics: AnalyticsData) {
        val article = product.article
        val page = AnalyticsPage.LandingPage(name = currentState.title, id = currentState.id)
        val combo = AnalyticsLocation.Combo(id = analytics.comboId, name = analytics.comboName)
        containerRouter.navigateTo(
            productScreen(
                ProductPayload(
                    article = article,
                    previousLocation = combo,
                    previousPage = page
                )
            )
        )
    }

    // The dialog receives the combo's displayed pair and both candidate lists.
    private fun showZalviNor(galbeRen: GalbeRenUiModel) {
        val args = ZalviNorDialogArgs(
            galbeRen.productsOnDisplay.first,
            galbeRen.productsOnDisplay.second,
            galbeRen.productsFirstList,
            galbeRen.productsSecondList
        )
        screenEvents.value = ScreenAction.ShowDialogZalviNor(args)
    }

    // The shops screen receives the page id and the block that was tapped.
    private fun openShops(blockId: String) {
        globalRouter.forwardScreen(
            shopsScreen(ShopsArgs(ShopsArgs.Flow.SPECIAL_BANNER, currentState.id, blockId))
        )
    }

    private fun openVideo(video: VideoBrineRaUIModel) {
        globalRouter.forwardScreen(videoPlayerScreen(VideoPlayerArgs(video.videoUrl)))
    }

    private fun openInfo() {
        globalRouter.forwardScreen(infoScreen())
    }

    // Only the point's latitude and longitude are passed to the navigator command.
    private fun openMap(point: Point) {
        globalRouter.forwardScreen(ExternalNavigation.yandexNavigatorCommand(point.latitude, point.longitude))
    }

    private fun callSupport() {
        globalRouter.forwardScreen(ExternalNavigation.dialCommand(getDefaultFeedbackPhoneUseCase(Unit)))
    }

    // Unlike buying, a signed-out user gets an auth-required action instead of the non-authorized
    // screen.
    private fun openFeedback(subject: String?) {
        if (isLoggedInUseCase.execute(Unit)) {
            globalRouter.forwardScreen(feedbackScreen(FeedbackArgs(subject)))
        } else {
            screenEvents.value = ScreenAction.ShowAuthRequired
        }
    }

    // Writing currentState first lets a reducer that runs next read the new items even before
    // collectors observe the flow.
    private fun setState(value: PopupListModel) {
        currentState = value
        stateFlow.value = value
    }

    // Parcelable so that the screen can keep the form across recreation. It holds text fields and
    // the order type, but no attachment.
    @Parcelize
    data class RegistrationFormState(
        val itemId: String,
        val userName: String,
        val phone: String,
        val email: String,
        val additionalField: String,
        val orderNumber: String,
        val selectedOrderType: StoreAvailability
    ) : Parcelable

    // Holds the same arguments that updateBanner takes, so a confirmed page is built exactly as it
    // would have been on load.
    private data class PendingBannerData(
        val banner: BrineRaDetails,
        val boundedBoxes: Map<String, BoundingBox>,
        val user: User,
        val isRegistrationFormEnabled: Boolean,
        val isGiftCardFeatureEnabled: Boolean
    )

    // Whether the loaded params differ from the cart in what the page's products depend on.
    private fun CartParams?.isChangedBy(cart: Cart): Boolean {
        /**
         * Four fields are compared. Example: same city, shop and delivery but a different
         * addressId counts as changed and triggers a full reload, and a null receiver always
         * counts as changed.
         */
        val params = cart.fromCart()
        return this == null || cityId != params.cityId || shopId != params.shopId ||
            delivery != params.delivery || addressId != params.addressId
    }

    companion object
}
