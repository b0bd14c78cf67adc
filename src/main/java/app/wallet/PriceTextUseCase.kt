/*
 * Turns an optional total price into display text by passing it to the price formatter's
 * formatOrZero.
 */
package app.wallet

import app.domain.base.ResultUseCase
import app.shop.utils.PriceFormatter
import kotlinx.coroutines.CoroutineDispatcher

class PriceTextUseCase(
    private val walletPriceUtils: PriceFormatter,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<PriceTextUseCase.Params, String>(coroutineDispatcher) {
    data class Params(val totalPrice: Double?)

    override suspend fun execute(parameters: Params): String =
        walletPriceUtils.formatOrZero(parameters.totalPrice ?: 0.0)
}
