package app.mapper3

import app.bridge.DateFormatter
import app.review.model.ReviewItemUiModel
import app.functions.Mapper
import ru.caldefen.domain.model.review.ReviewItem
import ru.caldefen.domain.model.review.Reviews

/**
 * Мапер списка отзывов из domain-модели [Reviews] в список [ReviewItemUiModel].
 *
 * Преобразует каждый элемент списка отзывов, используя [dateUtils] для форматирования даты.
 *
 * @property dateUtils Утилита для форматирования даты.
 */
class ReviewListMapper(
    private val dateUtils: DateFormatter,
) : Mapper<Reviews, List<ReviewItemUiModel>> {

    /**
     * Преобразует domain-модель [ReviewItem] в UI-модель [ReviewItemUiModel].
     *
     * @param domainModel Исходная domain-модель комментария.
     * @return Готовая UI-модель с отформатированной датой.
     */
    private fun toUiModel(domainModel: ReviewItem): ReviewItemUiModel {
        // Only the date is transformed here; every other field, including the animation angles and
        // collapse state, is copied across unchanged.
        return ReviewItemUiModel(
            itemId = domainModel.id,
            user = domainModel.user,
            date = dateUtils.formatDate(domainModel.date, DATE_FORMAT),
            rating = domainModel.rating,
            comment = domainModel.comment,
            answer = domainModel.answer,
            isCollapsed = domainModel.isCollapsed,
            fromDegrees = domainModel.fromDegrees,
            toDegrees = domainModel.toDegrees,
            answerTitleRes = domainModel.answerTitleRes,
            isNeedToAnimate = domainModel.isNeedToAnimate,
        )
    }

    /**
     * Order and count follow reviews.items one to one; an empty list gives an empty list.
     */
    override fun invoke(reviews: Reviews): List<ReviewItemUiModel> = reviews.items.map { toUiModel(it) }

    private companion object {
        /**
         * Day, full month name and four-digit year, for example "05 March 2024" in an English
         * locale; the month word depends on the formatter's locale.
         */
        const val DATE_FORMAT = "dd MMMM yyyy"
    }
}
