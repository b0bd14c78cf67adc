package app.cart2

import app.error2.FeedSection
import app.product.details.SpecialProductInfo
import app.shop2.ShopData

/**
 * Loads the popular products section for the given shop.
 */
class PopularProductsFetcher(
    private val useCase: GetCartDependentDataUseCase,
    private val shopData: ShopData,
) : SuspendUseCase<Unit, SpecialProductInfo> {

    /**
     * The argument is ignored; the constructor's shop fixes which shop's popular section every
     * call loads.
     */
    override suspend fun execute(arg: Unit): SpecialProductInfo {
        return useCase.getProducts(shopData, FeedSection.POPULAR)
    }
}
