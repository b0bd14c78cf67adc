/*
 * Requests one page of a shop's products, optionally narrowed by section, brand, sort and filters,
 * by forwarding each parameter to the product repository.
 */
package app.usecase

import app.api2.ProductRepository
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.product.FilterSection
import ru.caldefen.domain.model.product.Products

class GetProductsBySectionUseCase(
    private val catalogRemoteSource: ProductRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetProductsBySectionUseCase.Params, Products>(coroutineDispatcher) {

    /**
     * Only shopId is non-null; any other field may be null and is passed on as null.
     */
    data class Params(
        val shopId: String,
        val deliveryType: String?,
        val sectionId: String?,
        val brandId: String?,
        val page: Int?,
        val sort: String?,
        val filters: List<FilterSection>?
    )

    /**
     * Arguments go by position, so Params and the repository signature must change together.
     */
    override suspend fun execute(parameters: Params) = catalogRemoteSource.getProductsBySection(
        parameters.shopId,
        parameters.deliveryType,
        parameters.sectionId,
        parameters.brandId,
        parameters.page,
        parameters.sort,
        parameters.filters
    )
}
