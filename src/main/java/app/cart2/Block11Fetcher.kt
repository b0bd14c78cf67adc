/*
 * Exposes the BLOCK_11 feed section as a no-argument suspend use case bound to one shop.
 */
package app.cart2

import app.error2.FeedSection
import app.product.details.SpecialProductInfo
import app.shop2.ShopData

/**
 * Сценарий для загрузки блока 11
 */
class Block11Fetcher(
    private val useCase: GetCartDependentDataUseCase,
    private val shopData: ShopData,
) : SuspendUseCase<Unit, SpecialProductInfo> {

    override suspend fun execute(arg: Unit): SpecialProductInfo {
        // The Unit argument is ignored, and the shop always comes from the constructor.
        return useCase.getProducts(shopData, FeedSection.BLOCK_11)
    }
}
