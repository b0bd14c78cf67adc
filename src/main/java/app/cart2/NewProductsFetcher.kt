package app.cart2

import app.error2.FeedSection
import app.product.details.SpecialProductInfo
import app.shop2.ShopData

/**
 * Loads the new products section for the given shop.
 */
class NewProductsFetcher(
    private val useCase: GetCartDependentDataUseCase,
    private val shopData: ShopData,
) : SuspendUseCase<Unit, SpecialProductInfo> {

    /**
     * The argument is ignored; the constructor's shop fixes which shop's new products section
     * every call loads.
     */
    override suspend fun execute(arg: Unit): SpecialProductInfo {
        return useCase.getProducts(shopData, FeedSection.NEW)
    }
}
