/*
 * Reads the cart from CartService and returns its promo code name. The result is an empty string
 * when the checker reports no applied promo, or when the promo or its name is null.
 */
package cart

import app.api2.CartService
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetCartPromoUseCase(
    private val cartLocalSource: CartService,
    private val isHasPromoCodeUseCaseDelegate: PromocodeChecker,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<Unit, String>(coroutineDispatcher) {
    override suspend fun execute(parameters: Unit): String {
        val localCart = cartLocalSource.getCart()
        var promocode = ""

        if (isHasPromoCodeUseCaseDelegate.isPromocodeApplied(localCart)) {
            promocode = localCart.promocode?.name ?: ""
        }

        return promocode
    }

}
