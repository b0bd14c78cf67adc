/*
 * Turns the `forHomeProducts` part of the banner data into a home block by passing it to the view
 * model's `homeProductsSection`. The result may be null.
 */
package app.caldefen.viewmodel

import app.home.blocks.BannersSparUiModel
import app.home.blocks.HomeBlock
import kotlinx.coroutines.CoroutineScope

internal class ForHomeProductsFetcher(
    private val viewModel: CaldeFenViewModel,
    private val sectionsData: BannersSparUiModel
) {
    suspend operator fun invoke(scope: CoroutineScope): HomeBlock? = viewModel.homeProductsSection(sectionsData.forHomeProducts)
}
