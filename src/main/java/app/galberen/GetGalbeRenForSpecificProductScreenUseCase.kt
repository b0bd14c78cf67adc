/*
 * Fetches combo sets for a single product's screen, keyed by article together with shop and
 * delivery type, with the block type fixed to PRODUCT_SCREEN. The sets are mapped to UI models
 * with mixAllVariantsCombo off. The list is returned as is, and a failed Result yields an empty
 * list, so callers see a failure the same way as having no data.
 */
package app.galberen

import app.galberen.mapping.GalbeRenMapper
import app.combo.ScreenType
import app.domain.base.CoroutineUseCase
import app.result.Result
import app.result.fold
import app.result.safeResult
import domain.usecase.galberen.GetGalbeRenUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ui.galberen.GalbeRenUiModel

class GetGalbeRenForSpecificProductScreenUseCase(
    private val getGalbeRenUseCase: GetGalbeRenUseCase,
    private val galbeRenUiMapper: GalbeRenMapper,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetGalbeRenForSpecificProductScreenUseCase.Params, List<GalbeRenUiModel>>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): List<GalbeRenUiModel> {
        return Result.safeResult {
            getGalbeRenUseCase(parameters.run {
                // No section is passed here, unlike the catalog request; the article picks the
                // product instead.
                GetGalbeRenUseCase.Params(
                    shopId = shopId,
                    deliveryType = deliveryType,
                    typeOfBlock = ScreenType.PRODUCT_SCREEN,
                    article = article
                )
            })
        }.fold(onSuccess = { comboSets ->
            galbeRenUiMapper.invoke(comboSets, mixAllVariantsCombo = false)
        }, onFailure = {
            emptyList()
        })
    }

    data class Params(
        val shopId: String,
        val deliveryType: String?,
        val article: String
    )
}
