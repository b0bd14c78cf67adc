/*
 * Review summary header. The empty defaults give a blank header before any data is set.
 */
package app.review.model

data class ReviewHeaderUiModel(
    val averageRating: String = "",
    val reviewsCount: String = "",
    val reviewsByRating: List<ReviewRatingUiModel> = listOf()
)
