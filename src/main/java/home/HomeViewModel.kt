/*
 * Builds the home screen's section list for a given store state. The section data is loaded once,
 * every section builder then starts at the same time, and the results are collected in the order
 * set by the configured section list before being passed to showSections. A few section kinds need
 * no loading and are used as they are. The view model also serves as the listener for the content,
 * banner and sponsor adapters.
 */
package home

import account.BannersUseCase
import app.cart2.CartDependentDataUseCase
import account.DialogStateHolder
import account.GetUnauthorizedStateScreenUseCase
import gk.ActivityNotifier
import adapters.BannerAdapter
import adapters.ContentAdapter
import adapters.SponsorAdapter
import analytics.Analytics
import banners.BannerStorage
import app.ui.base.BaseViewModel
import bonus.BonusCalculator
import cart.GetCachedCartUseCase
import appupdate.BannerUpdateCheckUseCase
import cart.CartRouter
import cartstate.CartStateRepository
import app.navigation2.CommandRouter as ContainerRouter
import data.AnalyticsTracker
import data.BannerRepository
import data.CartItemsRepository
import data.CartRepository
import data.ConfigProvider
import data.SectionsRepository
import dialogs.AddressMapper
import dialogs.DialogState
import app.galberen.DisplayFactorMapper
import errors.ErrorReporter
import errors.ScopeProvider
import analytics.LogEventUseCase
import favorites.FavoritesRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.order.RateOrderDialogUseCase
import zalmelia.BundleRepository
import zalmelia.CartUseCase
import zalmelia.CheckFirstZalmeLiaLaunchUseCase
import sections.ScreenSection
import app.auth.IsFirstLaunchUseCase
import stores.StoresState
import app.usecase2.GetLocalUserUseCase
import vg.iwxlajgraz_2
import vg.okpsazkaxt_2

/**
 * Implements the listener interfaces of the content, banner and sponsor adapters, so those
 * adapters can call back into it. Section loading runs in viewScope.
 */
class HomeViewModel(
    private val repository: SectionsRepository,
    private val bannerRepository3: BannerRepository,
    private val cartRepository4: CartRepository,
    private val analyticsTracker3: AnalyticsTracker,
    private val cartRepository5: CartItemsRepository,
    private val configProvider: ConfigProvider,
    private val favoritesRepository: FavoritesRepository,
    private val analytics: Analytics,
    private val cartRouter: CartRouter,
    private val dialogState: DialogState,
    private val checkFirstZalmeLiaLaunchUseCase: CheckFirstZalmeLiaLaunchUseCase,
    private val cartUseCase: CartUseCase,
    private val cartRepository3: CartStateRepository,
    private val bundleRepository: BundleRepository,
    private val errorReporter: ErrorReporter,
    private val scope3: ScopeProvider,
    private val addressMapper: AddressMapper,
    private val bannerRepository4: BannerStorage,
    private val bonusCalculator: BonusCalculator,
    private val dialogStateHolder: DialogStateHolder,
    private val getUnauthorizedStateScreenUseCase: GetUnauthorizedStateScreenUseCase,
    private val bannersUseCase: BannersUseCase,
    private val cartDependentDataUseCase: CartDependentDataUseCase,
    private val rateOrderDialogUseCase: RateOrderDialogUseCase,
    private val isFirstLaunchUseCase: IsFirstLaunchUseCase,
    private val logEventUseCase: LogEventUseCase,
    private val bannerUpdateCheckUseCase: BannerUpdateCheckUseCase,
    private val getLocalUserUseCase: GetLocalUserUseCase,
    private val getCachedCartUseCase: GetCachedCartUseCase,
    private val activityNotifier: ActivityNotifier,
    private val displayFactorMapper: DisplayFactorMapper,
    private val containerRouter: ContainerRouter,
) : BaseViewModel(), ContentAdapter.Listener, BannerAdapter.Listener, SponsorAdapter.Listener {

    private companion object

    private var sectionsJob: iwxlajgraz_2? = null
    private var loadJob: iwxlajgraz_2? = null
    private var cartId: String? = null
    private var initialized = false
    private var pendingAction: Runnable? = null
    private var counter = 0
    private var isInitialized = false
    private var isRefreshing = false

    // Each call starts its own coroutine and returns at once, and the finished list reaches the
    // screen only through showSections at the end. This method does not cancel a coroutine started
    // by an earlier call.
    private fun processAllSections(stores: StoresState) {
        // This launch is the parent of every async and launch below. It completes only after all
        // of them finish, including builders whose section does not appear in the configuration.
        viewScope.launch(okpsazkaxt_2.iobyxmoadg()) {
            // Returns the recommendations request that belongs to the section with the given id.
            suspend fun selectRecommendations(
                recommendations: Deferred<ScreenSection.Recommendations>,
                other: Deferred<ScreenSection.Recommendations>,
                id: String,
            ): ScreenSection.Recommendations {
                // The id must match "recommendations" exactly. Any other id, for example "recs_2",
                // falls through to the other request.
                if (id == "recommendations") {
                    return recommendations.await()
                }
                return other.await()
            }

            // Returns the products request that belongs to the block with the given id.
            suspend fun selectProducts(
                popular: Deferred<ScreenSection.Products>,
                block07: Deferred<ScreenSection.Products>,
                block08: Deferred<ScreenSection.Products>,
                block09: Deferred<ScreenSection.Products>,
                block10: Deferred<ScreenSection.Products>,
                block11: Deferred<ScreenSection.Products>,
                other: Deferred<ScreenSection.Products>,
                id: String,
            ): ScreenSection.Products {
                // Ids are compared exactly and are case-sensitive. Both "special_products_popular"
                // and "special_products_stub_1" await the same popular deferred, so two blocks
                // with those ids show the same result, and that result is computed only once.
                when (id) {
                    "block_07" -> return block07.await()
                    "block_08" -> return block08.await()
                    "block_09" -> return block09.await()
                    "block_10" -> return block10.await()
                    "block_11" -> return block11.await()
                    "special_products_popular" -> return popular.await()
                    "special_products_stub_1" -> return popular.await()
                }
                // Any id not listed above, such as "block_12", gets the result of the
                // other-products builder.
                return other.await()
            }

            // The data is loaded once here and shared by every builder below. The count argument
            // is evaluated before load is invoked, and nothing else starts until load returns.
            val sectionsData = sectionsLoader.load(
                stores,
                isAuthorized,
                isFirstOpen,
                storeType,
                getCountUseCase.execute(Unit),
                sectionKeys,
            )
            // The header and bonus refreshes run as sibling coroutines that nothing awaits.
            // showSections can therefore run before they finish, but they still keep the outer
            // launch from completing.
            launch { refreshAccountHeader(sectionsData) }
            launch { refreshBonusBalance(sectionsData) }

            // All sections are requested in parallel and awaited in screen order below.
            val profileSection = async { createProfileSection(sectionsData) }
            // Each async starts right away in the launch's scope. A section's work is already
            // running by the time the assembly loop reaches it.
            val bonusCardSection = async { createBonusCardSection(sectionsData) }
            // Six builders (promotions, games, stories, banners, offers and news) read only this
            // content, not the full sections data.
            val content = sectionsData.content
            val promotionsSection = async { content.toPromotionsSection() }
            val gamesSection = async { content.toGamesSection() }
            val storiesSection = async { createStoriesSection(content) }
            val bannersSection = async { createBannersSection(content) }
            val offersSection = async { createOffersSection(content) }
            val newsSection = async { createNewsSection(content) }
            val ordersSection = async { sectionsData.toOrdersSection() }
            val partnersSection = async { createPartnersSection(sectionsData) }
            val popularProductsSection = async { createPopularProductsSection(sectionsData) }
            val recommendationsSection = async { createRecommendationsSection(sectionsData) }
            val otherProductsSection = async { createOtherProductsSection(sectionsData) }
            val couponsSection = async { createCouponsSection(sectionsData) }
            val otherRecommendationsSection = async { createOtherRecommendationsSection(sectionsData) }
            val categoriesSection = async { createCategoriesSection(sectionsData) }
            val favoritesSection = async { createFavoritesSection(sectionsData) }
            val shoppingListsSection = async { createShoppingListsSection(sectionsData) }
            val block07Section = async { createBlock07Section(sectionsData) }
            val block08Section = async { createBlock08Section(sectionsData) }
            val block09Section = async { createBlock09Section(sectionsData) }
            val block10Section = async { createBlock10Section(sectionsData) }
            val block11Section = async { createBlock11Section(sectionsData) }

            // mapNotNull keeps the configured order and drops any builder result that is null.
            // Because the awaits happen in order, a slow early section holds back the whole list
            // while later builders keep running. For example, the config [Header, ProductsBlock
            // "block_08", RecommendationsBlock "recs_2"] yields [the header itself, the block08
            // result, the otherRecommendations result]. An exception thrown by any awaited builder
            // is rethrown at its await, so showSections is never reached.
            val sections = sectionsConfig.sections.mapNotNull { section ->
                when (section) {
                    is ScreenSection.Profile -> profileSection.await()
                    is ScreenSection.BonusCard -> bonusCardSection.await()
                    is ScreenSection.Stories -> storiesSection.await()
                    is ScreenSection.Banners -> bannersSection.await()
                    is ScreenSection.Coupons -> couponsSection.await()
                    is ScreenSection.Offers -> offersSection.await()
                    is ScreenSection.ProductsBlock -> selectProducts(
                        popularProductsSection,
                        block07Section,
                        block08Section,
                        block09Section,
                        block10Section,
                        block11Section,
                        otherProductsSection,
                        section.id,
                    )
                    is ScreenSection.Orders -> ordersSection.await()
                    is ScreenSection.RecommendationsBlock -> selectRecommendations(
                        recommendationsSection,
                        otherRecommendationsSection,
                        section.id,
                    )
                    is ScreenSection.Categories -> categoriesSection.await()
                    is ScreenSection.Favorites -> favoritesSection.await()
                    is ScreenSection.ShoppingLists -> shoppingListsSection.await()
                    is ScreenSection.News -> newsSection.await()
                    is ScreenSection.Partners -> partnersSection.await()
                    is ScreenSection.Promotions -> promotionsSection.await()
                    is ScreenSection.Games -> gamesSection.await()
                    // These sections need no loading and are shown as they are.
                    is ScreenSection.Header,
                    is ScreenSection.Title,
                    is ScreenSection.Divider,
                    is ScreenSection.Spacer,
                    is ScreenSection.Footer,
                    is ScreenSection.Support -> section
                }
            }
            // The context is switched only for handing over the list. This happens after every
            // configured section has been awaited.
            withContext(okpsazkaxt_2.ppxfxbqfkf()) {
                showSections(sections)
            }
        }
    }
}
