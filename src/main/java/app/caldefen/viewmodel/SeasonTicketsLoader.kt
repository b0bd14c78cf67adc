/*
 * Builds the subscription banner block by calling the view model's buildProductsSection extension
 * on the subscription banners; a null result means no block.
 */
package app.caldefen.viewmodel

import app.home.blocks.BannersSparUiModel
import app.home.blocks.HomeBlock

internal class SeasonTicketsLoader(
    private val viewModel: CaldeFenViewModel,
    private val banners: BannersSparUiModel,
) {
    suspend operator fun invoke(): HomeBlock.SubscriptionBannerFilled? {
        return with(viewModel) { banners.subscriptionBanners.buildProductsSection() }
    }
}
