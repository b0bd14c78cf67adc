/*
 * Fetches combo sets for the catalog screen through GetGalbeRenUseCase, passing shop, delivery
 * type and section with the block type fixed to CATALOG_SCREEN. The sets are mapped to UI models
 * with mixAllVariantsCombo set to false, then reduced by list size to a GalbeRenState. A failed
 * Result becomes Loading rather than an error state.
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
import ui.galberen.GalbeRenState
import ui.galberen.GalbeRenUiModel

class GetGalbeRenForCatalogScreenUseCase(
    private val getGalbeRenUseCase: GetGalbeRenUseCase,
    private val galbeRenUiMapper: GalbeRenMapper,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetGalbeRenForCatalogScreenUseCase.Params, GalbeRenState>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): GalbeRenState {
        return Result.safeResult {
            getGalbeRenUseCase(parameters.run {
                GetGalbeRenUseCase.Params(
                    shopId = shopId,
                    deliveryType = deliveryType,
                    section = section,
                    typeOfBlock = ScreenType.CATALOG_SCREEN
                )
            })
        }.fold(onSuccess = { comboSets ->
            galbeRenUiMapper(comboSets, false).toGalbeRen()
        }, onFailure = {
            GalbeRenState.Loading
        })
    }

    private fun List<GalbeRenUiModel>.toGalbeRen(): GalbeRenState {
        return when (size) {
            // Zero models give Loading, the same state a failed fetch produces.
            0 -> GalbeRenState.Loading
            // One model gives FilledSingle; two or more give FilledList holding the whole list.
            1 -> GalbeRenState.FilledSingle(first())
            else -> GalbeRenState.FilledList(this)
        }
    }

    data class Params(
        val shopId: String,
        val deliveryType: String?,
        val section: String?
    )
}
