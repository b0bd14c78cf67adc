/*
 * Builds the executor behind the review product screen: intents and the bootstrap action are
 * routed to loading, paging, expand/collapse and dialog handling. Each load dispatches a loader,
 * fetches one page of reviews in a child job, merges it with the current items when it is not the
 * first page, and dispatches ReviewsUpdated or reports the error. The executor keeps two pieces of
 * state across calls: the current load job, which guards paging, and a rate flag that is copied
 * into every later update.
 */
package app.review.dialog

import review.GetReviewsUseCase
import app.result.Result
import app.result.fold
import gk.UpdateNotifier
import app.auth.IsLoggedInUseCase
import app.dispatchers2.AppDispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.di2.ResourceIds
import app.mvi.exec.SuspendDelegationExecutor
import store2.StoreExecutor as Executor
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogArgs
import ru.caldefen.domain.feature.review.store.ReviewProductStore.Label as Bootstrap
import ru.caldefen.domain.feature.review.store.ReviewProductStore.Effect
import ru.caldefen.domain.feature.review.store.ReviewProductStore.Intent2 as Intent
import ru.caldefen.domain.feature.review.store.ReviewProductStore.State
import ru.caldefen.domain.feature.review.store.ReviewProductStore.News as StateChange
import ru.caldefen.domain.model.common.Paging

class ReviewProductExecutors(
    private val getReviewsUseCase: GetReviewsUseCase,
    private val isLoggedInUseCase: IsLoggedInUseCase,
    private val reviewController: UpdateNotifier,
    private val dispatchersProvider: AppDispatchers
) {

    /**
     * Each call of the returned lambda makes a new ReviewExecutor, so the loadJob and
     * rateInProgress state are never shared between executors.
     */
    fun createExecutor(): () -> Executor<Intent, Bootstrap, State, StateChange, Effect> {
        return { ReviewExecutor(dispatchersProvider) }
    }

    /**
     * An inner class, so it can use the outer use cases, notifier and companion resource ids
     * directly.
     */
    inner class ReviewExecutor(
        dispatchers: AppDispatchers
    ) : SuspendDelegationExecutor<Intent, Bootstrap, State, StateChange, Effect>(dispatchers) {

        /**
         * Set by Refresh and not reset anywhere in this class, so every ReviewsUpdated sent after
         * a refresh carries isRateEdited = true.
         */
        private var rateInProgress = false
        /**
         * Holds the latest load; isLoadActive reads it to block paging while a load is running.
         */
        private var loadJob: Job? = null

        /**
         * Retry opens the review dialog flow, and Refresh reloads page 1 after a rate is created;
         * the other intents only change the current items or the scroll state.
         */
        override suspend fun handleIntent(intent: Intent, getState: () -> State) {
            when (intent) {
                is Intent.Close -> publish(Effect.Back(getState().isRateEdited))
                is Intent.Refresh -> onProductRateCreated()
                is Intent.Retry -> onEditReviewClicked()
                is Intent.OnShowAnswerClicked -> toggleReviewExpansion(id = intent.itemId)
                is Intent.OnNext -> loadMoreIfNeeded(getState(), intent.position)
                is Intent.OnScrollStateChanged -> if (!intent.isCanScrollToTop) dispatch(StateChange.Idle)
                is Intent.OnAnimatedAnswer -> collapseReview(id = intent.itemId)
            }
        }

        override suspend fun handleAction(action: Bootstrap, getState: () -> State) {
            when (action) {
                // The bootstrap action starts the first load with page 1 as the default.
                Bootstrap.Idle -> loadReview(article = getState().article)
            }
        }

        private suspend fun loadReview(page: Int = 1, article: String) {
            // The second argument is true only for the first page, so the state can tell an
            // initial load from a next-page load.
            dispatch(StateChange.Loader(true, page == 1))
            // coroutineScope waits for the launched job to finish, so the Loader(false) below is
            // sent only after the result has been dispatched.
            coroutineScope {
                loadJob?.cancel() // Отменяем предыдущую загрузку
                loadJob = launch {
                    val result = try {
                        Result.success(getReviewsUseCase(GetReviewsUseCase.Params(article = article, page = page)))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        // Any other failure is sent to processError.
                        Result.failure(e)
                    }
                    result.fold(
                        onSuccess = { reviews ->
                            val updatedReviews = if (page != 1) {
                                // For page 2 and later, the new items are appended to the items
                                // already in the state; for example, 20 current items plus a page
                                // of 20 gives 40.
                                reviews.copy(items = stateProvider().items + reviews.items)
                            } else {
                                reviews
                            }
                            val updatedItems = updatedReviews.items.map { item ->
                                item.copy(answerTitleRes = titleResIdFor(!item.isCollapsed))
                            }
                            val finalUpdatedReviews = updatedReviews.copy(items = updatedItems)

                            val isFirst = page == 1
                            val isLoggedIn = isLoggedInUseCase.execute(Unit)
                            dispatch(
                                StateChange.ReviewsUpdated(
                                    reviews = finalUpdatedReviews,
                                    page = page,
                                    isNeedScrollToTop = isFirst,
                                    isRateEdited = rateInProgress,
                                    isLoggedInUser = isLoggedIn
                                )
                            )
                        },
                        onFailure = { e -> processError(e) }
                    )
                }
            }
            // On failure, processError has already hidden the loader, so in that case it is hidden
            // twice.
            dispatch(StateChange.Loader(false))
        }

        private suspend fun toggleReviewExpansion(id: String) {
            val updatedItems = stateProvider().items.map { item ->
                if (item.id == id) {
                    // Переключаем состояние анимации
                    item.copy(
                        fromDegrees = if (item.isCollapsed) 180f else 0f,
                        toDegrees = if (item.isCollapsed) 0f else 180f,
                        isNeedToAnimate = true,
                        answerTitleRes = titleResIdFor(item.isCollapsed),
                        isCollapsed = !item.isCollapsed
                    )
                } else {
                    item
                }
            }
            dispatch(StateChange.ExpandUpdated(updatedItems))
        }

        private suspend fun collapseReview(id: String) {
            val updatedItems = stateProvider().items.map { item ->
                if (item.id == id) {
                    // Only clears the animation request after the animation ends; isCollapsed
                    // stays as toggleReviewExpansion left it.
                    item.copy(
                        isNeedToAnimate = false
                    )
                } else {
                    item
                }
            }
            dispatch(StateChange.ExpandUpdated(updatedItems))
        }

        private suspend fun loadMoreIfNeeded(state: State, position: Int) {
            val nextPage = state.currentPage + 1
            // Loads the next page only when the last page is not loaded yet, no load is running,
            // and the visible position is near the end of the list.
            if (!isSamePage(state.paging, state.currentPage) && !isLoadActive() && isNearEnd(state.paging, position, state.items.size)) {
                loadReview(page = nextPage, article = state.article)
            }
        }

        private suspend fun onProductRateCreated() {
            rateInProgress = true
            val article = stateProvider().article
            loadReview(article = article)
            // Runs after loadReview returns, that is, after the reloaded first page has been
            // dispatched.
            reviewController.notifyListeners()
        }

        private suspend fun onEditReviewClicked() {
            val isLoggedIn = isLoggedInUseCase.execute(Unit)
            if (isLoggedIn) {
                val state = stateProvider()
                // An editable review pre-fills the dialog with its rating, text and answer;
                // otherwise the dialog gets only the article.
                val args = if (state.isCanEditReview) {
                    ObriRixDialogArgs(
                        article = state.article,
                        rating = state.ratingReview,
                        reviewText = state.commentText,
                        answer = state.answer
                    )
                } else {
                    ObriRixDialogArgs(article = state.article)
                }
                publish(Effect.ShowObriRixDialog(args = args))
            } else {
                // A user who is not logged in gets the loader hidden and the dialog dismissed,
                // with no dialog shown.
                dispatch(StateChange.Loader(false, stateProvider().currentPage == 1))
                publish(Effect.Dismiss)
            }
        }

        suspend fun processError(e: Throwable) {
            dispatch(StateChange.Loader(false))
            publish(Effect.ProcessError(e))
        }

        private fun titleResIdFor(isCollapsed: Boolean): Int {
            return if (isCollapsed) shortTitleRes else defaultTitleRes
        }

        /**
         * A null job gives null == false, which is false, so no load counts as active before the
         * first one starts.
         */
        private fun isLoadActive(): Boolean = loadJob?.isCompleted == false

        // Подгружаем следующую страницу, когда до конца списка осталось меньше трети страницы
        private fun isNearEnd(paging: Paging, position: Int, reviewSize: Int): Boolean {
            // Uses integer division: with itemsOnPageCount 30 and 60 items, the threshold is 60 -
            // 10 = 50, so position 50 triggers a load and position 49 does not.
            return position >= reviewSize - paging.itemsOnPageCount / 3
        }

        private fun isSamePage(paging: Paging, page: Int): Boolean {
            // When the current page equals pagesCount, every page has been loaded and paging
            // stops.
            return page == paging.pagesCount
        }

    }

    companion object {
        private val defaultTitleRes = ResourceIds.reviews_answer_default_title
        private val shortTitleRes = ResourceIds.reviews_answer_short_title
    }
}
