package app.cart2

import app.shop2.ShopData
import kotlinx.coroutines.CoroutineScope

class GalbeRenLambda(
    private val useCase: GetBannersCaldeFenScreenUseCase,
    private val shopData: ShopData
) {
    /**
     * Delegates straight to the use case's galbeRenUseCase rather than a load method.
     */
    suspend operator fun invoke(scope: CoroutineScope) = useCase.galbeRenUseCase.execute(shopData)
}
