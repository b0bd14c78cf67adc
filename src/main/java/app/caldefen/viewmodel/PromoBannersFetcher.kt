/*
 * Turns the promo banners into a home block through the view model's `mapBannerItem` with
 * `PromoBannerMapper`. It returns null when there is no promo entry.
 */
package app.caldefen.viewmodel

import app.banner.BannersUiModel
import app.home.blocks.HomeBlock
import kotlinx.coroutines.CoroutineScope

class PromoBannersFetcher(
    private val promoBannersSource: BannersUiModel,
    private val viewModel: CaldeFenViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope): HomeBlock? {
        // A null promo entry skips the mapping entirely.
        val promoBanners = promoBannersSource.promo
            ?: return null

        return viewModel.mapBannerItem(promoBanners, PromoBannerMapper)
    }
}
