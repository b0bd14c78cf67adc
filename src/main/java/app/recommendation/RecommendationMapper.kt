/*
 * Builds the recommendations block from a Recommendation: invoke keeps the title and maps every
 * product in productList, in order, through mapProduct, so an empty productList yields an empty
 * products list. Each mapped product is stamped with the block id and title, has its prices split
 * by PriceUtils, and gets its measure labels from the measure type that MeasureFormatter derives
 * from product.units.
 */
package app.recommendation

import app.deeplink.PriceUtils
import app.product.state.MeasureType
import app.recommendation2.Recommendation
import app.shop.utils.MeasureFormatter
import recommendations.RecommendationProduct
import recommendations.RecommendationsUiModel
import ru.caldefen.domain.model.product.Product

class RecommendationMapper(
    private val priceUtils: PriceUtils,
    private val measureTypeUtils: MeasureFormatter
) : (Recommendation) -> RecommendationsUiModel {

    private companion object {
        // Unit whose label is shown in place of MeasureType.BOTH
        @Deprecated("")
        private val defaultUnit = MeasureType.WEIGHT
    }

    // region Map
    private fun mapProducts(source: Recommendation): List<RecommendationProduct> {
        return source.productList.map { mapProduct(it, source.recommendationBlockId, source.title) }
    }

    private fun mapProduct(product: Product, recommendationBlockId: String, recommendationBlockTitle: String): RecommendationProduct {
        // measureType is computed once and feeds three fields: measure shows the defaultUnit label
        // when the product sells in both units, measureTypeTitle keeps the BOTH label, and
        // currentMeasure also depends on isDispPer100.
        val measureType = measureTypeUtils.measureTypeFromUnits(product.units)
        // oldPrice stays null when the product has none; otherwise it is converted to Double
        // before splitting, as price is.
        return RecommendationProduct(
            id = product.id,
            name = product.name,
            price = priceUtils.splitPrice(product.price),
            oldPrice = product.oldPrice?.let { priceUtils.splitPrice(it.toDouble()) },
            photoUrl = product.photoUrl,
            isFavorite = product.isFavorite,
            recommendationBlockId = recommendationBlockId,
            recommendationBlockTitle = recommendationBlockTitle,
            isAvailable = product.isAvailable,
            isPmProduct = product.isPmProduct,
            measure = measureTypeUtils.getMeasureLabel(if (measureType == MeasureType.BOTH) defaultUnit else measureType),
            measureTypeTitle = measureTypeUtils.getMeasureLabel(measureType),
            currentMeasure = measureTypeUtils.getMeasureTitle(measureType, product.isDispPer100),
            measureType = measureType,
            isDispPer100 = product.isDispPer100
        )
    }

    override fun invoke(recommendation: Recommendation) =
        RecommendationsUiModel(
            products = mapProducts(recommendation),
            title = recommendation.title
        )
    // endregion
}
