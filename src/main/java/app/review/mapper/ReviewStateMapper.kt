/*
 * Turns the review store state into the all-reviews screen state. Reviews become UI items with
 * formatted dates, and the header gets per-rating bars, an average and a pluralized count. Paging
 * decides how loading is shown.
 */
package app.review.mapper

import android.content.Context
import app.bridge.DateFormatter
import app.deeplink.PercentCalculator
import app.deeplink.StringFormatter
import app.di2.PluralResources
import app.di2.ResourceIds
import fe.Mapper
import app.order.ui.LoadingItem
import app.review.model.ReviewHeaderUiModel
import app.review.model.ReviewItemUiModel
import app.review.model.ReviewRatingUiModel
import app.review.ui.Model as ReviewProductUiState
import ru.caldefen.domain.feature.review.store.ReviewProductStore
import ru.caldefen.domain.model.review.ReviewHeaderItem
import ru.caldefen.domain.model.review.ReviewItem
import ru.caldefen.domain.model.review.ReviewSumItem

class ReviewStateMapper(
    private val context: Context,
    private val dateUtils: DateFormatter,
    private val stringHelper: StringFormatter,
) : Mapper<ReviewProductStore.State, ReviewProductUiState> {

    override fun invoke(state: ReviewProductStore.State): ReviewProductUiState {
        val reviews = state.items.map(::mapReview)

        // Append a loading item while more pages can be fetched
        val hasNextPage = state.currentPage < state.paging.pagesCount
        // The trailing LoadingItem appears only while idle. During a load, isLoading is set
        // instead, so the two never show together. Once currentPage reaches pagesCount, neither
        // appears.
        val reviewsNewList = if (hasNextPage && !state.isLoading) {
            reviews + LoadingItem
        } else {
            reviews
        }

        // Edit wins in the button text: when isCanEditReview is true, the edit label shows even if
        // adding is also allowed. isCanAddReview is false whenever isAddReviewBlocked is set.
        return ReviewProductUiState(
            reviewHeaderUiModel = mapHeader(state.sumHeaderItem),
            items = reviewsNewList,
            titleBar = stringHelper.getResourceString(ResourceIds.title_all_review),
            isLoading = hasNextPage && state.isLoading,
            isCanAddReview = (state.isCanEditReview || state.isCanAddReview) && !state.isAddReviewBlocked,
            buttonEditText = if (!state.isCanEditReview) stringHelper.getResourceString(ResourceIds.reviews_add_new)
            else stringHelper.getResourceString(ResourceIds.reviews_edit),
            isNeedScrollToTop = state.isNeedScrollToTop
        )
    }

    private fun mapRatingSum(reviewSum: ReviewSumItem, count: Int) = with(reviewSum) {
        ReviewRatingUiModel(
            reviewRating = reviewRating,
            progressValue = PercentCalculator.percentOf(reviewCount, count).toInt()
        )
    }

    private fun mapHeader(header: ReviewHeaderItem): ReviewHeaderUiModel {
        // An empty rating breakdown yields a default header, which skips the average and count
        // text even if they are set.
        if (header.reviewsByRating.isEmpty()) {
            return ReviewHeaderUiModel()
        }

        // A null reviewsCount counts as 0 for every bar.
        val ratings = header.reviewsByRating.map { mapRatingSum(it, header.reviewsCount ?: 0) }

        return with(header) {
            val averageRatingString = stringHelper.ratioFormatter.format(averageRating ?: 0)

            // A null average formats as 0 and a null count becomes an empty string. The count text
            // uses a plural resource with the number as both quantity and argument.
            val reviewsCountString = reviewsCount?.let { getReviewsCountText(it) } ?: ""

            ReviewHeaderUiModel(
                averageRating = averageRatingString,
                reviewsCount = reviewsCountString,
                reviewsByRating = ratings
            )
        }
    }

    /**
     * Dates use the fixed pattern dd MMMM yyyy, and this@with makes answer the review's own field.
     */
    private fun mapReview(review: ReviewItem) = with(review) {
        ReviewItemUiModel(
            itemId = id,
            user = user,
            date = dateUtils.formatDate(date, "dd MMMM yyyy"),
            rating = rating,
            comment = comment,
            answer = this@with.answer,
            isCollapsed = isCollapsed,
            fromDegrees = fromDegrees,
            toDegrees = toDegrees,
            answerTitleRes = answerTitleRes,
            isNeedToAnimate = isNeedToAnimate
        )
    }

    private fun getReviewsCountText(quantity: Int): String {
        return context.resources.getQuantityString(PluralResources.plural_reviews, quantity, quantity)
    }
}
