package ru.caldefen.presentation.screen.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.actions.createBannerScreen
import app.effect.createScreen as specificOrderScreen
import app.navigation2.CommandRouter
import app.navigation2.ExternalNavigation
import app.order.ui.EventLiveData
import app.order3.OrderTab
import app.orders.ui.OrdersScreen
import app.productlist.createProductListScreen
import app.promo.ui.createPromotionScreen
import app.purchases.detail.toScreen as purchasesListDetailsScreen
import app.restaurant2.restaurantScreen
import app.specificproduct.specificProductScreen
import app.ui.base.BaseViewModel
import com.github.terrakok.cicerone.Screen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.caldefen.domain.feature.orders.store.OrdersArgs
import ru.caldefen.domain.feature.lannevan.store.LanneVanArgs
import ru.caldefen.domain.feature.lannevan.store.LanneVanStore
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsArgs
import ru.caldefen.domain.feature.ralnevan.store.RalneVanArgs
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderArgs
import ru.caldefen.domain.feature.telteren.store.TelteRenArgs
import ru.caldefen.domain.interactor.chat.ChatInteractor
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.payload.ProductListPayload
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.domain.model.payload.banner.BrineRaPayload
import ru.caldefen.presentation.navigation.DeepLink
import ru.caldefen.presentation.screen.container.MainTab
import basket.CartState
import partners2.partnersScreen
import telteren.ui.TelteRenScreens
import ui.lannevan.lanneVanScreen
import voiceassistant.state.VoiceAssistantState

class MainViewModel(
    private val loginState: Flow<Boolean>,
    private val cartState: Flow<CartState>,
    private val triggerEvents: Flow<VoiceAssistantState>,
    private val chatInteractor: ChatInteractor,
    private val payload: MainScreenPayload,
    private val payloadNotifier: MainScreenPayloadNotifier,
) : BaseViewModel(), MainScreenPayloadNotifier.Listener {

    private val mutableStateFlow = MutableStateFlow(Model())

    val stateFlow: StateFlow<Model> = mutableStateFlow.asStateFlow()

    private val mutableLiveEvents = EventLiveData<MainAction>()

    val liveEvents: LiveData<MainAction>
        get() = mutableLiveEvents

    /**
     * The router of the tab shown now; null until the activity shows a tab.
     */
    private var router: CommandRouter? = null

    private var selectedCity: CityDetails? = null

    init {
        initData()
        subscribeToCart()
        subscribeTriggerEvents()
        // Other screens (the notification inbox, payment) hand their payloads on through the notifier.
        payloadNotifier.addListener(this)
    }

    override fun onPayloadChanged(payload: MainScreenPayload) = processPayload(payload)

    override fun onCleared() {
        payloadNotifier.removeListener(this)
        super.onCleared()
    }

    fun setRouter(router: CommandRouter?) {
        this.router = router
    }

    /** The main screen's own router while a screen opened over the tabs (the card's video player) is in front. */
    private var routerOverTabs: CommandRouter? = null

    fun setRouterOverTabs(router: CommandRouter?) {
        routerOverTabs = router
    }

    fun onTabSelected(tab: MainTab, popBackStackToRoot: Boolean) {
        mutableLiveEvents.value = MainAction.ShowTab(tab, popBackStackToRoot)
    }

    fun handleEvent(command: MainScreenCommand) {
        when (command) {
            // A null payload stands for the one the screen was opened with.
            is MainScreenCommand.ProcessPayload -> processPayload(command.payload ?: payload)
            // Back closes a screen opened over the tabs before the tab's own screens.
            MainScreenCommand.NavigateBack -> (routerOverTabs ?: router)?.exit()
            is MainScreenCommand.ChangeTabFragmentVisibility ->
                mutableLiveEvents.value = MainAction.MakeMainTabFragmentVisible(command.tab)
            is MainScreenCommand.ShowAppSettings -> router?.navigateTo(ExternalNavigation.appDetailsCommand())
            is MainScreenCommand.OpenExternalWebScreen ->
                router?.navigateTo(ExternalNavigation.viewUrlCommand(command.url))
            is MainScreenCommand.NavigateToPurchaseListDetailsScreen ->
                router?.navigateTo(purchasesListDetailsScreen(PurchasesListDetailsArgs(command.purchaseListId)))
            // The home tab is shown back at its first screen.
            MainScreenCommand.OpenMainMenu -> mutableLiveEvents.value = MainAction.ShowTab(MainTab.MY_SPAR, true)
            MainScreenCommand.OpenHome -> mutableLiveEvents.value = MainAction.ShowTab(MainTab.MY_SPAR, false)
            MainScreenCommand.OpenCatalog -> mutableLiveEvents.value = MainAction.ShowTab(MainTab.CATALOG, false)
            MainScreenCommand.OpenCart -> mutableLiveEvents.value = MainAction.ShowTab(MainTab.CART, false)
            MainScreenCommand.OpenProfile -> mutableLiveEvents.value = MainAction.ShowTab(MainTab.PROFILE, false)
            // The voice tab is switched to without the bottom bar's listener, which would ask for
            // the microphone again.
            MainScreenCommand.OpenVoiceAssistant ->
                mutableLiveEvents.value = MainAction.ChangeSelectedTab(MainTab.VOICE_ASSISTANT, emptyList())
            // The promotions screen opens over the home tab, the current orders over the profile tab.
            MainScreenCommand.OpenPromotions ->
                mutableLiveEvents.value = MainAction.ChangeSelectedTab(MainTab.MY_SPAR, listOf(createPromotionScreen()))
            MainScreenCommand.OpenOrders -> mutableLiveEvents.value =
                MainAction.ChangeSelectedTab(MainTab.PROFILE, listOf(OrdersScreen(OrdersArgs(OrderTab.CURRENT))))
        }
    }

    /**
     * Opens the payload's tab, or the cart or the current orders it names, and shows the dialog or
     * message it carries.
     */
    private fun processPayload(payload: MainScreenPayload) {
        val screens = targetScreens(payload)
        when {
            payload.extraAction == MainScreenKind.BASKET -> handleEvent(MainScreenCommand.OpenCart)
            payload.extraAction == MainScreenKind.CURRENT_ORDERS -> handleEvent(MainScreenCommand.OpenOrders)
            // The inbox lives on the profile tab; the other targets open over the payload's tab.
            screens.isNotEmpty() -> mutableLiveEvents.value = MainAction.ChangeSelectedTab(
                if (payload.extraAction == MainScreenKind.PUSH_NOTIFICATION) MainTab.PROFILE else payload.selectedTab, screens)
            else -> mutableLiveEvents.value = MainAction.ShowTab(payload.selectedTab, false)
        }
        payload.dialogData?.let { mutableLiveEvents.value = MainAction.ShowQuizDialog(it) }
        val extraData = payload.extraData ?: return
        when (payload.extraAction) {
            MainScreenKind.VERIFY_EMAIL -> mutableLiveEvents.value = MainAction.VerifyEmail(extraData)
            MainScreenKind.PUSH_POPUP -> mutableLiveEvents.value = MainAction.PushDescription(extraData)
            else -> Unit
        }
    }

    /**
     * The screens a push, inbox or payment payload opens over its tab, as PushPayloadMapper and
     * ActionPayloadMapper name them: the reference in extraData is the product, section, order,
     * restaurant or banner id. The chat pushes open the chat without one.
     */
    private fun targetScreens(payload: MainScreenPayload): List<Screen> {
        val reference = payload.extraData.orEmpty()
        val page = payload.fromPage
        return when (payload.extraAction) {
            MainScreenKind.PUSH_CHAT_OPERATOR_ACCEPT, MainScreenKind.PUSH_CHAT_OPERATOR_SEND_MESSAGE,
            MainScreenKind.PUSH_CHAT_OPERATOR_SEND_FILE -> listOf(lanneVanScreen())
            MainScreenKind.CHAT_ORDER -> listOf(lanneVanScreen(LanneVanArgs(LanneVanStore.State.PageType.CHAT_ORDER)))
            MainScreenKind.PUSH_NOTIFICATION -> listOf(app.notification.createRouter())
            MainScreenKind.PARTNERS -> listOf(partnersScreen())
            // A catalog link (catalog/<section>) opens its section's products over the catalog.
            MainScreenKind.DEEPLINK -> (payload.deepLink as? DeepLink.Catalog)?.sectionId
                ?.let { listOf(createProductListScreen(ProductListPayload(sectionId = it))) }.orEmpty()
            else -> if (reference.isEmpty()) emptyList() else when (payload.extraAction) {
                MainScreenKind.PRODUCT -> listOf(specificProductScreen(ProductPayload(productId = reference, previousPage = page)))
                MainScreenKind.CATALOG -> listOf(createProductListScreen(ProductListPayload(sectionId = reference)))
                MainScreenKind.TELTEREN -> listOf(TelteRenScreens.newTelteRenScreen(TelteRenArgs(parentId = reference)))
                MainScreenKind.SPECIFIC_ORDER -> listOf(specificOrderScreen(SpecificOrderArgs(reference)))
                MainScreenKind.CURRENT_ORDERS_WITH_SPECIFIC_ORDER ->
                    listOf(OrdersScreen(OrdersArgs(OrderTab.CURRENT)), specificOrderScreen(SpecificOrderArgs(reference)))
                MainScreenKind.PARTNER -> listOf(restaurantScreen(RalneVanArgs(reference)))
                MainScreenKind.BANNER -> listOf(createBannerScreen(BrineRaPayload(bannerId = reference, loadTitle = true)))
                else -> emptyList()
            }
        }
    }

    /**
     * Returns whether the city differs from the one selected before.
     */
    fun selectCity(details: CityDetails): Boolean {
        val hasChanged = selectedCity != details
        selectedCity = details
        return hasChanged
    }

    fun assignState(model: Model) {
        mutableStateFlow.value = model
    }

    fun initData() {
        viewModelScope.launch {
            // catch sits before collect, so it handles only upstream failures, and once one
            // arrives this collection ends. Each call starts another collector, and viewModelScope
            // cancels them all when the ViewModel is cleared.
            loginState
                .catch { handleError(it) }
                .collect(::onLoginChanged)
        }
    }

    fun subscribeToCart() {
        viewModelScope.launch {
            cartState
                .catch { handleError(it) }
                .collect(::processCartState)
        }
    }

    fun subscribeTriggerEvents() {
        viewModelScope.launch {
            // collect() with no action only keeps the flow running, so whatever the upstream does
            // for each emission still happens while nothing reaches this class.
            triggerEvents
                .catch { handleError(it) }
                .collect()
        }
    }

    fun initChat() {
        viewModelScope.launch {
            chatInteractor.initChat(onSuccess = { })
        }
    }

    fun stopChat() {
        viewModelScope.launch {
            // Failures come back through onError rather than as a throw, so they reach
            // processErrorLocal, which hands them to handleError.
            chatInteractor.stopChat(
                onSuccess = { },
                onError = ::processErrorLocal,
            )
        }
    }

    fun resumeChat() {
        viewModelScope.launch {
            chatInteractor.resumeChat(
                onSuccess = { },
                onError = ::processErrorLocal,
            )
        }
    }

    /**
     * The voice assistant tab is offered to signed-in users only.
     */
    private fun onLoginChanged(isLoggedIn: Boolean) {
        assignState(stateFlow.value.copy(isVoiceAssistantTabVisible = isLoggedIn))
    }

    /**
     * The cart badge counts the products in the cart; an empty cart clears it.
     */
    private suspend fun processCartState(cartState: CartState) {
        val count = when (cartState) {
            CartState.Empty -> 0
            is CartState.Filled -> cartState.cart.basket?.size ?: 0
        }
        assignState(stateFlow.value.copy(cartBadge = count))
    }

    // Shared handler for failures of the subscribed flows and the chat calls: they reach the
    // screen through the base view model's error handling.
    internal fun processErrorLocal(e: Throwable) {
        handleError(e)
    }
}
