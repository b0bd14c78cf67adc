/*
 * Fetches the brands of one shop from the product repository and keeps only those with a picture.
 */
package app.usecase

import app.api2.ProductRepository
import app.brand.Brand
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetBrandsUseCase(
    private val catalogRemoteSource: ProductRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetBrandsUseCase.Params, List<Brand>>(coroutineDispatcher) {

    data class Params(
        val shopId: String
    )

    override suspend fun execute(parameters: Params): List<Brand> {
        return catalogRemoteSource.getBrands(
            parameters.shopId
        ).filter { !it.pic.isNullOrEmpty() }
    }
}
