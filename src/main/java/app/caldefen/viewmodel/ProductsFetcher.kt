/*
 * Feeds the `popularProducts` entry of the banner data to the view model's
 * `dalriTraPopularSection` and returns the home block it gives back, which may be null.
 */
package app.caldefen.viewmodel

import app.home.blocks.BannersSparUiModel
import app.home.blocks.HomeBlock
import kotlinx.coroutines.CoroutineScope

internal class ProductsFetcher(
    private val viewModel: CaldeFenViewModel,
    private val sectionsData: BannersSparUiModel
) {
    suspend operator fun invoke(scope: CoroutineScope): HomeBlock? = viewModel.dalriTraPopularSection(sectionsData.popularProducts)
}
