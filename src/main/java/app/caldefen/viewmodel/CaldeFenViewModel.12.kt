/*
 * Holds the presentation logic for a home-style screen that shows content blocks, stories and
 * popups. The block list lives in state6; normalizeItems and hidePrimeFavoriteCard build modified
 * copies of it and publish them through setViewState. One-off dialogs such as stories, adult
 * warnings and QR codes are sent to the screen through the uiState event stream. Popups are
 * scheduled in a coroutine that waits for the chosen popup's delay and then passes the result to
 * handleCartChange. Tapping a section model resolves to a destination screen that is sent through
 * the command channel.
 */
package app.caldefen.viewmodel

import analytics.LogEventUseCase
import app.auth.FetchAuthTypeUseCase
import app.cart.mapping.CartScreenMapper
import app.city.CityDetailsStore
import app.domain.usecase.GeoLocationUseCase
import app.domain.usecase.GetDefaultCityUseCase
import app.domain.usecase.SaveCityUseCase
import app.home.blocks.HomeBlock
import app.order.ui.EventLiveData
import app.order.ui.PopupUiModel
import app.preferences.GetFlagUseCase
import app.productlist.createProductListScreen
import app.evrotor.WatchRecommendationEvroTorUseCase
import app.fentara.IsPrimeFeatureEnabledUseCase
import app.dalritra.DalriTraUiModel
import app.ui.base.BaseViewModel
import app.usecase.common.CheckUserAccessUseCase
import app.usecase2.GetLocalUserUseCase
import cart.CartValidationUseCase
import cart.ClearCartUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import gk.DualEventNotifier
import gk.SponsorNotifier
import gk.TriggerNotifier
import productlist.ui.ProductListType
import ru.caldefen.domain.feature.telteren.store.TelteRenArgs
import ru.caldefen.domain.model.payload.CaldeFenDeepLinkPayload
import ru.caldefen.domain.model.payload.ProductListPayload
import ru.caldefen.domain.model.payload.ValteTixPayload
import ru.caldefen.domain.model.specialproduct.Action
import ru.caldefen.presentation.model.stories.StoryUiModel
import ru.caldefen.presentation.navigation.DeepLink
import ru.caldefen.presentation.screen.main.NavigationLinkDispatcher
import telteren.ui.TelteRenScreens
import webview.ui.WebViewScreens

class CaldeFenViewModel(
    private val geoLocationUseCase: GeoLocationUseCase,
    private val getDefaultCityUseCase: GetDefaultCityUseCase,
    private val saveCityUseCase: SaveCityUseCase,
    private val recommendationUseCases: WatchRecommendationEvroTorUseCase,
    private val fetchAuthTypeUseCase: FetchAuthTypeUseCase,
    private val getCachedUserUseCase: GetLocalUserUseCase,
    private val logEventUseCase: LogEventUseCase,
    private val sponsorNotifier: SponsorNotifier,
    private val navigationLinkDispatcher: NavigationLinkDispatcher,
    private val checkUserAccessUseCase: CheckUserAccessUseCase,
    private val isPrimeFeatureEnabledUseCase: IsPrimeFeatureEnabledUseCase,
    private val cartScreenMapper: CartScreenMapper,
    private val cartValidationUseCase: CartValidationUseCase,
    private val cityDetailsStore: CityDetailsStore,
    private val clearCartUseCase: ClearCartUseCase,
    private val getFlagUseCase: GetFlagUseCase,
    private val deepLinkPayload: CaldeFenDeepLinkPayload?
) : BaseViewModel(), SponsorNotifier.Listener, TriggerNotifier.Listener,
    DualEventNotifier.Listener {

    private companion object

    /**
     * Single-event stream of dialog commands that the screen observes to show or hide dialogs.
     */
    private val uiState = EventLiveData<DialogCommand>()
    /**
     * Current view state; the methods below read its items and publish modified copies instead of
     * changing it directly.
     */
    private var state6 = ReadAllMessagesUseCase()
    private val bannerItems: List<HomeBlock> = emptyList()

    /**
     * Holds the popup coroutine. Once it has completed or been cancelled, isPopupSuppressed blocks
     * further popups, while null means none has run yet.
     */
    private var iqosAgreementJob: Job? = null

    private lateinit var cartJob: Job
    private lateinit var updateJob: Job
    /**
     * Set after the first recommendation watch starts, so later filled recommendation blocks do
     * not start another watch.
     */
    private var isRefreshing = false
    private var isCartEmpty = false
    private var accessDenied = false
    private var pendingAction: Runnable? = null
    private var isRefreshing2 = false
    private var dialogFlowB: Job? = null
    private var cartId: String? = null
    private var cartId2: String? = null
    private var cartJob2: Job? = null
    private var cityName: String? = null
    /**
     * Must be true before showPopupPostponed will schedule anything.
     */
    private var initialized = false

    private var isLoading = false

    /**
     * When the feature check passes, the cached user data is reloaded instead. Otherwise blocks
     * are rewritten: [AuthBlock, X, ButtonsBlock] becomes [AuthRequired, X, FeaturesBlock()], and
     * other blocks keep their positions.
     */
    private fun normalizeItems() {
        if (isFeatureEnabled()) {
            loadUserCachedData()
        } else {
            val updated = state6.items.map {
                when (it) {
                    is HomeBlock.AuthBlock -> HomeBlock.AuthRequired
                    is HomeBlock.ButtonsBlock -> HomeBlock.FeaturesBlock()
                    else -> it
                }
            }

            setViewState(state6.copy(items = updated))
        }
    }


    private fun onBannerReceived(block: HomeBlock) {
        when (block) {
            is HomeBlock.RecommendationProductsFilled -> {
                // The block id is taken from the first recommendation product only.
                val recommendationBlockId = block.recommendations
                    .recommendationProducts[0]
                    .recommendationBlockId

                // A blank id or an already started watch leaves the block without a watch.
                if (recommendationBlockId.isNotEmpty() && !isRefreshing) {
                    watchRecommendation(recommendationBlockId)
                    isRefreshing = true
                }
            }

            else -> Unit
        }
    }



    private fun hidePrimeFavoriteCard() {
        // The snooze runs asynchronously, and the card is removed from state without waiting for
        // it to finish.
        scope.launch {
            snoozePrimeBannerUseCase.execute(Unit)
        }

        val currentState = state6
        val updatedItems = currentState.items.filter { strategies ->
            strategies !is HomeBlock.PrimeSubscriptionBlock
        }

        setViewState(
            currentState.copy(
                items = updatedItems
            )
        )
    }

    private fun openAction(model: DalriTraUiModel) {
        // Only the NEW section type lists new products; every other type uses DEFAULT, and the
        // same type is passed to both section and product-list screens.
        val productsType = if (model.type == DalriTraUiModel.SectionType.NEW)
            ProductListType.NEW_PRODUCTS
        else ProductListType.DEFAULT

        // The model's reference holds a category id for SECTIONS, a section id for PRODUCTS and a
        // URL for LINK.
        val screen = when (model.action) {
            Action.SECTIONS -> TelteRenScreens.newTelteRenScreen(
                TelteRenArgs(
                    productsType = productsType,
                    title = model.title,
                    categoryId = model.reference
                )
            )

            Action.PRODUCTS -> createProductListScreen(
                ProductListPayload(
                    sectionId = model.reference,
                    telteRenSectionId = model.title,
                    flow = productsType
                )
            )

            Action.LINK -> WebViewScreens.createScreen(
                ValteTixPayload(title = model.title, link = model.reference)
            )

            Action.UNDEFINED -> null
        }

        // Navigation happens only when a screen was built and a command channel exists; UNDEFINED
        // actions do nothing.
        screen?.let { getCommandChannel()?.navigateTo(it) }
    }


    /**
     * Dismisses whatever dialog is currently shown.
     */
    private fun setEmptyState() = uiState.setValue(DialogCommand.HideDialog)

    private fun isReady(): Boolean {
        // True only when all three values are set; for example, a null cityName makes it false
        // even if both cart ids are present.
        return listOf(cartId, cartId2, cityName).all { it != null }
    }

    private fun showStory(model: StoryUiModel) {
        // An adult story shows a warning first unless the flag returns true; non-adult stories
        // open directly.
        uiState.value = if (model.isAdult && !getFlagUseCase(Unit)) {
            DialogCommand.ShowAdultWarningDialog(ContentItem.Story2(model))
        } else {
            DialogCommand.ShowStory(model)
        }
    }

    private fun showPopupPostponed(popups: List<PopupUiModel>) {
        if (isPopupSuppressed()) return
        iqosAgreementJob = scope.launch {

            // Any exception from choosing the popup or from the delay goes to reportError instead
            // of handleCartChange.
            runCatching {
                val popup = findSuitablePopup(popups)

                if (popup != null) {
                    delay(popup.delay)
                    popup.model
                } else {
                    // With no suitable popup, handleCartChange is called at once with null.
                    null
                }
            }.onSuccess {
                handleCartChange(popup = it)
            }.onFailure {
                reportError(it)
            }
        }

    }

    // A popup is scheduled only once the screen is initialized and only while no earlier popup job has finished
    private fun isPopupSuppressed(): Boolean =
        iqosAgreementJob?.isActive == false || !initialized

    /**
     * Splits the pair into the QR dialog's text and number arguments.
     */
    private fun setPricePair(pair: Pair<String, Double>) =
        uiState.setValue(DialogCommand.ShowQrDialog(pair.first, pair.second))

    /**
     * False when no deep-link payload exists; true only for the ProductOfDay link combined with a
     * popup that has a non-empty deeplink type.
     */
    private fun isProductOfDayPopup(popup: PopupUiModel) =
        deepLinkPayload?.deepLink == DeepLink.ProductOfDay && popup.typeDeeplink.isNotEmpty()
}
