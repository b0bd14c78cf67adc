/*
 * Builds the restaurant banner block from the banners model through the view model's mapBannerItem
 * and RestaurantBannerMapper; it returns null when the model has no restaurant group.
 */
package app.caldefen.viewmodel

import app.banner.BannersUiModel
import app.home.blocks.HomeBlock

class RestaurantBannersLoader(
    private val bannersUiModel: BannersUiModel,
    private val viewModel: CaldeFenViewModel
) {
    
    suspend operator fun invoke(): HomeBlock? {
        return bannersUiModel.restaurants?.let { bannerGroup ->
            viewModel.mapBannerItem(bannerGroup, RestaurantBannerMapper)
        }
    }
}
