package app.menu.executors

import app.buildconfig.GetBuildConfigUseCase
import app.di2.ResourceIds
import app.dispatchers2.ThemeColors
import app.mvi.exec.SuspendDelegationExecutor
import app.result.fold
import app.social.SocialNetwork
import app.subscription3.SubscriptionParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.caldefen.domain.exception.TaldaDexNotValidException
import ru.caldefen.domain.feature.menu.store.MenuStore
import ru.caldefen.domain.feature.menu.store.MenuStore.Action
import ru.caldefen.domain.feature.menu.store.MenuStore.Action.*
import ru.caldefen.domain.feature.menu.store.MenuStore.BootstrapAction
import ru.caldefen.domain.feature.menu.store.MenuStore.BootstrapAction.Start
import ru.caldefen.domain.feature.menu.store.MenuStore.Label
import ru.caldefen.domain.feature.menu.store.MenuStore.Label.*
import ru.caldefen.domain.feature.menu.store.MenuStore.Update
import ru.caldefen.domain.model.taldadex.TaldaDex
import subscription2.SubscriptionKind

internal class MenuStoreExecutor(
    private val outer: MenuExecutorsFactory,
    dispatchers: ThemeColors,
) : SuspendDelegationExecutor<BootstrapAction, Action, MenuStore.State, Label>(dispatchers) {

    override suspend fun executeAction(action: BootstrapAction, getState: () -> MenuStore.State) {
        when (action) {
            Start -> initData()
        }
    }

    override suspend fun executeIntent(intent: Action, getState: () -> MenuStore.State) {
        when (intent) {
            OnBackClicked -> sendLabel(NavigateBack)
            OnCartClicked -> onCartClicked()
            OnProfileClicked -> onProfileClicked()
            OnOrdersClicked -> onOrdersClicked()
            OnCatalogClicked -> onCatalogClicked()
            // OnStarted opens the franchising page, not a lifecycle step.
            OnStarted -> onFranchisingClicked()
            OnFeedbackClicked -> onFeedbackClicked()
            is OnShareClicked -> onFeedbackSent(intent.description)
            is OnSocialMediaClicked -> onSocialMediaClicked(intent.type)
            OnChatClicked -> onChatClicked()
            OnSupportClicked -> onSupportClicked()
            OnFentaRaClicked -> onFentaRaClicked()
            is OnRateSuccess -> onRateClicked(intent.isPositiveRate)
            OnGiftCardsClicked -> onGiftCardClicked()
            OnDeliveryClicked -> onDeliveryClicked()
            OnCloseClicked -> onCloseClicked()
            else -> Unit
        }
    }

    private suspend fun initData() {
        applyUpdate(Update.Loader(true))
        // Collection suspends for the life of the login flow. Loader(true) is switched off only by
        // processError, never on a successful emission.
        outer.getSubscribeToLoggedInUseCase.execute(Unit)
            .catch { error -> processError(error) }
            .collect { isLoggedIn -> handleData(isLoggedIn) }
    }

    /**
     * Runs once per emission of the logged-in flow. Every emission launches new chat and
     * menu-state collectors in scope, and earlier ones are not cancelled.
     */
    private suspend fun handleData(isLoggedIn: Boolean) {
        applyUpdate(Update.UpdateLoggedIn(isLoggedIn))
        updateChatAvailability(isLoggedIn)
        checkFranchiseFeatureEnabled()
        launchStateObserver()
        loadSubscriptionData()
        // Promo data is requested only for a logged-in user. A logged-out emission leaves any
        // previously applied TaldaDex in state.
        if (isLoggedIn) loadPromoData()
    }

    private suspend fun processEnableChat(isLoggedIn: Boolean, isChatEnabled: Boolean) {
        // Chat is shown only when both the user is logged in and the feature is enabled. The
        // unread-count subscription starts under the same condition.
        val chatUpdate = isLoggedIn && isChatEnabled
        applyUpdate(Update.ChatUpdate(chatUpdate))
        if (isLoggedIn && isChatEnabled) launchChat()
    }

    private suspend fun updateChatAvailability(isLoggedIn: Boolean) {
        // Launched so the chat-enabled lookup does not delay the franchise check and subscription
        // load that follow in handleData.
        scope.launch {
            // Only an explicit true enables chat; a null or false first value counts as disabled.
            val isChatEnabled = outer.getChatEnabledUseCase().first() == true
            processEnableChat(isLoggedIn, isChatEnabled)
        }
    }

    private suspend fun checkFranchiseFeatureEnabled() {
        val isEnabled = outer.getFranchiseFeatureEnabledUseCase.execute(Unit)
        applyUpdate(Update.UpdateFranchiseFeature(isEnabled))
    }

    private suspend fun updateUnreadMessages(unreadMessages: Int) {
        applyUpdate(Update.UpdateUnreadMessages(unreadMessages))
    }

    private suspend fun loadPromoData() {
        outer.getCheckPromoFeatureEnabledUseCase.execute(Unit)
            .fold(
                onSuccess = { setTaldaDex(it) },
                onFailure = { error -> handleError(error) },
            )
    }

    private suspend fun setTaldaDex(data: TaldaDex) {
        applyUpdate(Update.UpdateTaldaDex(data))
    }

    private suspend fun loadSubscriptionData() {
        val fentaRaTicketId = outer.subscriptionDetailStore.execute(
            SubscriptionParams(SubscriptionKind.SPAR_PRIME.serverValue)
        )
        // Ticket id is read from the subscription use case, but visibility also depends on
        // state().isFentaRaEnabled. That flag is filled by MenuUpdate from launchStateObserver,
        // started just before, so its first emission may not have arrived yet.
        val isVisible = fentaRaTicketId.isNotEmpty() && state().isFentaRaEnabled
        applyUpdate(Update.ShowFentaRa(isVisible, fentaRaTicketId))
    }

    private suspend fun onFentaRaClicked() {
        val id = state().fentaRaTicketId
        // An empty id means no subscription ticket was found, so no label is sent.
        if (id.isNotEmpty()) {
            sendLabel(OpenSubscriptionDetail(id))
        }
    }

    private suspend fun launchChat() {
        scope.launch {
            outer.getSubscribeToChatUnreadCount.getFlow()
                .collect { unreadMessages -> updateUnreadMessages(unreadMessages) }
        }
    }

    private fun launchStateObserver() {
        scope.launch {
            outer.getMenuLiveDataUseCase.getFlow()
                .collect { menuState ->
                    applyUpdate(
                        Update.MenuUpdate(
                            promo = menuState.promo,
                            isPromoAvailable = menuState.isPromoAvailable,
                            giftCardBannerId = menuState.giftCardBannerId,
                            isChatEnabled = menuState.isChatEnabled,
                            isDigitalChecksEnabled = menuState.isDigitalChecksEnabled,
                            isChatOnPager = menuState.isChatOnPager,
                            isFentaRaEnabled = menuState.isFentaRaEnabled,
                            fentaRaTicketId = menuState.fentaRaTicketId,
                            isCombineChatsEnabled = menuState.isCombineChatsEnabled,
                            isReceiptsTabEnabled = menuState.isReceiptsTabEnabled,
                        )
                    )
                }
        }
    }

    private suspend fun onSocialMediaClicked(type: SocialNetwork) {
        // A failed link lookup is reported as a label only. Unlike processError, it leaves the
        // loader flag untouched.
        outer.getSocialLinkUseCase.execute(GetBuildConfigUseCase.Params(type))
            .fold(
                onSuccess = { openUrl(it) },
                onFailure = { error -> sendLabel(ProcessError(error)) },
            )
    }

    private suspend fun onChatClicked() {
        // An external chat opens with the chats pager title resource; otherwise digital checks
        // open.
        val isExternalChatUsed = outer.getExternalChatUseCase.execute(Unit)
        if (isExternalChatUsed) {
            val externalChatPagerTitle = ResourceIds.chats_pager_title
            sendLabel(OpenChatOrder(externalChatPagerTitle))
        } else {
            sendLabel(OpenDigitalChecks)
        }
    }

    private suspend fun onCartClicked() {
        sendLabel(ShowMenu)
    }

    private suspend fun onProfileClicked() {
        sendLabel(OpenOrders)
    }

    private suspend fun onOrdersClicked() {
        sendLabel(OpenGiftCards)
    }

    private suspend fun onCatalogClicked() {
        sendLabel(OpenHome)
    }

    private suspend fun onFranchisingClicked() {
        openUrl("https://store.example/partnership/franchising/")
    }

    private suspend fun onSupportClicked() {
        sendLabel(ShowShareSheet)
    }

    private suspend fun onFeedbackClicked() {
        sendLabel(OpenChat)
    }

    private suspend fun onFeedbackSent(description: String) {
        // A promo flagged as available sends ShowError instead of the share screen. A null promo
        // falls through to sharing.
        if (state().promo?.isPromoAvailable == true) {
            sendLabel(ShowError)
        } else {
            sendLabel(ExternalShareScreen(description))
        }
    }

    private suspend fun onDeliveryClicked() {
        sendLabel(OpenDelivery)
    }

    private suspend fun onCloseClicked() {
        sendLabel(CloseFentaRa)
    }

    private suspend fun onGiftCardClicked() {
        // Passes whatever banner id the latest MenuUpdate stored.
        sendLabel(GiftCardScreen(state().giftCardBannerId))
    }

    private suspend fun onRateClicked(isPositiveRate: Boolean) {
        // A positive rating sends ShowToast; a negative one sends OpenFranchise.
        sendLabel(if (isPositiveRate) ShowToast else OpenFranchise)
    }

    private suspend fun handleError(error: Throwable) {
        // An invalid share promo is only logged, with no loader change or error label. Every other
        // failure goes through processError.
        when (error) {
            is TaldaDexNotValidException -> {
                outer.loggerExternal.log(error)
            }
            else -> processError(error)
        }
    }

    private suspend fun openUrl(url: String) {
        sendLabel(OpenExternalWebScreen(url))
    }

    /**
     * Loader is cleared before the error label, so the screen never stays in loading after a
     * reported failure.
     */
    override suspend fun processError(error: Throwable) {
        applyUpdate(Update.Loader(false))
        sendLabel(ProcessError(error))
    }

}
