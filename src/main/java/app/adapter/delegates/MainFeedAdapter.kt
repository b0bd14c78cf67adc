/*
 * Lays out the app's main feed: a single adapter that shows a list of HomeBlock items by
 * registering one delegate per block kind and passing each delegate the click callbacks it needs.
 * The constructor takes only callbacks; they are consumed while the adapter is built, and none is
 * kept as a property. Product-list delegates share one RecycledViewPool, and the stories delegate
 * gets a StoriesAdapter built once per feed adapter. Lists arrive through submitList, and the
 * companion's DiffUtil callback decides which blocks are the same item, which have changed, and
 * when a change can go out as a payload instead of a full rebind.
 */
package app.adapter.delegates

import app.adapter.ListAdapterBase
import analytics.AnalyticsData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerUiModel
import app.banner.FeatureUiModel
import app.banner6.NavigationTarget
import app.home.blocks.HomeBlock
import app.dalritra.SpecialProductUiModel
import app.dalritra.DalriTraUiModel
import model.brand.BrandUiModel
import recommendations.RecommendationProduct
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.presentation.model.stories.StoryUiModel
import presentation.stories.StoriesAdapter
import ui.galberen.GalbeRenUiModel

/**
 * The parameters are plain constructor arguments, not properties, so they can be read only in
 * initializers and the init block. Several are shared: onProductClicked, onBuyProductClicked and
 * onSpecialProductMoreClicked go to four delegates, onBannerClicked to three,
 * onOrderStatusBannerClicked to two, and the three combo callbacks to both the carousel and
 * single-card delegates.
 */
class MainFeedAdapter(
    // --------------- order status ---------------
    onOrderStatusBannerClicked: (orderId: String) -> Unit,

    // --------------- stories ---------------
    onStoryClicked: (story: StoryUiModel, index: Int) -> Unit,
    // --------------- card ---------------
    onCardClicked: () -> Unit,
    // --------------- scan&go ---------------
    onZalmeLiaClicked: () -> Unit,
    // --------------- features ---------------
    onFeatureClicked: (FeatureUiModel) -> Unit,
    // --------------- banners ---------------
    onBannerClicked: (BannerUiModel) -> Unit,
    // --------------- brands ---------------
    onBrandClicked: (BrandUiModel) -> Unit,
    // --------------- register / login ---------------
    onRegisterClicked: () -> Unit,
    onLoginClicked: () -> Unit,
    // --------------- promos ---------------
    onAvailablePromoClicked: (promoId: String) -> Unit,
    // ---------------- subscriptions -----------------
    onSubscriptionDetail: (orderId: String) -> Unit,
    // --------------- products ---------------
    onProductClicked: (SpecialProductUiModel, parentBlockId: String) -> Unit,
    onBuyProductClicked: (SpecialProductUiModel) -> Unit,
    onRecommendationProductClicked: (RecommendationProduct) -> Unit,
    onRecommendationBuyProductClicked: (RecommendationProduct) -> Unit,
    onSpecialProductMoreClicked: (product: DalriTraUiModel) -> Unit,
    // ---------------- restaurants -----------------
    onRestaurantClicked: (BannerUiModel) -> Unit,
    // --------------- prime favorites ---------------
    onSelectPrimeFavoriteCategories: (orderId: String) -> Unit,
    onClosePrimeFavoriteCategories: () -> Unit,
    // --------------- galberen ------------------
    onClickCardProductCombo: (product: GalbeRenProduct, analyticsData: AnalyticsData) -> Unit,
    onClickBtnShowAllCombo: (galbeRen: GalbeRenUiModel) -> Unit,
    onClickBtnAddComboToCart: (galbeRen: GalbeRenUiModel) -> Unit,
    // ---------------- discounts -----------------
    onDiscountClicked: (id: String, target: NavigationTarget) -> Unit,
) : ListAdapterBase<HomeBlock>(DIFF_CALLBACK) {

    /**
     * The same pool instance is passed to dalriTraDelegate, createSeasonalProductsAdapter,
     * createHomeProductsDelegate and createProductDelegate. This pool is the one these blocks'
     * inner lists are handed.
     */
    private val viewPool = RecyclerView.RecycledViewPool() // использование общего ViewPool для внутренних списков

    /**
     * Built once per feed adapter and handed to createStoriesDelegate. Because it is a public val,
     * outside code reaches the same instance that the stories block renders with.
     */
    val storyAdapter = StoriesAdapter(
        onStoryClicked = onStoryClicked
    )

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below viewPool and storyAdapter. If it were moved above them, the delegates would
     * receive fields that are not yet assigned.
     */
    init {
        // delegatesManager comes from ListAdapterBase and each addDelegate call returns it, which
        // is what lets the registrations chain. Delegates from the placeholders marker onward take
        // no arguments, so clicks in those blocks never reach any constructor callback.
        delegatesManager
            .addDelegate(
                createStoriesDelegate(storyAdapter),
            )
            .addDelegate(
                dalriTraDelegate(
                    onProductClicked, onBuyProductClicked, onSpecialProductMoreClicked,
                    viewPool
                ),
            )
            .addDelegate(
                createRecommendationDelegate(
                    onRecommendationProductClicked,
                    onRecommendationBuyProductClicked,
                ),
            )
            .addDelegate(
                createSeasonalProductsAdapter(
                    onProductClicked, onBuyProductClicked, onSpecialProductMoreClicked,
                    viewPool
                ),
            )
            .addDelegate(
                createHomeProductsDelegate(
                    onProductClicked, onBuyProductClicked, onSpecialProductMoreClicked,
                    viewPool
                ),
            )
            .addDelegate(
                createProductDelegate(
                    onProductClicked, onBuyProductClicked, onSpecialProductMoreClicked,
                    viewPool
                )
            )
            .addDelegate(
                cardDelegate(onCardClicked),
            )
            .addDelegate(
                createPromoAdapter(onDiscountClicked),
            )
            .addDelegate(
                PromoDelegates.createPromoItemDelegate(onAvailablePromoClicked),
            )
            .addDelegate(
                createPromoDelegate(),
            )
            .addDelegate(
                createFeatureDelegate(
                    onFeatureClicked
                ),
            )
            .addDelegate(
                ZalmeLiaDelegates.createZalmeLiaItemDelegate(onZalmeLiaClicked),
            )
            .addDelegate(
                createBannerDelegate(onBannerClicked),
            )
            .addDelegate(
                createRestaurantDelegate(onRestaurantClicked)
            )
            .addDelegate(
                bannerDelegate(onBannerClicked),
            )
            .addDelegate(
                bannerAdapter(onBannerClicked),
            )
            .addDelegate(
                productDelegate(
                    onBrandClicked,
                ),
            )
            .addDelegate(
                authDelegate(
                    onRegisterClicked, onLoginClicked,
                ),
            )
            .addDelegate(
                createSubscriptionDelegate(
                    onSubscriptionDetail
                )
            )
            .addDelegate(
                bellaLorDelegate(
                    onSelectPrimeFavoriteCategories,
                    onClosePrimeFavoriteCategories,
                ),
            )
            .addDelegate(
                carouselDelegate(
                    onClickCardProductCombo,
                    onClickBtnShowAllCombo,
                    onClickBtnAddComboToCart,
                ),
            )
            .addDelegate(
                singleCardDelegate(
                    onClickCardProductCombo,
                    onClickBtnShowAllCombo,
                    onClickBtnAddComboToCart,
                ),
            )
            // --------------- order status ---------------
            .addDelegate(
                createOrderStatusBannerDelegate(onOrderStatusBannerClicked),
            )
            .addDelegate(
                createOrderStatusBannersDelegate(
                    onOrderStatusBannerClicked,
                ),
            )
            // placeholders
            .addDelegate(
                createGridDelegate(),
            )
            .addDelegate(
                createFooterDelegate(),
            )
            .addDelegate(
                createRestaurantCardDelegate(),
            )
            .addDelegate(
                PromoDelegates.createPromoListDelegate(),
            )
            .addDelegate(
                authStubDelegate(),
            )
            .addDelegate(
                headerDelegate(),
            )
            .addDelegate(
                createButtonsDelegate(),
            )
            .addDelegate(
                placeholderDelegate(),
            )
            .addDelegate(
                createPromoPlaceholderAdapter(),
            )
            .addDelegate(
                ZalmeLiaDelegates.createZalmeLiaListDelegate(),
            )
            .addDelegate(
                vipDelegate(),
            )
            .addDelegate(
                productsDelegate(),
            )
            .addDelegate(
                createRecommendationPlaceholderDelegate()
            )
            .addDelegate(
                createPlainDelegate()
            )
            .addDelegate(
                placeholderAdapter(),
            )
            .addDelegate(
                createPlaceholderAdapter(),
            )
            .addDelegate(
                createPlaceholderDelegate()
            )
            .addDelegate(
                createSimpleProductDelegate()
            )
            .addDelegate(
                categoryDelegate()
            )
            .addDelegate(
                galbeRenPlaceholderDelegate(),
            )
            .addDelegate(
                createOrderStatusPlaceholderDelegate(),
            )
    }

    /**
     * Passes items to the inherited differ along with a completion lambda, so the caller's block
     * runs only when the differ invokes it, not directly on return.
     */
    fun submitList(items: List<HomeBlock>, block: () -> Unit) {
        // The new list is diffed against the current one with DIFF_CALLBACK, given to the
        // superclass constructor.
        differ.submitList(items) {
            block()
        }
    }

    /**
     * Keeping the callback in the companion lets it be passed in the superclass constructor call,
     * before any instance state exists. It also means every MainFeedAdapter shares the one object.
     */
    companion object {
        // Единый инстанс DiffUtil.ItemCallback
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HomeBlock>() {
            // Identity is the id alone. A block whose id stays the same while its subtype changes,
            // for example from a placeholder to a filled block, is treated as the same item and
            // goes on to the content and payload checks.
            override fun areItemsTheSame(oldItem: HomeBlock, newItem: HomeBlock): Boolean =
                oldItem.id == newItem.id

            // Relies on HomeBlock's equals, so what counts as unchanged content depends on how
            // each subtype defines equality.
            override fun areContentsTheSame(oldItem: HomeBlock, newItem: HomeBlock): Boolean =
                oldItem == newItem

            // DiffUtil calls this only for pairs that areItemsTheSame matched and
            // areContentsTheSame rejected. Each check below requires old and new to be the same
            // filled subtype. A pair of different subtypes matches none of them, gets no payload
            // and is fully rebound.
            override fun getChangePayload(oldItem: HomeBlock, newItem: HomeBlock): Any? {
                // Collects one marker per product block whose product list differs. Fields other
                // than the product list are never compared here.
                val payloads = mutableListOf<Any>()
                // Example: old products [a, b] and new [a, b, c] differ, so DalriTraChanged is
                // added. Equal lists add nothing.
                if (oldItem is HomeBlock.DalriTraFilled && newItem is HomeBlock.DalriTraFilled) {
                    if (oldItem.productsList.products != newItem.productsList.products)
                        payloads.add(EditOrderResult.DalriTraChanged)
                }

                // Same rule for seasonal blocks, comparing productsList.products with == and
                // emitting SeasonalProductsChanged when they differ.
                if (oldItem is HomeBlock.SeasonalProductsFilled && newItem is HomeBlock.SeasonalProductsFilled) {
                    if (oldItem.productsList.products != newItem.productsList.products)
                        payloads.add(EditOrderResult.SeasonalProductsChanged)
                }

                // Same rule for for-home blocks, emitting ForHomeProductsChanged when
                // productsList.products differ.
                if (oldItem is HomeBlock.ForHomeProductsFilled && newItem is HomeBlock.ForHomeProductsFilled) {
                    if (oldItem.productsList.products != newItem.productsList.products)
                        payloads.add(EditOrderResult.ForHomeProductsChanged)
                }

                // Same rule for week blocks, emitting WeekProductsChanged when
                // productsList.products differ.
                if (oldItem is HomeBlock.WeekProductsFilled && newItem is HomeBlock.WeekProductsFilled) {
                    if (oldItem.productsList.products != newItem.productsList.products)
                        payloads.add(EditOrderResult.WeekProductsChanged)
                }

                // Recommendation blocks keep their items in recommendationProductsList, not
                // productsList, so that list's products are compared here before
                // RecommendationProductsChanged is emitted.
                if (oldItem is HomeBlock.RecommendationProductsFilled && newItem is HomeBlock.RecommendationProductsFilled) {
                    if (oldItem.recommendationProductsList.products != newItem.recommendationProductsList.products)
                        payloads.add(EditOrderResult.RecommendationProductsChanged)
                }

                // Null rather than an empty list tells RecyclerView there is no partial payload,
                // so the holder gets a full bind. Example: if only productsList differs in a
                // DalriTraFilled block, the list is [DalriTraChanged]; if another
                // field differs instead, the result is null and the whole block rebinds.
                return payloads.takeIf { it.isNotEmpty() }
            }
        }
    }
}
