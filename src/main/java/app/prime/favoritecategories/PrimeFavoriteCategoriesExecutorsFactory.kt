/*
 * Drives a favourite-categories screen through a store executor: intents and navigation actions
 * come in, and state updates go out through dispatch while one-off events go out through publish.
 * Dismiss navigation loads the subscription's categories and the success-message flag into state.
 * Category clicks toggle selection locally, capped at three selected. Confirm sends the selected
 * ids to be saved and applies the returned categories and change permission. The success message
 * is turned on only after a save, and only when the selection is complete and the response forbids
 * further change.
 */
package app.prime.favoritecategories

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.result.onResultSuspend
import app.fentara.GetPrimeFavoriteCategoriesUseCase
import app.fentara.IsPrimeBannerHiddenUseCase
import app.fentara.SetSelectCategoriesShownUseCase
import app.subscription3.SubscriptionCategoriesUseCase
import store2.StoreExecutor
import ru.caldefen.domain.feature.prime.favoritecategories.store.PrimeFavoriteCategoriesArgs
import ru.caldefen.domain.feature.prime.favoritecategories.store.PrimeFavoriteCategoriesStore
import ru.caldefen.domain.model.subscription.SubscriptionCategory
import subscription2.PrimeFavoriteCategoriesData
import subscription2.SubscriptionCategories

/**
 * Holds the use cases and arguments shared by every executor it creates; the inner executor reads
 * them directly.
 */
class PrimeFavoriteCategoriesExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
    private val setSubscriptionCategoriesUseCase: SubscriptionCategoriesUseCase,
    private val getPrimeFavoriteCategoriesUseCase: GetPrimeFavoriteCategoriesUseCase,
    private val setCategoriesSuccessMessageStateUseCase: SetSelectCategoriesShownUseCase,
    private val getCategoriesSuccessMessageStateUseCase: IsPrimeBannerHiddenUseCase,
    private val args: PrimeFavoriteCategoriesArgs,
) {

    /**
     * Returns a factory lambda rather than an executor, so each call of the lambda builds a fresh
     * executor bound to this factory's dependencies.
     */
    fun create(): () -> StoreExecutor<PrimeFavoriteCategoriesStore.Intent, PrimeFavoriteCategoriesStore.Navigation, PrimeFavoriteCategoriesStore.State, PrimeFavoriteCategoriesStore.Update, PrimeFavoriteCategoriesStore.Event> = { PrimeFavoriteCategoriesExecutor(dispatchersProvider) }

    private inner class PrimeFavoriteCategoriesExecutor(
        dispatchers: AppDispatchers,
    ) : SuspendDelegationExecutor<PrimeFavoriteCategoriesStore.Intent, PrimeFavoriteCategoriesStore.Navigation, PrimeFavoriteCategoriesStore.State, PrimeFavoriteCategoriesStore.Update, PrimeFavoriteCategoriesStore.Event>(dispatchers) {

        override suspend fun handleAction(
            action: PrimeFavoriteCategoriesStore.Navigation,
            getState: () -> PrimeFavoriteCategoriesStore.State,
        ) {
            when (action) {
                // Dismiss is the only navigation handled, and it starts the data load.
                PrimeFavoriteCategoriesStore.Navigation.Dismiss -> initData()
            }
        }

        override suspend fun handleIntent(
            intent: PrimeFavoriteCategoriesStore.Intent,
            getState: () -> PrimeFavoriteCategoriesStore.State,
        ): Unit = when (intent) {
            is PrimeFavoriteCategoriesStore.Intent.OnCategoryClick -> toggleCategory(intent.categoryId)
            // Back only publishes Finish; it changes no state and calls no use case.
            PrimeFavoriteCategoriesStore.Intent.Back -> onRetryClick()
            PrimeFavoriteCategoriesStore.Intent.Confirm -> onSaveCategoriesClick()
            is PrimeFavoriteCategoriesStore.Intent.OnSuccessMessageStateUpdated -> {
                // The flag is stored through the use case before state is updated, so a suspended
                // or failed store call delays the UI update.
                setCategoriesSuccessMessageStateUseCase(SetSelectCategoriesShownUseCase.Params(intent.isVisible))
                dispatch(PrimeFavoriteCategoriesStore.Update.SuccessMessageStateUpdated(intent.isVisible))
            }
        }

        /**
         * Clears the loader before publishing, so a failed load or save does not leave the spinner
         * on.
         */
        private suspend fun processError(error: Throwable) {
            dispatch(PrimeFavoriteCategoriesStore.Update.Loader(false))
            publish(PrimeFavoriteCategoriesStore.Event.ProcessError(error))
        }

        private suspend fun onRetryClick() {
            publish(PrimeFavoriteCategoriesStore.Event.Finish)
        }

        /**
         * The loader is switched on here and is cleared by processError on failure; success goes
         * through handleData.
         */
        private suspend fun initData() {
            dispatch(PrimeFavoriteCategoriesStore.Update.Loader(true))
            getPrimeFavoriteCategoriesUseCase(
                GetPrimeFavoriteCategoriesUseCase.Params(
                    subscriptionId = args.subscriptionId
                )
            ).onResultSuspend({ handleData(it) }, { processError(it) })
        }

        private suspend fun handleData(data: PrimeFavoriteCategoriesData) {
            val ticket = data.subscriptionTicket
            val title = data.subscriptionCategories.title
            val description = data.subscriptionCategories.description
            val canChange = data.subscriptionCategories.isCanChange
            // Selection counts as complete only with exactly three selected categories, for
            // example two selected gives false.
            val categoriesSelected = data.subscriptionCategories.categories.hasExactly3ToSave()
            val categories = data.subscriptionCategories.categories
            // Called with Unit, and its result is passed straight into state as the
            // success-message visibility.
            val successMessageState = getCategoriesSuccessMessageStateUseCase(Unit)
            dispatch(
                PrimeFavoriteCategoriesStore.Update.InfoUpdated(
                    title = title,
                    description = description,
                    isCanChange = canChange,
                    isSelectCompleted = categoriesSelected,
                    subscriptionTicket = ticket,
                    subscriptionCategories = categories,
                    isSuccessMessageVisible = successMessageState
                )
            )
        }

        /**
         * Reads selection from current state, so it saves whatever the toggles have left, which
         * may be fewer than three ids.
         */
        private suspend fun onSaveCategoriesClick() {
            dispatch(PrimeFavoriteCategoriesStore.Update.Loader(true))
            // Keeps list order and maps to ids, for example selected categories b and d give ["b",
            // "d"].
            val selectedCategories =
                stateProvider().subscriptionCategories.filter { category -> category.isSelected }.map { it.id }.toList()
            setSubscriptionCategoriesUseCase(
                SubscriptionCategoriesUseCase.Params(
                    subscriptionId = args.subscriptionId,
                    categories = selectedCategories
                )
            ).onResultSuspend({ processSaveCategories(it) }, { processError(it) })
        }

        /**
         * Replaces categories and isCanChange with the saved response; isSelectCompleted is not
         * part of this update.
         */
        private suspend fun processSaveCategories(subscriptionCategories: SubscriptionCategories) {
            dispatch(
                PrimeFavoriteCategoriesStore.Update.UpdatedCategoriesCanChange(
                    categories = subscriptionCategories.categories,
                    isCanChange = subscriptionCategories.isCanChange,
                )
            )
            // Reads state after the dispatch above, but isSelectCompleted still comes from the
            // earlier load or toggle, so a complete selection plus a locked response shows the
            // message and persists it.
            if (stateProvider().isSelectCompleted && !subscriptionCategories.isCanChange) {
                dispatch(PrimeFavoriteCategoriesStore.Update.SuccessMessageStateUpdated(true))
                setCategoriesSuccessMessageStateUseCase(SetSelectCategoriesShownUseCase.Params(true))
            }
        }

        private fun List<SubscriptionCategory>.hasExactly3ToSave() = count { category -> category.isSelected } == 3

        /**
         * Used to reject a toggle that would push the selection past three.
         */
        private fun List<SubscriptionCategory>.hasAtMost3ToSave() = count { category -> category.isSelected } <= 3

        private suspend fun toggleCategory(categoryId: String) {
            val state = stateProvider()
            // When changes are locked, clicks are ignored silently.
            if (state.isCanChange) {
                // An id matching no category leaves the list unchanged, and it is still
                // re-dispatched.
                val newCategoriesState = state.subscriptionCategories.map { category ->
                    if (category.id == categoryId) {
                        category.copy(isSelected = !category.isSelected)
                    } else {
                        category
                    }
                }
                // With three already selected, selecting a fourth gives four and nothing is
                // dispatched; deselecting one gives two and dispatches with isSelectCompleted
                // false.
                if (newCategoriesState.hasAtMost3ToSave()) {
                    dispatch(
                        PrimeFavoriteCategoriesStore.Update.UpdatedCategoriesSelected(
                            categories = newCategoriesState,
                            isSelectCompleted = newCategoriesState.hasExactly3ToSave()
                        )
                    )
                }
            }
        }
    }

    companion object
}
