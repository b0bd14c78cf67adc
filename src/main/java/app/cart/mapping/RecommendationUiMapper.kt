package app.cart.mapping

import app.recommendation.RecommendationMapper
import app.recommendation2.Recommendation
import fe.Mapper
import recommendations.RecommendationsUiModel

/**
 * Wraps RecommendationMapper so that recommendations lacking products never reach it.
 */
class RecommendationUiMapper(
    private val recommendationsUiMapper: RecommendationMapper
) : Mapper<Recommendation, RecommendationsUiModel> {

    /**
     * Empty list and empty string, so callers always receive a model instead of null.
     */
    private fun getEmptyRecommendation(): RecommendationsUiModel {
        return RecommendationsUiModel(emptyList(), "")
    }

    // A recommendation without products maps to an empty model
    override fun invoke(recommendation: Recommendation): RecommendationsUiModel {
        // When productList is empty, the empty model is returned and the wrapped mapper is never
        // called.
        return if (recommendation.productList.isEmpty()) getEmptyRecommendation() else recommendationsUiMapper.invoke(recommendation)
    }
}
