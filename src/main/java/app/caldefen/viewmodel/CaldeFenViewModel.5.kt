/*
 * Small adapters that pass flow emissions, errors and banner data to CaldeFenViewModel. The
 * login-state and cart-state collectors forward each emitted value to the view model. The matching
 * error handlers send the thrown exception to reportError. The loaders take banner models that are
 * already built and hand them to view model methods, which produce home blocks or apply a filtered
 * product list.
 */
package app.caldefen.viewmodel

import app.banner.BannerGroupUiModel
import app.banner.BannersUiModel
import app.home.blocks.BannersSparUiModel
import app.home.blocks.HomeBlock
import app.order.ui.ItemType
import basket.CartState
import kotlinx.coroutines.flow.FlowCollector

class LoggedInStateCollector(private val viewModel: CaldeFenViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.fetchData(value)
    }
}

class LoggedInStateErrorHandler(private val viewModel: CaldeFenViewModel) {
    
    suspend fun handle(flowCollector: FlowCollector<in Boolean>, throwable: Throwable) {
        viewModel.reportError(throwable)
    }
}

class CartItemsFilter(
    private val viewModel: CaldeFenViewModel,
    private val banners: BannersSparUiModel,
) {
    
    suspend operator fun invoke() {
        // Items with an undefined type are skipped
        val filteredItems = banners.popularProducts.items
            .filter { it.popupType != ItemType.UNDEFINED }
        // An empty list is still passed on when there are no items or when every item is
        // UNDEFINED.
        viewModel.applyItems(filteredItems)
    }
}

class RestaurantBannersLoader(
    private val bannersUiModel: BannersUiModel,
    private val viewModel: CaldeFenViewModel
) {
    
    suspend operator fun invoke(): HomeBlock? {
        // When there is no restaurant banner group, this returns null without calling the view
        // model.
        return bannersUiModel.restaurants?.let { bannerGroup ->
            viewModel.mapBannerItem(bannerGroup, RestaurantBannerMapper)
        }
    }
}

/**
 * Wraps a banner group in a RestaurantBannerFilled block with the fixed identifier
 * restaurant_banner.
 */
internal object RestaurantBannerMapper : (BannerGroupUiModel) -> HomeBlock {
    override operator fun invoke(it: BannerGroupUiModel): HomeBlock = HomeBlock.RestaurantBannerFilled(
        identifier = "restaurant_banner",
        data = it
    )
}

class SeasonTicketsLoader(
    private val viewModel: CaldeFenViewModel,
    private val banners: BannersSparUiModel,
) {
    suspend operator fun invoke(): HomeBlock.SubscriptionBannerFilled {
        return viewModel.mapToCartState(banners.subscriptionBanners)
    }
}

class CartStateCollector(private val viewModel: CaldeFenViewModel) : FlowCollector<CartState> {
    override suspend fun emit(value: CartState) {
        viewModel.processCartStateChanges(value)
    }
}

class CartChangesErrorHandler(private val viewModel: CaldeFenViewModel) {
    suspend fun handle(flowCollector: FlowCollector<in CartState>, throwable: Throwable) {
        viewModel.reportError(throwable)
    }
}
