/*
 * Turns a restaurant banner group into a filled restaurant banner block, always with the fixed id
 * restaurant_banner.
 */
package app.caldefen.viewmodel

import app.banner.BannerGroupUiModel
import app.home.blocks.HomeBlock

internal object RestaurantBannerMapper : (BannerGroupUiModel) -> HomeBlock {
    override operator fun invoke(it: BannerGroupUiModel): HomeBlock = HomeBlock.RestaurantBannerFilled(
        id = "restaurant_banner",
        bannerModel = it
    )
}
