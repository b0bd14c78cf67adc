/*
 * Drives the review list screen. init wires the back button, the edit button and the reviews list
 * to emitted UiEvents, and renderModel pushes each Model into the title, adapter items, loading
 * overlay, add-review group and rating header. An inner paging scroll listener turns scrolling
 * into OnScrollStateChanged and OnNext events. A model flag can request a deferred scroll to the
 * top, which also resets that listener, so the listener is kept in a field.
 */
package app.review.ui

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.AddReviewBinding
import okhttp3.internal.toImmutableList
import app.ui.list2.PagingScrollListener
import rating.StarRating
import ui.rating.RatingAnswersAdapter
import ru.caldefen.presentation.util.adapter.bindAdapter
import ui.binding.BaseMviView

/**
 * MVI вью для списка отзывов.
 *
 * Больше подробностей можно получить в [BaseMviView].
 *
 * При инициализации производится подписка на обработку
 * пользовательских событий.
 *
 * @param binding Вью-биндинг списка.
 *
 */
class ReviewListHolder(
    binding: () -> AddReviewBinding
) : BaseMviView<AddReviewBinding, Model, UiEvent>(binding) {

    /**
     * Created on first access, which happens in init through bindAdapter; answer callbacks with a
     * null id emit nothing.
     */
    private val reviewsAdapter: RatingAnswersAdapter by lazy {
        RatingAnswersAdapter(
            onAnimatedListener = { id -> id?.let { emitEvent(UiEvent.OnAnimatedAnswer(it)) } },
            onShowAnswerListener = { id -> id?.let { emitEvent(UiEvent.OnShowAnswerClicked(it)) } }
        )
    }
    /**
     * Kept so scrollToTop can reset it; null only until init assigns it.
     */
    private var scrollListener: PagingScrollListener? = null

    init {
        with(binding()) {
            includeActionBar.ivBack.setOnClickListener {
                emitEvent(UiEvent.OnBack)
            }

            mbtEditReview.setOnClickListener {
                emitEvent(UiEvent.OnRetry)
            }

            val list = rvReviews

            // Requires the list's item animator to be a SimpleItemAnimator, or the cast on the
            // next line throws; change animations are turned off for item updates.
            list.bindAdapter(reviewsAdapter, this)
            (list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            // The list must use a LinearLayoutManager, since the listener casts to it when
            // constructed.
            val listener = ReviewScrollListener(list.layoutManager)
            scrollListener = listener
            list.addOnScrollListener(listener)
        }
    }

    override fun renderModel(binding: AddReviewBinding, model: Model) {
        with(binding) {
            includeActionBar.tvTitle.text = model.titleBar
            reviewsAdapter.items = model.items.toImmutableList()

            includeLoading.layout.isVisible = model.isLoading
            addReviewGroup.isVisible = model.isCanAddReview
            mbtEditReview.text = model.buttonEditText
            bindRatings(model)
            // Runs last, so a scroll request follows the newly set items and header values.
            scrollToTopIf(model.isNeedScrollToTop)
        }
    }

    /**
     * Each per-star entry fills its matching star widget and progress bar; entries with any other
     * rating are skipped, and bars with no entry in the list keep their previous values.
     */
    private fun AddReviewBinding.bindRatings(model: Model) = with(includeReviewHeader) {
        totalRating.text = model.reviewHeaderUiModel.averageRating
        reviewCount.text = model.reviewHeaderUiModel.reviewsCount

        model.reviewHeaderUiModel.reviewsByRating.forEach {
            when(it.reviewRating) {
                StarRating.ONE_STAR -> {
                    ratingOne.setRating(it.reviewRating.rate)
                    progressOne.progress = it.progressValue
                }
                StarRating.TWO_STAR -> {
                    ratingTwo.setRating(it.reviewRating.rate)
                    progressTwo.progress = it.progressValue
                }
                StarRating.THREE_STAR -> {
                    ratingThree.setRating(it.reviewRating.rate)
                    progressThree.progress = it.progressValue
                }
                StarRating.FOUR_STAR -> {
                    ratingFour.setRating(it.reviewRating.rate)
                    progressFour.progress = it.progressValue
                }
                StarRating.FIVE_STAR -> {
                    ratingFive.setRating(it.reviewRating.rate)
                    progressFive.progress = it.progressValue
                }

                else -> return@forEach
            }
        }
    }

    private fun scrollToTop(binding: AddReviewBinding) = with(binding) {
        rvReviews.layoutManager?.scrollToPosition(0)
        scrollListener?.reset()
    }

    private fun AddReviewBinding.scrollToTopIf(
        scroll: Boolean
    ) {
        if(scroll) {
            // Posted to the list's queue so the scroll runs after this render pass returns.
            rvReviews.post { scrollToTop(this) }
        }
    }

    private inner class ReviewScrollListener(layoutManager: RecyclerView.LayoutManager?) : PagingScrollListener(layoutManager as LinearLayoutManager) {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Reports true while the list can still scroll up, meaning it is not at the very top.
            emitEvent(UiEvent.OnScrollStateChanged(recyclerView.canScrollVertically(-1)))
        }

        override fun onLoadMore(position: Int) {
            // A position of -1 emits no OnNext event.
            if (position != -1) {
                emitEvent(UiEvent.OnNext(position))
            }
        }
    }
}
