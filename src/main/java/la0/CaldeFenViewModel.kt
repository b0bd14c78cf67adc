/*
 * Acts as a screen view model that reacts to notifier callbacks and handles story navigation. A
 * first event drops any pending action and calls pullCart, a second event runs whatever action is
 * still pending, and a trigger calls refreshData. Screen state is held in a state flow seeded by
 * initState() and in a LiveData holder.
 */
package la0

import androidx.lifecycle.LiveData
import app.ui.base.BaseViewModel
import app.order.ui.PopupUiModel
import app.order.ui.zdlpuopuiu_2
import app.banner.BannerUiModel
import gk.DualEventNotifier
import gk.SponsorNotifier
import gk.TriggerNotifier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.chat4.UnreadCountFlowUseCase
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.domain.feature.storyview.StoryNavLink
import ru.caldefen.presentation.model.stories.StoryUiModel
import ru.caldefen.presentation.screen.main.NavigationLinkDispatcher

class CaldeFenViewModel(
    private val getLocalCartCompositeUseCase: GetLocalCartCompositeUseCase,
    private val getCartDtoUseCase: GetCartDtoUseCase,
    private val getHeaderItemsUseCase: GetHeaderItemsUseCase,
    private val getStoriesUseCase: GetStoriesUseCase,
    private val getBannersUseCase: GetBannersUseCase,
    private val readAllMessagesUseCase: ReadAllMessagesUseCase,
    private val dispatchCartChangeUseCase: DispatchCartChangeUseCase,
    private val reconcileCartUseCase: ReconcileCartUseCase,
    private val addCartItemUseCase: AddCartItemUseCase,
    private val navigationLinkDispatcher: NavigationLinkDispatcher,
    private val actionRouter: AppActionRouter,
    private val haptic: HapticFeedback,
    private val unreadCountFlowUseCase: UnreadCountFlowUseCase,
    private val refreshTriggerQualifier: TriggerNotifier
) : BaseViewModel(), SponsorNotifier.Listener, TriggerNotifier.Listener, DualEventNotifier.Listener {

    /**
     * Seeded once from initState() when the view model is built; callers only get the read-only
     * view through eventFlow.
     */
    private val stateFlow = MutableStateFlow(initState())
    private val uiState = zdlpuopuiu_2<CaldeFenUiState>()

    // Action kept until the second event arrives; cleared when the first event fires.
    private var pendingAction: Runnable? = null

    val eventFlow get() = stateFlow.asStateFlow()

    fun getStoriesData(): LiveData<CaldeFenUiState> = uiState

    /**
     * The pending action is cleared before the cart is pulled, so a later second event does
     * nothing until a new action is stored.
     */
    override fun onFirstEvent() {
        pendingAction = null
        pullCart()
    }

    fun openStory(storyNavLink: StoryNavLink, storyId: String, storyName: String) {
        // The payload pairs the link with a Stories analytics page built from the story's name and
        // id.
        val payload = NavigationLinkDispatcher.Payload.createNavigationLinkPayload(
            storyNavLink,
            AnalyticsPage.Stories(storyName, storyId)
        )
        navigationLinkDispatcher.dispatch(payload)
    }

    override fun onTriggered() = refreshData()

    /**
     * Nothing runs when no action is pending; the action is not cleared here, so each repeated
     * second event runs it again.
     */
    override fun onSecondEvent() {
        pendingAction?.run()
    }

    data class PopupData(
        val model: PopupUiModel,
        val delay: Long
    )

    /**
     * A sealed parent that lets banners and stories be held in one list of a single type.
     */
    sealed class ContentItem {
        data class Banner(val banner: BannerUiModel) : ContentItem()
        data class Story(val story: StoryUiModel) : ContentItem()
    }

    private companion object
}
