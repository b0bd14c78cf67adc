package app.caldefen.viewmodel

import app.events.createEventsScreen
import app.home.blocks.HomeBlock
import app.productlist.createProductListScreen
import app.promo.ui.createPromotionScreen
import app.promotion.onboarding.createCyveLorScreen
import app.specificproduct.specificProductScreen
import app.dalritra.DalriTraUiModel
import app.navigation2.RootRouter
import app.cart.interactor.OptionsInteractor
import app.ui.base.BaseViewModel
import app.usecase.common.CheckUserAccessUseCase
import cart.GetCachedCartUseCase
import router.ContainerRouter
import data.banner.BadgeSectionsMapper
import data.banner.ChatUnreadMapper
import gk.DualEventNotifier
import gk.SponsorNotifier
import gk.TriggerNotifier
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import popup.GetShownPopupIdsUseCase
import bellalor.createPrimeFavoriteCategoriesScreen
import productlist.ui.ProductListType
import recommendations.RecommendationProduct
import recommendations.RecommendationsUiModel
import ru.caldefen.domain.feature.prime.favoritecategories.store.PrimeFavoriteCategoriesArgs
import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.payload.ProductListPayload
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.presentation.model.AddProductParams

internal class CaldeFenViewModel(
    private val navigator: RootRouter,
    private val screenLauncher: ContainerRouter?,
    private val scope3: CheckUserAccessUseCase,
    private val subscriptionRepository: GetCachedCartUseCase,
    analytics: OptionsInteractor,
    preferences: GetCachedCartUseCase,
    private val analyticsTracker: AnalyticsUseCase,
    private val repository: ResumeChatUseCase,
    private val addressMapper: GetShownPopupIdsUseCase,
    private val cartLimitPolicy: ChatUnreadMapper,
    private val appConfig: BadgeSectionsMapper,
    private val deliveryStateRepository: UpdateClientIdUseCase,
    val testConfig: CaldeFenTestConfiguration
) : BaseViewModel(), SponsorNotifier.Listener, TriggerNotifier.Listener,
    DualEventNotifier.Listener {

    private companion object

    private val analytics: OptionsInteractor = analytics
    private val coroutineScope: GetCachedCartUseCase = preferences
    private var isLoading = false
    private var pendingAction: Runnable? = null
    private lateinit var state6: ReadAllMessagesUseCase
    private lateinit var cartProducts: List<CartProduct>
    private var couponCode: String? = null
    private var retryCount = 0
    private var cartJob2: Job? = null
    private var initialized = false
    private var balanceJob: Job? = null
    private var cityName: String? = null

    private fun clearPending() {
    }

    private fun sendScreenEvent() {
        // screenLauncher is nullable, so navigation is silently skipped when no container router
        // is present.
        screenLauncher?.navigateTo(createEventsScreen())
    }

    /**
     * A section is built only when the model has products; an empty list yields null so no empty
     * block is shown.
     */
    private fun dalriTraPopularSection(model: DalriTraUiModel): HomeBlock.DalriTraFilled? =
        model.products.isNotEmpty().let {
            // The string is the block's identifier and differs for each section type, so two
            // sections built from equal models stay distinguishable.
            if (it) HomeBlock.DalriTraFilled("special_products_popular", model) else null
        }

    private fun dalriTraNewSection(model: DalriTraUiModel): HomeBlock.DalriTraFilled? =
        model.products.isNotEmpty().let {
            if (it) HomeBlock.DalriTraFilled("special_products_new", model) else null
        }

    private fun popularRecommendationsSection(
        recommendations: RecommendationsUiModel,
    ): HomeBlock.RecommendationProductsFilled? = recommendations.products.isNotEmpty().let {
        if (it) HomeBlock.RecommendationProductsFilled(
            "popular_recommendations_section",
            recommendations,
        ) else null
    }

    private fun recommendationsSection(
        recommendations: RecommendationsUiModel,
    ): HomeBlock.RecommendationProductsFilled? = recommendations.products.isNotEmpty().let {
        if (it) HomeBlock.RecommendationProductsFilled("recommendations", recommendations) else null
    }

    private fun homeProductsSection(model: DalriTraUiModel): HomeBlock.ForHomeProductsFilled? =
        model.products.isNotEmpty().let {
            if (it) HomeBlock.ForHomeProductsFilled("for_home_products_section", model) else null
        }

    private fun subscribeToUserState() {
        scope.launch {
            // Errors from the flow are swallowed by the empty catch, so a failing source ends the
            // collection without reaching the caller or updating the state.
            crashReporter.execute(Unit)
                .catch { }
                .collect(::handleUserState)
        }
    }

    private fun subscribeToLoggedInState() {
        scope.launch {
            cityRepository.execute(Unit)
                .catch { }
                .collect(::handleLoggedInState)
        }
    }

    private fun subscribeToUnreadMessages() {
        // Any earlier unread-count collection is cancelled first, so repeated subscribes leave
        // only one collector updating the state.
        balanceJob?.cancel()
        balanceJob = scope.launch {
            primaryRouter.execute(Unit)
                .catch { }
                .collect(::handleUnreadMessagesCount)
        }
    }

    private fun setFilterIndex(index: Int) {
        // state6 is lateinit, so this throws if called before the view state has been assigned.
        setViewState(state6.copy(sections = appConfig.mapSections(index, state6.sections)))
    }

    private fun setSelectedIndex(index: Int) {
        // The index is kept in retryCount as well as applied to the sections, so later code can
        // read the last selected index.
        retryCount = index
        setViewState(state6.copy(sections = cartLimitPolicy.applyUnreadCount(index, state6.sections)))
    }

    // The first call keeps the add for later; a repeated call or a busy state adds right away.
    private fun addProductDeferred(params: AddProductParams) {
        // An add is deferred only when nothing is loading and no add is already pending; the
        // deferred add is then run through the stored Runnable.
        if (isLoading.not() && pendingAction == null) {
            pendingAction = Runnable { addProductToCart(params) }
            sendShipmentMethodPayload()
        } else {
            // Clearing the pending add before adding directly means the stored Runnable is never
            // run as well, so the product is added only once.
            pendingAction = null
            addToCart(params)
        }
    }

    private fun routeSearchQuery(query: String) {
        // The query picks the screen: when it matches a known option, onboarding is shown instead
        // of the promotion screen.
        if (analytics.hasOption(query)) {
            navigator.navigate(createCyveLorScreen())
        } else {
            navigator.navigate(createPromotionScreen())
        }
    }

    private fun openProductList(flow: String, title: String) {
        screenLauncher?.navigateTo(
            createProductListScreen(
                ProductListPayload(
                    flow = flow,
                    productsTitle = title,
                ),
            ),
        )
    }

    private fun sendRecommendationClick(recommendation: RecommendationProduct) {
        screenLauncher?.navigateTo(
            specificProductScreen(
                ProductPayload(
                    flow = ProductListType.RECOMMENDATION,
                    article = recommendation.id,
                    recommendationBlockId = recommendation.recommendationBlockId,
                    source = null,
                ),
            ),
        )
    }

    private fun openFavoriteCategories(subscriptionId: String) {
        // The card is hidden after navigating, so it does not reappear when the user comes back.
        navigator.navigate(createPrimeFavoriteCategoriesScreen(PrimeFavoriteCategoriesArgs(subscriptionId)))
        hidePrimeFavoriteCard()
    }

    private fun filterShownPopups(popupsIds: List<String>): List<String> {
        val shownPopups = addressMapper.execute(Unit)
        // The shown-popup ids are removed from the input first; distinct() then drops repeated
        // ids, so ["a","b","a"] minus ["b"] gives ["a"].
        return popupsIds.minus(shownPopups).distinct()
    }
}
