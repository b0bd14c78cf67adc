package app.review.dialog

import ru.caldefen.domain.feature.review.store.ReviewProductStore.State
import ru.caldefen.domain.feature.review.store.ReviewProductStore.StateChange
import store.Reducer

/**
 * Loader sets both flags together, so a result that only means one of them must pass false for the
 * other.
 */
internal class ReviewProductReducer : Reducer<State, StateChange> {
    override fun State.reduce(
        result: StateChange,
    ): State =
        when (result) {
            is StateChange.Loader -> copy(
                isLoading = result.isLoading,
                isRefreshing = result.isRefreshing,
            )

            is StateChange.ReviewsUpdated -> copy(
                page = result.page,
                sortOrder = result.sortOrder,
                filter = result.filter,
                reviews = result.reviews.items,
                paging = result.reviews.paging,
                sumHeader = result.reviews.sumHeaderItem,
                canAdd = result.isAuthorized && (result.reviews.user.isCanAdd || !result.reviews.user.isActive),
                canEdit = result.isAuthorized && result.reviews.user.isCanEdit,
                draftRating = result.reviews.user.rating,
                draftComment = result.reviews.user.comment,
                draftAnswer = result.reviews.user.answer,
            )

            is StateChange.ExpandUpdated -> copy(
                reviews = result.items,
            )

            // Idle only resets sortOrder; reviews, paging and drafts are kept as they were.
            StateChange.Idle -> copy(
                sortOrder = false,
            )
        }
}
