/*
 * Turns each store change into a new State by copying the current one and replacing only the
 * fields that change needs, so all other fields keep their previous values. A reviews update
 * rebuilds the list, paging, header and the user's own review fields together, while an expand
 * update swaps only the items.
 */
package app.review.dialog

import ru.caldefen.domain.feature.review.store.ReviewProductStore.State
import ru.caldefen.domain.feature.review.store.ReviewProductStore.News as StateChange
import store2.Reducer

internal class ReviewProductReducer : Reducer<State, StateChange> {
    /**
     * Adding is allowed only for a logged-in user whose review may be added or is not active; e.g.
     * logged in, isCanAdd false, active false gives true, and logged out always gives false.
     */
    override fun State.reduce(
        result: StateChange,
    ): State =
        when (result) {
            is StateChange.Loader -> copy(
                isLoading = result.isVisible,
                isInitLoad = result.isInitLoad,
            )

            is StateChange.ReviewsUpdated -> copy(
                currentPage = result.page,
                isNeedScrollToTop = result.isNeedScrollToTop,
                items = result.reviews.items,
                paging = result.reviews.paging,
                sumHeaderItem = result.reviews.sumHeaderItem,
                isCanAddReview = result.isLoggedInUser && (result.reviews.user.isCanAdd || !result.reviews.user.active),
                isCanEditReview = result.isLoggedInUser && result.reviews.user.isCanEdit,
                ratingReview = result.reviews.user.rating.toDouble(),
                commentText = result.reviews.user.comment,
                answer = result.reviews.user.answer,
                isRateEdited = result.isRateEdited,
            )

            is StateChange.ExpandUpdated -> copy(
                items = result.items,
            )

            // Idle only resets the scroll-to-top request; reviews, paging and drafts are kept as
            // they were.
            StateChange.Idle -> copy(
                isNeedScrollToTop = false,
            )
        }
}
