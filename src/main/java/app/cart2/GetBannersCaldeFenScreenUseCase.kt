/*
 * Builds the data for one banner screen in a single call. It first resolves the cart's shop data,
 * then starts nineteen loads at once in one coroutine scope and collects their results into a
 * BannersSparData. Season tickets, deep links and personal recommendations log failures through
 * the logger and fall back to empty values, so those sections cannot fail the screen. The other
 * loads pass failures on, and inside coroutineScope one failed child cancels the rest and makes
 * execute throw. Shop data must be loaded before the parallel loads start, because most of them
 * depend on it.
 */
package app.cart2

import app.banner6.BannerGroup
import app.banner6.Banners
import app.brand.Brand
import app.domain.base.ResultUseCase
import app.result.Result
import app.error2.FeedSection
import app.order.GetOrderStatusBannersUseCase
import app.product.details.SpecialProductInfo
import app.recommendation2.Recommendation
import app.evrotor.usecase.GetPersonalCompositeEvroTorUseCase
import app.evrotor.usecase.GetPopularEvroTorUseCase
import app.shop.CartLocationUseCase
import app.shop2.ShopData
import app.shops2.GetBannerFormUseCase
import app.stories.GetStoriesUseCase
import app.subscription3.TakeSubscriptionListUseCase
import app.sync.AuthCallback
import app.usecase.GetBannersUseCase
import app.usecase.GetBrandsUseCase
import app.usecase.GetCatalogProductsUseCase
import banners.BannersSparData
import domain.usecase.galberen.GetGalbeRenForMainScreenUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.stories.StoriesItem
import ru.caldefen.domain.model.subscription.SubscriptionTicket

class GetBannersCaldeFenScreenUseCase(
    private val getStoriesUseCase: GetStoriesUseCase,
    private val getBrandsUseCase: GetBrandsUseCase,
    private val getBannersUseCase: GetBannersUseCase,
    private val getProductsByTypeUseCase: GetCatalogProductsUseCase,
    private val getShopDataUseCase: CartLocationUseCase,
    private val getDeepLinksUseCase: GetBannerFormUseCase,
    private val takeSubscriptionListUseCase: TakeSubscriptionListUseCase,
    private val getPersonalCompositeUseCase: GetPersonalCompositeEvroTorUseCase,
    private val getPopularUseCase: GetPopularEvroTorUseCase,
    private val getGalbeRenUseCase: GetGalbeRenForMainScreenUseCase,
    private val getOrderStatusBanners: GetOrderStatusBannersUseCase,
    private val logger: AuthCallback,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<GetBannersCaldeFenScreenUseCase.Params, BannersSparData>(
    coroutineDispatcher
) {
    /**
     * needLoadDeepLinks decides whether deep links are fetched at all. city drives stories and
     * banners, and the three cart fields go to the shop data lookup; cartShopId is also passed to
     * the banner load directly.
     */
    data class Params(
        val needLoadDeepLinks: Boolean,
        val city: CityDetails,
        val cartCityId: String?,
        val cartShopId: String?,
        val cartDelivery: String?
    )

    private suspend fun loadStories(city: CityDetails): List<StoriesItem> {
        return getStoriesUseCase(GetStoriesUseCase.Params(city))
    }
    private suspend fun loadShopData(
        cartCityId:String?,
        cartShopId:String?,
        cartDelivery: String?
    ): ShopData {
        return getShopDataUseCase(CartLocationUseCase.Params( cartCityId,cartShopId,cartDelivery))
    }

    private suspend fun loadProductsByType(
        shopData: ShopData,
        typeOfProducts: FeedSection
    ): SpecialProductInfo {
        // A null shopId is sent as an empty string, so the product request is still made when the
        // cart has no shop.
        return getProductsByTypeUseCase(
            GetCatalogProductsUseCase.Params(
                shopData.shopId ?: "",
                shopData.deliveryType,
                typeOfProducts
            )
        )
    }

    /**
     * Logs the error and returns an invalid Recommendation, so a failed recommendation block shows
     * up as empty instead of failing the whole screen.
     */
    private fun handleError(
        error: Throwable
    ): Recommendation {
        logger.onCancel(error)
        return createEmptyResult()
    }


    private suspend fun loadSeasonTickets(): List<SubscriptionTicket> {
        // On Failure the error is logged and an empty list is returned, so the subscription
        // banners section is simply empty.
        return when (val result = takeSubscriptionListUseCase(Unit)) {
            is Result.Failure -> {
                logger.onCancel(result.error)
                emptyList()
            }
            is Result.Success -> result.result
        }
    }

    private suspend fun loadPopularRecommendations(
        shopData: ShopData,
        isStub: Boolean
    ): Recommendation {
        // Stubbed calls never reach the use case; execute passes true here, so popular
        // recommendations from execute are always the empty result.
        if (isStub) {
            return createEmptyResult()
        }
        // The popular use case throws instead of returning a Result, so failures are wrapped here
        val result: Result<Recommendation> = try {
            Result.success(
                getPopularUseCase(
                    GetPopularEvroTorUseCase.Params(
                        shopData.shopId,
                        shopData.deliveryType
                    )
                )
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }

        // Both catch paths end here: any thrown error becomes a Failure and is handled by
        // handleError.
        return when (result) {
            is Result.Failure -> handleError(result.error)
            is Result.Success -> result.result
        }
    }
    private suspend fun loadBanners(
        currentCity: CityDetails,
        cartShopId: String?
    ): List<BannerGroup> {
        // This uses the raw cartShopId from the params, not the resolved ShopData, and null
        // becomes an empty string.
        return getBannersUseCase(
            GetBannersUseCase.Params(
                city = currentCity,
                shopId = cartShopId ?: ""
            )
        ).bannerGroups
    }
    /**
     * isValid = false marks a recommendation as empty, whether it was stubbed or failed.
     */
    private fun createEmptyResult() =
        Recommendation(isValid = false)
    private suspend fun loadPersonalRecommendations(
        shopData: ShopData,
        isStub: Boolean
    ): Recommendation {
        // execute passes false here, so personal recommendations are always requested.
        if (isStub) {
            return createEmptyResult()
        }
        val result: Result<Recommendation> = try {
            Result.success(
                getPersonalCompositeUseCase(
                    GetPersonalCompositeEvroTorUseCase.Params(
                        shopData.shopId,
                        shopData.deliveryType
                    )
                )
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that cancelling the scope stops this load, instead of
            // being logged and turned into an empty result.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        return when (result) {
            is Result.Failure -> handleError(result.error)
            is Result.Success -> result.result
        }
    }
    internal suspend fun loadDeepLinks(): List<BannerGroup> {
        val result = getDeepLinksUseCase(Unit)
        // A failure is logged and replaced by a default Banners(), and the method returns that
        // object's bannerGroups.
        val deepLinks: Banners = when (result) {
            is Result.Failure -> {
                logger.onCancel(result.error)
                Banners()
            }
            is Result.Success -> result.result
        }
        return deepLinks.bannerGroups
    }
    internal suspend fun loadBrands(currentShopData: ShopData): List<Brand> {
        // As with products, a missing shopId is sent as an empty string.
        return getBrandsUseCase(GetBrandsUseCase.Params(shopId = currentShopData.shopId ?: ""))
    }



    override suspend fun execute(params: Params): BannersSparData {
        return coroutineScope {
            // Runs before any async is started, because brands, the product feeds, recommendations
            // and combo sets all need shopData. A failure here throws before any parallel load is
            // launched.
            val shopData = loadShopData(params.cartCityId, params.cartShopId, params.cartDelivery)
            // Each async starts right away in this scope, so all the loads below run at the same
            // time.
            val bannersGroupOrderStatus = async { getOrderStatusBanners(Unit) }
            val stories = async { loadStories(params.city) }
            val banners = async { loadBanners(params.city, params.cartShopId) }
            val deepLinks =
                async(block = { if (params.needLoadDeepLinks) loadDeepLinks() else emptyList() })
            val brands = async { loadBrands(shopData) }
            val topSaleProducts = async { loadProductsByType(shopData, FeedSection.POPULAR) }
            val forHomeProducts = async { loadProductsByType(shopData, FeedSection.FOR_HOME) }
            val weekProducts = async { loadProductsByType(shopData, FeedSection.WEEK) }
            val seasonTickets = async { loadSeasonTickets() }
            val newProducts = async { loadProductsByType(shopData, FeedSection.NEW) }
            val personalRecommendations = async { loadPersonalRecommendations(shopData, false) }
            // The stub flag is true here, so this deferred always returns createEmptyResult().
            val popularRecommendations = async { loadPopularRecommendations(shopData, true) }
            val seasonalProducts = async { loadProductsByType(shopData, FeedSection.SEASONAL) }
            val blockSeven = async { loadProductsByType(shopData, FeedSection.BLOCK_07) }
            val blockEight = async { loadProductsByType(shopData, FeedSection.BLOCK_08) }
            val blockNine = async { loadProductsByType(shopData, FeedSection.BLOCK_09) }
            val blockTen = async { loadProductsByType(shopData, FeedSection.BLOCK_10) }
            val blockEleven = async { loadProductsByType(shopData, FeedSection.BLOCK_11) }
            val comboSets = async { getGalbeRenUseCase(shopData) }
            // The awaits are listed in field order, but the loads are already running, so this
            // order does not affect timing. If any await rethrows a failure, coroutineScope
            // cancels the remaining children and execute throws.
            BannersSparData(
                orderStatusBanners = bannersGroupOrderStatus.await(),
                stories = stories.await(),
                banners = banners.await(),
                deepLinks = deepLinks.await(),
                brands = brands.await(),
                popularProducts = topSaleProducts.await(),
                subscriptionBanners = seasonTickets.await(),
                newProducts = newProducts.await(),
                recommendations = personalRecommendations.await(),
                popularRecommendations = popularRecommendations.await(),
                seasonalProducts = seasonalProducts.await(),
                forHomeProducts = forHomeProducts.await(),
                weekProducts = weekProducts.await(),
                block07 = blockSeven.await(),
                block08 = blockEight.await(),
                block09 = blockNine.await(),
                block10 = blockTen.await(),
                block11 = blockEleven.await(),
                galbeRen = comboSets.await()
            )
        }
    }
}
