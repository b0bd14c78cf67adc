/*
 * Screen state the view renders: the rating, comment and answer texts, button and loading flags,
 * and string resource IDs for labels.
 */
package app.rating.comment

import androidx.annotation.StringRes

data class RatingCommentModel(
    val currentRating: Int,
    val comment: String,
    val answer: String,
    val isEnableClearTextButton: Boolean,
    val isEnableSendButton: Boolean,
    val isLoading: Boolean,
    @StringRes val titleRes: Int,
    @StringRes val subTitleRes: Int,
    @StringRes val btnTextRes: Int
)
