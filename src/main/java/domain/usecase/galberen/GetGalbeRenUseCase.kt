/*
 * Loads GalbeRen blocks from the product repository for a shop and screen type, behind a feature
 * flag. execute checks isSdkAvailable first. Only when it is true does it pass every Params field,
 * in declaration order, to getProductBlocks. Otherwise it returns an empty list and never calls
 * the repository.
 */
package domain.usecase.galberen

import app.api2.ProductRepository
import app.combo.GalbeRen
import app.combo.ScreenType
import app.domain.base.CoroutineUseCase
import app.sdk.bridge.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher

class GetGalbeRenUseCase (
    private val catalogRemoteSource: ProductRepository,
    private val featureManager: FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetGalbeRenUseCase.Params, List<GalbeRen>>(coroutineDispatcher) {
    /**
     * Only shopId and typeOfBlock are required. The remaining filters default to null and are
     * forwarded unchanged.
     */
    data class Params(
        val shopId: String,
        val typeOfBlock: ScreenType,
        val deliveryType: String? = null,
        val section: String? = null,
        val article: String? = null,
        val combo: List<String>? = null,
    )
    private suspend fun fetchComboSets(parameters: Params):List<GalbeRen>{
        return catalogRemoteSource.getProductBlocks(
            parameters.shopId,
            parameters.typeOfBlock,
            parameters.deliveryType ,
            parameters.section,
            parameters.article,
            parameters.combo
        )
    }

    override suspend fun execute(parameters: Params): List<GalbeRen> =
        if (featureManager.isSdkAvailable()) fetchComboSets(parameters) else listOf()

}
