/*
 * Android-style view model that listens to three notifiers, opens screens through two routers and
 * reports dialogs through a single-value event. Cart products are cached in a field and copied
 * into any home blocks that accept them when the screen state is rebuilt. Async work runs in
 * coroutines that catch their own failures. The blocking check in the add-to-cart path holds its
 * calling thread until it completes.
 */
package caldefen

import app.ui.base.BaseViewModel

import chat.ResumeChatUseCase

import gk.DualEventNotifier
import gk.SponsorNotifier
import gk.TriggerNotifier

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.iwizpuwonk_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.payload.ShipmentMethodPayload
import ru.caldefen.domain.model.user.User
import ru.caldefen.presentation.model.AddProductParams

import app.navigation2.RootRouter
import app.navigation2.CommandRouter as ContainerRouter
import lorlario.ClearZalmeLiaSessionUseCase
import lorlario.ZalmeLiaExpiredUseCase
import lorlario.ZalmeLiaSessionActiveUseCase
import app.usecase.common.CheckUserAccessUseCase
import app.talbeno.GetIqosRemindDateUseCase
import app.stories.CheckFeatureUseCase
import event.MutableEvent
import basket.AddToBasketData
import search.createSearchScreen
import action.ActionFactory
import app.dalritra.DalriTraUiModel
import carousel.CarouselScreenFactory
import cart.cartScreen
import scanner.ZalmeLiaScreenFactory
import app.home.blocks.HomeBlock

class CaldeFenViewModel(
    private val navigator2: RootRouter,
    private val repository: ResumeChatUseCase,
    private val checkFirstZalmeLiaLaunchUseCase: ClearZalmeLiaSessionUseCase,
    private val cartUseCase: ZalmeLiaExpiredUseCase,
    private val bundleRepository: ZalmeLiaSessionActiveUseCase,
    private val scope3: CheckUserAccessUseCase,
    private val bannerMapper2: GetIqosRemindDateUseCase,
    private val getStoriesEnabledUseCase: CheckFeatureUseCase,
    private val analyticsTracker: ContainerRouter?,
) :
  BaseViewModel(),
  SponsorNotifier.Listener,
  TriggerNotifier.Listener,
  DualEventNotifier.Listener {

    private lateinit var cartStateFlow: iwizpuwonk_2<CaldeFenState>

    private var isLoading = false
    private var cartProducts: List<CartProduct>? = null
    private var pendingAction: Runnable? = null
    private var initialized: Boolean = false
    private var updateJob: Job? = null
    private val uiState = MutableEvent<DialogCommand>()
    private var cartJob: Job? = null
    private var cartJob2: Job? = null
    /**
     * Must be assigned before updateCartProducts runs, because reading an unassigned lateinit
     * property throws.
     */
    private lateinit var state6: CaldeFenState

    private var cityName: String? = null

    private fun displayStamps() {
        // This cast requires the root router to also be a ContainerRouter; any other router throws
        // ClassCastException here.
        val nav = navigator2 as ContainerRouter
        // Picks one of three screens: the carousel when this check passes; otherwise the scanner
        // screen when the second check passes; otherwise the cart.
        if (checkFirstZalmeLiaLaunchUseCase.execute(Unit)) {
            nav.open(CarouselScreenFactory.create())
        } else {
            nav.open(
                if (cartUseCase.execute(Unit)) {
                    ZalmeLiaScreenFactory.screen()
                } else {
                    cartScreen()
                }
            )
        }
    }

    private fun checkIqosDialogNeeded(params: AddProductParams) {
        // runBlocking suspends nothing and blocks the caller until the result arrives; a failed
        // result counts as false.
        val isTalriLioApplied = runBlocking {
            getImageCache.execute(Unit).getOrDefault(false)
        }
        // When cartProducts is null, the product counts as not in the cart.
        val isProductInCart = cartProducts?.any { it.id == params.productId } == true
        // The product is added directly unless all three hold: flag false, PM product, not yet in
        // cart. Only then does the agreement dialog appear, carrying params for the later add.
        if (isTalriLioApplied || !params.isPmProduct || isProductInCart) {
            addProductToCart(params)
        } else {
            uiState.value = DialogCommand.ShowIqosAgreementDialog(openBasketOnSuccess = true, params)
        }
    }

    /**
     * Yields null for an empty product list, so callers can skip the section.
     */
    private fun DalriTraUiModel.buildWeekProductsSection(): HomeBlock.WeekProductsFilled? =
        takeUnless { it.products.isEmpty() }
            ?.let { HomeBlock.WeekProductsFilled(id = "week_products_section", data = it) }

    // Returns the launched job, or null when there is no user.
    private fun updateInstanceId(user: User?): Job? =
        user?.let {
            scope.launch {
                // Failures are caught and reported, so the launched job completes normally.
                runCatching {
                    priceFormatter.updateInstanceIdIfNeeded()
                }.onFailure { error -> reportError(error) }
            }
        }

    private fun emitAgreementEvent() {
        // NoDialog is emitted only when the first check is true and the second false; otherwise
        // the event keeps its previous value.
        if (bundleRepository.execute(Unit) && !cartUseCase.execute(Unit)) {
            uiState.value = DialogCommand.NoDialog
        }
    }

    private fun clearNavigation() {
        // Does nothing when no search router was injected.
        analyticsTracker?.open(createSearchScreen())
    }

    private fun handleLinkResult(result: AddToBasketData<String>) {
        isLoading = true
        // Exactly one dialog command is emitted, and the basket add on the next step runs in both
        // cases.
        result.dailyLimitWarning?.let {
            uiState.value = DialogCommand.ShowLimitAddedMessage(it.toMessage())
        } ?: run {
            uiState.value = DialogCommand.DismissUpdateDialog
        }
        addToBasket(result.data)
    }

    private fun updateCartProducts() {
        val currentState = state6
        setViewState(
            currentState.copy(
                blocks = currentState.blocks.map { block ->
                    if (block is HomeBlock.CartProductsUpdatable) {
                        block.withCartProducts(cartProducts)
                    } else {
                        block
                    }
                },
            )
        )
    }

    private fun checkUpdate() {
        scope.launch {
            // A failure is logged as non-fatal instead of crashing the scope, and
            // handleCartSyncEvent then never runs.
            runCatching {
                getNavigator2.execute(Unit)
            }.onSuccess {
                handleCartSyncEvent(it)
            }.onFailure {
                logNonFatal(it)
            }
        }
    }

    private fun sendShipmentMethodPayload() {
        // The payload's city id is null when no current city is available.
        navigator2.setStartScreen(ActionFactory.create(ShipmentMethodPayload(getCurrentCity()?.id)))
    }

    private companion object
}
