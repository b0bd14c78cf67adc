/*
 * Builds the home block for the block07 entry of the banner data through the view model. The
 * result may be null.
 */
package app.caldefen.viewmodel

import app.home.blocks.BannersSparUiModel
import app.home.blocks.HomeBlock
import kotlinx.coroutines.CoroutineScope

internal class Block07Fetcher(
    private val viewModel: CaldeFenViewModel,
    private val sectionsData: BannersSparUiModel
) {
    /**
     * `with` makes the view model an implicit receiver while `buildBlock07` is called on
     * `block07`.
     */
    suspend operator fun invoke(scope: CoroutineScope): HomeBlock? = with(viewModel) { sectionsData.block07.buildBlock07() }
}
