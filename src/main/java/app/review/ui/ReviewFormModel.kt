package app.review.ui

/**
 * Модель для формы отзыва.
 */
data class ReviewFormModel(
    val isSubmit: Boolean = false,
)
