/*
 * Binds the use case to fixed params as a suspend call that loads banner groups.
 */
package app.cart2

import app.banner6.BannerGroup
import kotlinx.coroutines.CoroutineScope

class BannersLambda(
    private val useCase: GetBannersCaldeFenScreenUseCase,
    private val params: GetBannersCaldeFenScreenUseCase.Params
) {
    /**
     * Forwards only city and cartShopId.
     */
    suspend operator fun invoke(scope: CoroutineScope): List<BannerGroup> = useCase.invokeLoadBanners(params.city, params.cartShopId)
}
