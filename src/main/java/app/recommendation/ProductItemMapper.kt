/*
 * Function object that rebuilds one RecommendationProduct as a SpecialProductUiModel field by
 * field, with no formatting or lookup of its own.
 */
package app.recommendation

import app.dalritra.SpecialProductUiModel
import recommendations.RecommendationProduct

/**
 * Copies a recommendation product into a special-product item, with its id.
 */
class ProductItemMapper : (RecommendationProduct) -> SpecialProductUiModel {
    /**
     * Only the named fields are copied; the source's oldPrice and its recommendation block id and
     * title are dropped.
     */
    override fun invoke(model: RecommendationProduct) = SpecialProductUiModel(
        id = model.id,
        name = model.name,
        price = model.price,
        photoUrl = model.photoUrl,
        measure = model.measure,
        isFavorite = model.isFavorite,
        isPmProduct = model.isPmProduct,
        isAvailable = model.isAvailable,
        isDispPer100 = model.isDispPer100,
        measureTypeTitle = model.measureTypeTitle,
        currentMeasure = model.currentMeasure,
        measureType = model.measureType
    )
}
