/*
 * Converts a review-list response into the domain Reviews model, made of a rating header, the
 * current user's own review, the review items and paging. The public toReviews hands the DTO to
 * mapReviews, which calls the other private mappers. The header's average is the per-star summary
 * counts weighted by each star's rate, divided by the summed counts. Missing text fields become
 * empty strings and missing ratings become 0.
 */
package app.mapper

import app.bridge.DateFormatter
import rating.StarRating
import ru.caldefen.data.remote.response.review.ReviewItemDto
import ru.caldefen.data.remote.response.review.ReviewSumItemDto
import ru.caldefen.data.remote.response.review.ReviewUserDto
import ru.caldefen.data.remote.response.review.ReviewsDto
import ru.caldefen.domain.model.common.Paging
import ru.caldefen.domain.model.review.ReviewHeaderItem
import ru.caldefen.domain.model.review.ReviewItem
import ru.caldefen.domain.model.review.ReviewSumItem
import ru.caldefen.domain.model.review.ReviewUser
import ru.caldefen.domain.model.review.Reviews

class ReviewMapper(
    private val pagingMapper: PagingMapper,
    private val dateUtils: DateFormatter,
) {
    /**
     * The user, answer and rating fields are defaulted when null, the comment is passed through
     * unchanged, and the date string is parsed by the injected DateFormatter.
     */
    private fun mapReviewItem(reviewItemDto: ReviewItemDto): ReviewItem {
        return ReviewItem(
            id = reviewItemDto.id,
            date = dateUtils.parseDate(reviewItemDto.date),
            user = reviewItemDto.user.orEmpty(),
            rating = reviewItemDto.rating ?: 0,
            comment = reviewItemDto.comment,
            answer = reviewItemDto.answer.orEmpty(),
        )
    }

    /**
     * A null rating name is turned into an empty string before StarRating.fromServerValue resolves
     * it, and the count is copied as is.
     */
    private fun mapReviewSumItem(reviewSumItemDto: ReviewSumItemDto): ReviewSumItem {
        return ReviewSumItem(
            reviewRating = StarRating.fromServerValue(reviewSumItemDto.ratingName.orEmpty()),
            reviewCount = reviewSumItemDto.ratingCount,
        )
    }

    private fun mapReviewHeader(sumItemDtos: List<ReviewSumItemDto>, allReviews: Int?): ReviewHeaderItem {
        val sumItems = sumItemDtos.map(::mapReviewSumItem)
        // The divisor counts every summary row, including rows with a zero count.
        val totalCount = sumItems.totalCount()
        // Weighted average: for 10 five-star and 2 one-star reviews the rate sum is 52, total
        // count 12, rating about 4.33.
        val rateSum = sumItems.filter { it.reviewCount > 0 }.weightedRateSum()
        // When every count is zero the rating stays null rather than dividing by zero.
        return ReviewHeaderItem(
            averageRating = rateSum.takeIf { totalCount > 0 }?.div(totalCount),
            reviewsCount = allReviews,
            reviewsByRating = sumItems,
        )
    }

    /**
     * The DTO's canEdit fills isCanEdit, and the other flags are copied unchanged.
     */
    private fun mapReviewUser(reviewUserDto: ReviewUserDto): ReviewUser {
        return ReviewUser(
            name = reviewUserDto.name.orEmpty(),
            isCanAdd = reviewUserDto.isCanAdd,
            isCanEdit = reviewUserDto.canEdit,
            rating = reviewUserDto.rating ?: 0,
            active = reviewUserDto.active,
            comment = reviewUserDto.comment.orEmpty(),
            answer = reviewUserDto.answer.orEmpty(),
        )
    }
    private fun mapReviews(reviewsDto: ReviewsDto): Reviews {
        // Without a rating summary the header falls back to its defaults; the total review count
        // shown comes from paging, not from summing the summary counts.
        val reviewHead = reviewsDto.sum?.let { mapReviewHeader(it, reviewsDto.paging.itemsAll) } ?: ReviewHeaderItem()
        val reviewUser = mapReviewUser(reviewsDto.user)
        // If pagingMapper returns null, a default Paging() is used, so the model never holds null
        // paging.
        return Reviews(
            sumHeaderItem = reviewHead,
            user = reviewUser,
            items = reviewsDto.items.map(::mapReviewItem),
            paging = pagingMapper.mapPaging(reviewsDto.paging) ?: Paging(),
        )
    }

    /**
     * Each row adds its star rate times its count, for example rate 4 with 3 reviews adds 12.0.
     * Using a Double keeps the fraction when the header divides by the Int total.
     */
    private fun List<ReviewSumItem>.weightedRateSum(): Double =
        sumOf { (it.reviewRating.rate * it.reviewCount).toDouble() }

    private fun List<ReviewSumItem>.totalCount(): Int =
        sumOf { it.reviewCount }

    /**
     * This is the class's only public method.
     */
    fun toReviews(dto: ReviewsDto): Reviews = mapReviews(dto)
}
