/*
 * Binds the use case to one shop's data as a suspend call that loads that shop's brands.
 */
package app.cart2

import app.shop2.ShopData
import kotlinx.coroutines.CoroutineScope

class BrandsLambda(
    private val useCase: GetBannersCaldeFenScreenUseCase,
    private val shopData: ShopData
) {
    suspend operator fun invoke(scope: CoroutineScope) = useCase.invokeLoadBrands(shopData)
}
