/*
 * Builds store executors that turn SyvoTraStore screen actions and user intents into state changes
 * and one-off effects, mainly loading purchases page by page. Opening the screen subscribes to the
 * saved city, and every city emission reloads page 1 with a scroll to top. Scrolling then requests
 * further pages once the user nears the end of the list. Each load cancels the previous one and
 * runs in a job kept on the factory, which also blocks paging while a load is running. Loading
 * results and failures come back as changes, while navigation and errors go out as effects.
 */
package syvoTra

import app.dispatchers2.AppDispatchers
import app.domain.usecase.ObserveSavedCityUseCase
import app.mvi.exec.SuspendDelegationExecutor
import app.order.GetPurchasesUseCase
import app.result.onResultSuspend
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import store2.StoreExecutor
import purchase.PurchaseMode
import ru.caldefen.domain.feature.syvoTra.store.SyvoTraStore
import ru.caldefen.domain.model.order.Purchases

class SyvoTraExecutorsFactory(
    private val getSyvoTraUseCase: GetPurchasesUseCase,
    private val subscribeToChosenCityUseCase: ObserveSavedCityUseCase,
    private val dispatchersProvider: AppDispatchers,
) {
    companion object {
    }

    /**
     * Tracks the latest purchase load. It lives on the factory rather than on an executor, so all
     * executors built by one factory share it: a load or dispose in one cancels a load started by
     * another.
     */
    private var job: Job? = null

    /**
     * Returns a supplier rather than an executor; each call of the lambda builds a fresh executor
     * object over the same dependencies and the same job.
     */
    fun create():
            () -> StoreExecutor<SyvoTraStore.Intent,
                    SyvoTraStore.Action,
                    SyvoTraStore.State,
                    SyvoTraStore.Change,
                    SyvoTraStore.Effect> = {
        object : SuspendDelegationExecutor<
                SyvoTraStore.Intent,
                SyvoTraStore.Action,
                SyvoTraStore.State,
                SyvoTraStore.Change,
                SyvoTraStore.Effect>(dispatchersProvider = dispatchersProvider) {

            override suspend fun handleAction(
                action: SyvoTraStore.Action,
                getState: () -> SyvoTraStore.State
            ) {
                when (action) {
                    SyvoTraStore.Action.OnScreenOpened -> {
                        // collect suspends here for as long as the city flow keeps emitting, so
                        // this action does not return after the first load.
                        subscribeToCityChanges()
                    }
                }
            }

            override suspend fun handleIntent(
                intent: SyvoTraStore.Intent,
                getState: () -> SyvoTraStore.State
            ) {
                // Object intents are matched by equality and data-carrying ones by type; an intent
                // that matches no branch does nothing.
                when {
                    (intent == SyvoTraStore.Intent.OnErrorDismissed) -> {
                        publish(SyvoTraStore.Effect.ShowCatalog)
                    }

                    (intent == SyvoTraStore.Intent.OnBackClicked) -> {
                        publish(SyvoTraStore.Effect.ShowBackToCatalog)
                    }

                    (intent == SyvoTraStore.Intent.OnSearchOpened) -> {
                        dispatch(
                            SyvoTraStore.Change.OnTopPosition(true)
                        )
                    }

                    (intent is SyvoTraStore.Intent.OnRefresh) -> {
                        dispatchCompilation()
                    }

                    (intent is SyvoTraStore.Intent.OnNextPage) -> {
                        loadMoreIfNeeded(intent.position)
                    }

                    (intent is SyvoTraStore.Intent.OnPurchaseClicked) -> {
                        // The mode comes from the current state, while the order id and page come
                        // from the clicked item's intent.
                        publish(
                            SyvoTraStore.Effect.NavigateToMiriNexScreen(
                                flow = stateProvider().flow,
                                orderId = intent.orderId,
                                page = intent.page
                            )
                        )
                    }
                }
            }

            private suspend fun dispatchCompilation() = publish(
                SyvoTraStore.Effect.NavigateToMiriNexScreen(
                    flow = PurchaseMode.COMPILATION
                )
            )

            private suspend fun subscribeToCityChanges() {
                // An upstream failure is published as an error effect and ends the collection, so
                // later city changes are no longer observed.
                subscribeToChosenCityUseCase
                    .invoke(Unit)
                    .catch { error -> onError(error) }
                    .collect { getPurchases(page = 1, isNeedScrollToTop = true) }
            }

            private suspend fun loadMoreIfNeeded(position: Int) {
                // All three checks must pass; with no paging info in state, isNearEnd is false and
                // nothing more is loaded.
                if (!isLastPage() && !isLoadingInProgress() && isNearEnd(position)) {
                    getPurchases(page = stateProvider().currentPage + 1)
                }
            }

            // True once the position is within the last third of a page from the end of the list
            private fun isNearEnd(position: Int) =
                stateProvider().paging?.let { paging ->
                    val threshold = paging.itemsOnPageCount / 3
                    // With 20 items per page the threshold is 6 by integer division, so with 40
                    // loaded purchases, positions 34 and above count as near the end.
                    position >= (stateProvider().purchases.size - threshold)
                } ?: false

            /**
             * With pagesCount 3, a currentPage of 3 is the last page; missing paging counts as not
             * last.
             */
            private fun isLastPage() = stateProvider().paging?.let { paging ->
                stateProvider().currentPage >= paging.pagesCount
            } ?: false

            private fun isLoadingInProgress(): Boolean {
                // False when no load has started, or when the last one has finished, failed or
                // completed its cancellation.
                return job?.isCompleted == false
            }

            private suspend fun getPurchases(page: Int, isNeedScrollToTop: Boolean = false) {
                dispatch(
                    SyvoTraStore.Change.PurchasesIsLoading(isLoading = true)
                )
                dispatch(
                    SyvoTraStore.Change.IsShowOnlyChanged(
                        isShowOnly = (stateProvider().flow == PurchaseMode.SHOW_ONLY)
                    )
                )
                // The previous load is cancelled before the new one is stored, so a page-1 reload
                // after a city change supersedes a pending next-page request and job always refers
                // to the newest load.
                job?.cancel()
                job = scope.launch {
                    // Success stores the page and clears the loading and error flags in one
                    // change; failure is routed to processPurchasesError.
                    getSyvoTraUseCase(
                        GetPurchasesUseCase.Params(
                            page = page
                        )
                    ).onResultSuspend(
                        { purchases ->
                            storePurchases(purchases, page, isNeedScrollToTop)
                        },
                        { error -> processPurchasesError(error) }
                    )
                }
            }

            private suspend fun storePurchases(
                purchases: Purchases,
                page: Int,
                isNeedScrollToTop: Boolean
            ) {
                dispatch(
                    SyvoTraStore.Change.ProcessPurchases(
                        isLoading = false,
                        isError = false,
                        page = page,
                        purchases = purchases,
                        isNeedScrollToTop = isNeedScrollToTop
                    )
                )
            }

            private suspend fun processPurchasesError(error: Throwable) {
                // The error is published as an effect first, then loading is cleared and the error
                // flag is set as two separate changes.
                onError(error)
                dispatch(
                    SyvoTraStore.Change.PurchasesIsLoading(isLoading = false)
                )
                dispatch(
                    SyvoTraStore.Change.PurchasesIsError(isError = true)
                )
            }

            override suspend fun onError(error: Throwable) {
                publish(
                    SyvoTraStore.Effect.ProcessError(error)
                )
            }

            override fun dispose() {
                // Cancels the shared load before handing off to the base dispose.
                job?.cancel()
                super.dispose()
            }
        }
    }
}
