package app.cart2

import app.error2.FeedSection
import app.product.details.SpecialProductInfo
import app.shop2.ShopData

/**
 * Loads the seasonal products section for the given shop.
 */
class SeasonalProductsFetcher(
    private val useCase: GetCartDependentDataUseCase,
    private val shopData: ShopData,
) : SuspendUseCase<Unit, SpecialProductInfo> {

    /**
     * The argument is ignored; the shop comes from the constructor, so one instance always loads
     * the seasonal section for that shop.
     */
    override suspend fun execute(arg: Unit): SpecialProductInfo {
        return useCase.getProducts(shopData, FeedSection.SEASONAL)
    }
}
