/*
 * Turns each Update into a new State by copying the current one and changing only the fields that
 * the update carries. Loader sets isLoading to its flag, SuccessMessageStateUpdated leaves
 * isLoading alone, and every other update clears it.
 */
package app.prime.favoritecategories

import store2.Reducer
import ru.caldefen.domain.feature.prime.favoritecategories.store.PrimeFavoriteCategoriesStore

class PrimeFavoriteCategoriesReducer : Reducer<PrimeFavoriteCategoriesStore.State, PrimeFavoriteCategoriesStore.Update> {

    override fun PrimeFavoriteCategoriesStore.State.reduce(result: PrimeFavoriteCategoriesStore.Update): PrimeFavoriteCategoriesStore.State {
        // The when has no else branch, so it covers every Update case and a new Update type needs
        // its own branch here. InfoUpdated replaces all of the displayed info, while the two
        // category branches change one flag plus the category list. For example,
        // UpdatedCategoriesCanChange keeps isSelectCompleted and title as they were.
        return when (result) {
            is PrimeFavoriteCategoriesStore.Update.Loader -> copy(isLoading = result.isVisible)
            is PrimeFavoriteCategoriesStore.Update.InfoUpdated -> copy(
                isLoading = false,
                title = result.title,
                description = result.description,
                isSelectCompleted = result.isSelectCompleted,
                isCanChange = result.isCanChange,
                isShowSuccessMessage = result.isSuccessMessageVisible,
                subscriptionTicket = result.subscriptionTicket,
                subscriptionCategories = result.subscriptionCategories,
            )
            is PrimeFavoriteCategoriesStore.Update.UpdatedCategoriesSelected -> copy(
                isLoading = false,
                isSelectCompleted = result.isSelectCompleted,
                subscriptionCategories = result.categories,
            )
            is PrimeFavoriteCategoriesStore.Update.UpdatedCategoriesCanChange -> copy(
                isLoading = false,
                isCanChange = result.isCanChange,
                subscriptionCategories = result.categories,
            )
            is PrimeFavoriteCategoriesStore.Update.SuccessMessageStateUpdated -> copy(
                isShowSuccessMessage = result.isVisible,
            )
        }
    }
}
