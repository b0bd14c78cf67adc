/*
 * Builds the data for the unauthorized-user screen. It runs the promo use case once, with a false
 * flag, and wraps the resulting promotion in UnauthorizedSparData. A failed promo lookup is
 * absorbed here rather than failing this use case.
 */
package app.cart2

import banners.UnauthorizedSparData
import app.domain.base.ResultUseCase
import ru.caldefen.domain.model.promo.Promotion
import app.promo3.GetPromoUseCase
import app.result.Result
import app.sync.AuthCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope

class GetUnauthorizedStateCaldeFenScreenUseCase(
    private val getPromoUseCase: GetPromoUseCase,
    private val logger: AuthCallback,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<Unit, UnauthorizedSparData>(coroutineDispatcher) {

    /**
     * The Unit parameter means no caller input is needed. coroutineScope ties the promo call to
     * the caller's coroutine.
     */
    override suspend fun execute(parameters: Unit): UnauthorizedSparData = coroutineScope {
        UnauthorizedSparData(
            promo =
            when (val promoResult = getPromoUseCase(GetPromoUseCase.Params(false))) {
                // On failure the error is logged and an empty promotion is shown instead
                is Result.Failure -> {
                    logger.onCancel(promoResult.error)
                    Promotion()
                }
                is Result.Success -> promoResult.result
            }
        )
    }
}
