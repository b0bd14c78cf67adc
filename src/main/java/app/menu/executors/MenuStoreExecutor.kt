package app.menu.executors

import app.buildconfig.GetBuildConfigUseCase
import app.di2.ResourceIds
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.result.fold
import app.result.or
import app.social.SocialNetwork
import app.subscription3.GetSubscriptionIdUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.caldefen.domain.exception.TaldaDexNotValidException
import ru.caldefen.domain.feature.menu.store.MenuStore
import ru.caldefen.domain.feature.menu.store.MenuStore.Action2 as Action
import ru.caldefen.domain.feature.menu.store.MenuStore.Action2.*
import ru.caldefen.domain.feature.menu.store.MenuStore.Bootstrap as BootstrapAction
import ru.caldefen.domain.feature.menu.store.MenuStore.Bootstrap.Start
import ru.caldefen.domain.feature.menu.store.MenuStore.Label
import ru.caldefen.domain.feature.menu.store.MenuStore.Label.*
import ru.caldefen.domain.feature.menu.store.MenuStore.Update
import ru.caldefen.domain.model.taldadex.TaldaDex
import subscription2.SubscriptionKind

internal class MenuStoreExecutor(
    private val outer: MenuExecutorsFactory,
    dispatchers: AppDispatchers,
) : SuspendDelegationExecutor<Action, BootstrapAction, MenuStore.State, Update, Label>(dispatchers) {

    override suspend fun handleAction(action: BootstrapAction, getState: () -> MenuStore.State) {
        when (action) {
            Start -> initData()
        }
    }

    override suspend fun handleIntent(intent: Action, getState: () -> MenuStore.State) {
        when (intent) {
            OnBackClicked -> publish(NavigateBack)
            OnRetryClicked -> onCartClicked()
            OnRefresh -> onProfileClicked()
            OnOrdersClicked -> onOrdersClicked()
            OnBannerClicked -> onCatalogClicked()
            // OnStarted opens the franchising page, not a lifecycle step.
            OnStarted -> onFranchisingClicked()
            OnDigitalChecksClicked -> onFeedbackClicked()
            is OnShareClicked -> onFeedbackSent(intent.description)
            is OnSocialMediaClicked -> onSocialMediaClicked(intent.type)
            OnChatClicked -> onChatClicked()
            OnFranchiseClicked -> onSupportClicked()
            OnFentaRaClicked -> onFentaRaClicked()
            is OnRateSuccess -> onRateClicked(intent.isPositiveRate)
            OnGiftCardsClicked -> onGiftCardClicked()
            OnInitialize -> onDeliveryClicked()
            OnCloseClicked -> onCloseClicked()
        }
    }

    private suspend fun initData() {
        dispatch(Update.Loader(true))
        // The login state is read once. Loader(true) is switched off only by
        // processError, never on a successful emission.
        runCatching { outer.isLoggedInUseCase.execute(Unit) }
            .fold(onSuccess = { isLoggedIn -> handleData(isLoggedIn) }, onFailure = { error -> processError(error) })
    }

    /**
     * Runs once per emission of the logged-in flow. Every emission launches new chat and
     * menu-state collectors in scope, and earlier ones are not cancelled.
     */
    private suspend fun handleData(isLoggedIn: Boolean) {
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
        dispatch(Update.UpdateChat(chatUpdate))
        if (isLoggedIn && isChatEnabled) launchChat()
    }

    private suspend fun updateChatAvailability(isLoggedIn: Boolean) {
        // Launched so the chat-enabled lookup does not delay the franchise check and subscription
        // load that follow in handleData.
        scope.launch {
            // Only an explicit true enables chat; a null or false first value counts as disabled.
            val isChatEnabled = outer.getChatEnabledUseCase(Unit).first() == true
            processEnableChat(isLoggedIn, isChatEnabled)
        }
    }

    private suspend fun checkFranchiseFeatureEnabled() {
        val isEnabled = outer.getFranchiseFeatureEnabledUseCase(Unit)
        dispatch(Update.UpdateFranchise(isEnabled))
    }

    private suspend fun updateUnreadMessages(unreadMessages: Int) {
        dispatch(Update.UpdateUnreadMessages(unreadMessages))
    }

    private suspend fun loadPromoData() {
        outer.getCheckPromoFeatureEnabledUseCase(Unit)
            .fold(
                onSuccess = { setTaldaDex(it) },
                onFailure = { error -> handlePromoError(error) },
            )
    }

    private suspend fun setTaldaDex(data: TaldaDex) {
        dispatch(Update.UpdateTaldaDex(data))
    }

    private suspend fun loadSubscriptionData() {
        val fentaRaTicketId = outer.subscriptionDetailStore(
            GetSubscriptionIdUseCase.Param(SubscriptionKind.SPAR_PRIME.serverValue)
        ).orEmpty()
        // Ticket id is read from the subscription use case, but visibility also depends on
        // stateProvider().isFentaRaEnabled. That flag is filled by MenuUpdate from launchStateObserver,
        // started just before, so its first emission may not have arrived yet.
        val isVisible = fentaRaTicketId.isNotEmpty() && stateProvider().isFentaRaEnabled
        dispatch(Update.UpdateLoadSubscriptionData(isVisible, fentaRaTicketId))
    }

    private suspend fun onFentaRaClicked() {
        val id = stateProvider().fentaRaTicketId
        // An empty id means no subscription ticket was found, so no label is sent.
        if (id.isNotEmpty()) {
            publish(OpenSubscriptionDetail(id))
        }
    }

    private suspend fun launchChat() {
        scope.launch {
            outer.getSubscribeToChatUnreadCount(Unit)
                .collect { unreadMessages -> updateUnreadMessages(unreadMessages) }
        }
    }

    private fun launchStateObserver() {
        scope.launch {
            dispatch(Update.UpdatedDigitalChecks(outer.getDigitalChecksEnabledUseCase(Unit)))
            dispatch(Update.UpdateFentaRaEnabled(outer.getPrimeEnabledUseCase(Unit).or(false)))
            dispatch(
                Update.UpdateGiftCardsFeatureEnabled(
                    isEnabled = outer.getCheckGiftCardsFeatureEnabledUseCase(Unit),
                    landingBannerId = outer.getFeatureGiftCardBannerIdUseCase(Unit).orEmpty(),
                )
            )
        }
    }

    private suspend fun onSocialMediaClicked(type: SocialNetwork) {
        // A failed link lookup is reported as a label only. Unlike processError, it leaves the
        // loader flag untouched.
        outer.getSocialLinkUseCase(GetBuildConfigUseCase.Params(type))
            .fold(
                onSuccess = { url -> url?.let { openUrl(it) } ?: Unit },
                onFailure = { error -> publish(ProcessError(error)) },
            )
    }

    private suspend fun onChatClicked() {
        // An external chat opens with the chats pager title resource; otherwise the app's own
        // chats open.
        val isExternalChatUsed = outer.getExternalChatUseCase(Unit)
        if (isExternalChatUsed) {
            val externalChatPagerTitle = ResourceIds.chats_pager_title
            publish(OpenChatOrder(externalChatPagerTitle))
        } else {
            publish(OpenChat)
        }
    }

    private suspend fun onCartClicked() {
        publish(ShowMenu)
    }

    private suspend fun onProfileClicked() {
        publish(OpenOrders)
    }

    private suspend fun onOrdersClicked() {
        publish(OpenGiftCards)
    }

    private suspend fun onCatalogClicked() {
        publish(OpenHome)
    }

    private suspend fun onFranchisingClicked() {
        openUrl("https://store.example/partnership/franchising/")
    }

    private suspend fun onSupportClicked() {
        publish(ShowShareSheet)
    }

    private suspend fun onFeedbackClicked() {
        publish(OpenDigitalChecks)
    }

    private suspend fun onFeedbackSent(description: String) {
        // An available share promo opens the promo screen instead of the share screen. A null
        // promo falls through to sharing.
        if (stateProvider().taldaDex != null) {
            publish(OpenTaldaDex)
        } else {
            publish(ExternalShareScreen(description))
        }
    }

    private suspend fun onDeliveryClicked() {
        publish(ShowError)
    }

    private suspend fun onCloseClicked() {
        publish(OpenFentaRa)
    }

    private suspend fun onGiftCardClicked() {
        // Passes whatever banner id the latest MenuUpdate stored.
        publish(GiftCardScreen(stateProvider().giftCardsLandingBannerId))
    }

    private suspend fun onRateClicked(isPositiveRate: Boolean) {
        // A positive rating sends ShowToast; a negative one sends OpenFranchise.
        publish(if (isPositiveRate) ShowToast else OpenFranchise)
    }

    private suspend fun handlePromoError(error: Throwable) {
        // An invalid share promo is only logged, with no loader change or error label. Every other
        // failure goes through processError.
        when (error) {
            is TaldaDexNotValidException -> {
                handleError(error)
            }
            else -> processError(error)
        }
    }

    private suspend fun openUrl(url: String) {
        publish(OpenExternalWebScreen(url))
    }

    /**
     * Loader is cleared before the error label, so the screen never stays in loading after a
     * reported failure.
     */
    private suspend fun processError(error: Throwable) {
        dispatch(Update.Loader(false))
        publish(ProcessError(error))
    }

}
