/*
 * One rating row in the header, pairing a star rating with a progress value. It defaults to
 * UNDEFINED and zero.
 */
package app.review.model

import rating.StarRating

data class ReviewRatingUiModel(
    val reviewRating: StarRating = StarRating.UNDEFINED,
    val progressValue: Int = 0
)
