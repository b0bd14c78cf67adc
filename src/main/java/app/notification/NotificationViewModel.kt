/*
 * Runs a notification screen with two pages, promos and orders, and publishes its model through a
 * StateFlow plus one-shot effects through LiveData. Each page keeps its own item list. Data is
 * loaded through the pushes use case when authorization turns true, when the user switches pages,
 * when the reset notifier fires, and when an item is clicked. Every result goes through setState,
 * so currentState and the flow always hold the same model. Item clicks become dialogs, a copied
 * code, or a mapped payload handed to the main screen notifier.
 */
package app.notification

import androidx.lifecycle.LiveData
import app.deeplink.ActionPayloadMapper
import app.auth.ObserveAuthorizationUseCase
import app.mapper3.HistoryItemMapper
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import app.notifications.LoadPushesUseCase
import app.order.ui.EventLiveData as LiveEvent
import app.ui.base.BaseViewModel
import app.usecase2.GetUserUseCase
import app.navigation2.CommandRouter as ContainerRouter
import app.notification.Model as NotificationModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import notifications.NotificationTargetType
import notifications2.NotificationPageUiModel
import notifications2.NotificationUiModel
import gk.ResetNotifier
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.presentation.screen.main.MainScreenPayloadNotifier

class NotificationViewModel(
    private val router: RootRouter,
    private val loadPushesUseCase: LoadPushesUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val subscribeToLoggedInUseCase: ObserveAuthorizationUseCase,
    private val mainPayloadController: MainScreenPayloadNotifier,
    private val notificationController: ResetNotifier,
    private val uiMapper: HistoryItemMapper,
    private val pushActionParser: ActionPayloadMapper,
    private val containerRouter: ContainerRouter?,
) : BaseViewModel(), ResetNotifier.Listener {

    /**
     * Only reloads started by loadPushData are tracked here. The collection launched in initData
     * is separate and is not cancelled through this job.
     */
    private var updateJob: Job? = null
    private val mutableStateFlow = MutableStateFlow(NotificationModel())
    private val mutableEffects = LiveEvent<NotificationEffect>()
    val effects: LiveData<NotificationEffect>
        get() = mutableEffects
    val stateFlow: Flow<NotificationModel>
        get() = mutableStateFlow.asStateFlow()

    /**
     * The per-page lists live here, not in currentState. Every emitted model rebuilds its items
     * from these two fields through currentPageStates.
     */
    private var promosState = NotificationPageUiModel(Page.PROMOS.id)
    private var ordersState = NotificationPageUiModel(Page.ORDERS.id)
    /**
     * Holds the last model passed to setState, so the state builders can copy its other fields.
     */
    private var currentState = NotificationModel()

    private var selectedPage: Page = Page.PROMOS

    /**
     * The listener is registered before the first load so that a reset arriving during startup is
     * not missed. Two empty pages are emitted before any data arrives.
     */
    init {
        notificationController.addListener(this)
        setState(
            currentState.copy(
                items = currentPageStates(),
            )
        )

        initData()
    }

    fun onEvent(event: NotificationEvent) {
        when (event) {
            is NotificationEvent.Empty -> {
                goBack()
            }
            is NotificationEvent.PageSelected -> selectPageById(event.pageId)
            is NotificationEvent.NotificationClicked -> {
                handleItemClick(event.notification)
            }
            is NotificationEvent.OpenWebScreen -> openRoute(event.url)
        }
    }

    override fun onReset() {
        loadPushData()
    }

    override fun onCleared() {
        notificationController.removeListener(this)
        updateJob?.cancel()
        super.onCleared()
    }

    private fun selectPageById(id: Int) {
        // Only the ids 0 and 1 from Page are accepted. Any other id throws.
        when (id) {
            Page.PROMOS.id -> selectPromosPage()
            Page.ORDERS.id -> selectOrdersPage()
            else -> throw IllegalArgumentException("Page not found")
        }
    }

    /**
     * Emitted after a failed load. It differs from buildLoadingState only in warningIsVisible.
     */
    private fun buildEmptyState() = currentState.copy(
        items = currentPageStates(),
        isUnauthorizedWarningTitle = true,
        warningIsVisible = false,
    )

    /**
     * initData emits this model whenever the authorization flow reports the user as not logged in.
     */
    private fun buildLoadingState() = currentState.copy(
        items = currentPageStates(),
        isUnauthorizedWarningTitle = true,
        warningIsVisible = true,
    )

    private fun currentPageStates() = listOf(promosState, ordersState)

    /**
     * A failure here is logged and swallowed, so refreshing the user never fails the notification
     * load that called it.
     */
    private suspend fun updateUserNotifications() {
        runCatching { getUserUseCase.execute(Unit) }.fold(
            onSuccess = { /* up to date user */ },
            onFailure = { logNonFatal(it) }
        )
    }

    private fun initData() {
        scope.launch {
            // mapLatest cancels a load still in progress when authorization emits again. onEach
            // hides the loader after every emitted model.
            subscribeToLoggedInUseCase(Unit)
                .mapLatest { loggedIn -> if (loggedIn) loadPushDataSingle() else buildLoadingState() }
                .onStart { showLoading() }
                .onEach { hideLoading() }
                .catch { handleError(it) }
                .collect {
                    setState(it)
                }
        }
    }

    /**
     * Only the selected page's list is replaced; the other page keeps its previous items. Passing
     * an empty list sets isUnauthorizedWarningTitle to true.
     */
    private fun updateItems(items: List<NotificationUiModel>) = when (selectedPage) {
        Page.PROMOS -> {
            promosState = promosState.copy(
                items = items
            )
            currentState.copy(
                items = currentPageStates(),
                isUnauthorizedWarningTitle = items.isEmpty(),
                warningIsVisible = false,
            )
        }
        Page.ORDERS -> {
            ordersState = ordersState.copy(
                items = items,
            )
            currentState.copy(
                items = currentPageStates(),
                isUnauthorizedWarningTitle = items.isEmpty(),
                warningIsVisible = false,
            )
        }
    }

    private fun openRoute(url: String) {
        router.navigateTo(ExternalNavigation.viewUrlCommand(url))
    }

    private fun loadPushData(notificationId: String? = null) {
        // Cancelling the previous job means the latest request wins. The CancellationException
        // this produces is filtered out below so it is not reported as an error.
        updateJob?.cancel()
        updateJob = scope.launch {
            showLoading()
            runCatching { loadPushDataSingle(notificationId) }.onSuccess {
                setState(it)
            }.onFailure { if (it !is CancellationException) handleError(it) }
            hideLoading()
        }
    }

    // Falls back to the empty state when loading fails
    private suspend fun loadPushDataSingle(notificationId: String? = null): NotificationModel {
        return runCatching {
            // The page is captured before suspending. Example: PROMOS is selected, the load
            // starts, then the user picks ORDERS. The comparison fails, and the promos items are
            // never written into the orders state.
            val page = selectedPage
            val items = loadNotifications(notificationId)
            // runCatching is inline, so this return leaves loadPushDataSingle directly and skips
            // the fold.
            if (page != selectedPage) return currentState

            updateItems(items)
        }.fold(
            onSuccess = { it },
            onFailure = {
                if (it is CancellationException) throw it
                handleError(it)
                buildEmptyState()
            }
        )
    }

    private fun setState(value: NotificationModel) {
        currentState = value
        mutableStateFlow.value = value
    }

    private fun selectPromosPage() {
        // Selecting the page that is already shown does nothing and triggers no reload.
        if (selectedPage == Page.PROMOS) {
            return
        }
        selectedPage = Page.PROMOS
        loadPushData()
    }

    private fun selectOrdersPage() {
        if (selectedPage == Page.ORDERS) {
            return
        }
        selectedPage = Page.ORDERS
        loadPushData()
    }

    private suspend fun loadNotifications(notificationId: String?): List<NotificationUiModel> {
        // The same flag chooses which pushes the use case returns and how the mapper maps them.
        // The user refresh runs after loading and before mapping.
        val ordersPage = selectedPage == Page.ORDERS
        return loadPushesUseCase(LoadPushesUseCase.Params(ordersPage, notificationId))
            .also { updateUserNotifications() }
            .let { uiMapper.mapAll(it, ordersPage) }
    }

    private fun handleItemClick(item: NotificationUiModel) {
        // The payload is mapped before the branches run. Both the basket branch and the final
        // generic branch depend on it being non-null.
        val mapped = pushActionParser.fromAction(
            item.action,
            item.reference,
            AnalyticsPage.Notifications(item.id, item.title),
        )
        // The reload carries the clicked item's id and starts whichever branch is taken below.
        loadPushData(item.id)
        // The branches are checked in order and the first match wins. Example: a PROMO item with
        // an empty reference skips the first branch. It also fails the "mapped and reference not
        // empty" branch, so it ends in the else branch, which shows the body as a dialog.
        val notifyNavigate = when {
            item.action == NotificationTargetType.PROMO.type && item.reference.isNotEmpty() -> {
                mutableEffects.value = NotificationEffect.ShowNotificationDialog(
                    title = item.title,
                    message = item.reference
                )
                false
            }
            item.action == NotificationTargetType.DEEPLINK.type && item.reference.isNotEmpty() -> {
                // This branch notifies the listeners itself and returns false, so the payload is
                // not sent a second time below.
                if (mapped != null)
                    mainPayloadController.notifyListeners(mapped)
                mutableEffects.value = NotificationEffect.ShowQuizDialog(item)
                false
            }
            item.action == NotificationTargetType.BASKET.type && mapped != null -> true

            item.action == NotificationTargetType.PROMOCOPY.type -> {
                mutableEffects.value = NotificationEffect.CopyPromoCode(item.reference)
                false
            }
            mapped != null && item.reference.isNotEmpty() -> true
            else -> {
                mutableEffects.value = NotificationEffect.ShowNotificationDialog(
                    title = item.title,
                    message = item.body,
                )
                false
            }
        }

        // Only the basket branch and the generic mapped branch return true. The null check here
        // also allows the smart cast.
        if (notifyNavigate && mapped != null) {
            mainPayloadController.notifyListeners(mapped)
        }
    }

    private fun goBack() {
        // When no container router was supplied, the Empty event has no effect.
        containerRouter?.exit()
    }

    /**
     * These ids are both the values that PageSelected carries and the ids given to the two page
     * models.
     */
    enum class Page(val id: Int) {
        PROMOS(0),
        ORDERS(1),
    }
}
