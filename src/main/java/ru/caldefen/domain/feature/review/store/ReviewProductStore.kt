/*
 * Declares the contract for a product-review store whose Store type takes Intent2 inputs, holds a
 * State and emits Effect values. State keeps paging, loaded review items and flags for adding,
 * editing, scrolling and expanding reviews. News variants carry loader visibility, a loaded
 * Reviews page with its flags, and updated items, while Label has only an Idle case.
 */
package ru.caldefen.domain.feature.review.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogArgs
import ru.caldefen.domain.model.common.Paging
import ru.caldefen.domain.model.review.ReviewHeaderItem
import ru.caldefen.domain.model.review.ReviewItem
import ru.caldefen.domain.model.review.Reviews

interface ReviewProductStore :
    Store<ReviewProductStore.Intent2, ReviewProductStore.State, ReviewProductStore.Effect> {

    @Parcelize
    data class State(
        val article: String,
        val currentPage: Int = 1,
        val isInitLoad: Boolean = false,
        val sumHeaderItem: ReviewHeaderItem = ReviewHeaderItem(),
        val items: List<ReviewItem> = emptyList(),
        val paging: Paging = Paging(),
        val isLoading: Boolean = false,
        val isCanAddReview: Boolean = false,
        val isCanEditReview: Boolean = false,
        val isAddReviewBlocked: Boolean = false,
        val ratingReview: Double = 0.0,
        val commentText: String = "",
        val answer: String = "",
        val isNeedScrollToTop: Boolean = false,
        val isRateEdited: Boolean = false,
        val isExpanded: Boolean = false,
        val isNeedToExpand: Boolean = false,
        val isNeedToCollapse: Boolean = false
    ) : Parcelable

    sealed class Intent2 {
        object Retry : Intent2()
        object Close : Intent2()
        object Refresh : Intent2()

        data class OnAnimatedAnswer(val itemId: String) : Intent2()
        data class OnShowAnswerClicked(val itemId: String) : Intent2()
        data class OnScrollStateChanged(val isCanScrollToTop: Boolean) : Intent2()
        data class OnNext(val position: Int) : Intent2()
    }

    sealed class News {
        data class Loader(
            val isVisible: Boolean,
            val isInitLoad : Boolean = false
        ) : News()

        /**
         * Carries the same isNeedScrollToTop and isRateEdited flags that State keeps, together
         * with the page number and login status.
         */
        data class ReviewsUpdated(
            val reviews: Reviews,
            val page: Int,
            val isNeedScrollToTop: Boolean,
            val isRateEdited: Boolean,
            val isLoggedInUser: Boolean
        ) : News()

        data class ExpandUpdated(val items: List<ReviewItem>) : News()

        object Idle : News()
    }

    sealed class Label {
        object Idle : Label()
    }

    sealed class Effect {
        data class ProcessError(val error: Throwable) : Effect()
        data class ShowObriRixDialog(val args: ObriRixDialogArgs) : Effect()

        /**
         * Back passes isRateEdited, mirroring the State property of that name, while Dismiss
         * carries no data.
         */
        data class Back(val isRateEdited: Boolean) : Effect()
        object Dismiss : Effect()
    }
}
