/*
 * Maps the `popularRecommendations` part of the banner data to a home block through the view
 * model's `popularRecommendationsSection`. The result may be null.
 */
package app.caldefen.viewmodel

import app.home.blocks.BannersSparUiModel
import app.home.blocks.HomeBlock
import kotlinx.coroutines.CoroutineScope

internal class PopularRecommendationsFetcher(
    private val viewModel: CaldeFenViewModel,
    private val sectionsData: BannersSparUiModel
) {
    suspend operator fun invoke(scope: CoroutineScope): HomeBlock? = viewModel.popularRecommendationsSection(sectionsData.popularRecommendations)
}
