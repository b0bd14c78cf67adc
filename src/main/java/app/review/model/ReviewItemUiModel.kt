/*
 * One review row, identified by itemId through ReviewListItem. Besides the text, it holds the
 * collapsed state, start and end degrees, and an animation flag.
 */
package app.review.model

data class ReviewItemUiModel(
    override val itemId: String,
    val user: String,
    val date: String?,
    val rating: Int,
    val comment: String,
    val answer: String,
    val isCollapsed: Boolean,
    val fromDegrees: Float,
    val toDegrees: Float,
    val answerTitleRes: Int?,
    val isNeedToAnimate: Boolean
) : ReviewListItem
