/*
 * Builds the order-status block from `orderStatusBanners`, using the view model as the implicit
 * receiver for `orderStatusBlock`.
 */
package app.caldefen.viewmodel

import app.home.blocks.BannersSparUiModel
import kotlinx.coroutines.CoroutineScope

internal class OrderStatusBannersFetcher(
    private val viewModel: CaldeFenViewModel,
    private val sectionsData: BannersSparUiModel
) {
    /**
     * The return type is inferred from `orderStatusBlock` rather than declared.
     */
    suspend operator fun invoke(scope: CoroutineScope) = with(viewModel) { sectionsData.orderStatusBanners.orderStatusBlock() }
}
