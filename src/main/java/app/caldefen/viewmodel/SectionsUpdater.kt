/*
 * Sets the view model's view state to a copy whose block list is the given sections. Every other
 * state field is kept.
 */
package app.caldefen.viewmodel

import app.home.blocks.HomeBlock
import kotlinx.coroutines.CoroutineScope

class SectionsUpdater(
    private val viewModel: CaldeFenViewModel,
    private val sections: List<HomeBlock>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The whole list is replaced, and the new sections are not merged with the existing
        // blocks.
        viewModel.viewState = viewModel.viewState.copy(blocks = sections)
    }
}
