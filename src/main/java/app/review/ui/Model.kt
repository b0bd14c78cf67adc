/*
 * Immutable state for the review list screen; as a data class, copies with unchanged fields
 * compare equal.
 */
package app.review.ui

import app.review.model.ReviewHeaderUiModel
import app.review.model.ReviewListItem

data class Model(
    val reviewHeaderUiModel: ReviewHeaderUiModel,
    val items: List<ReviewListItem>,
    val titleBar: String,
    val isLoading: Boolean,
    val isCanAddReview: Boolean,
    val buttonEditText: String,
    val isNeedScrollToTop: Boolean
)
