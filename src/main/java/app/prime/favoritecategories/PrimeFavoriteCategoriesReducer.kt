package app.prime.favoritecategories

import mvi.Reducer
import ru.caldefen.domain.feature.prime.favoritecategories.store.PrimeFavoriteCategoriesStore

class PrimeFavoriteCategoriesReducer : Reducer<PrimeFavoriteCategoriesStore.State, PrimeFavoriteCategoriesStore.Update> {

    override fun PrimeFavoriteCategoriesStore.State.reduce(result: PrimeFavoriteCategoriesStore.Update): PrimeFavoriteCategoriesStore.State {
        // The when has no else branch, so a new Update subtype fails to compile until it is
        // handled here.
        return when (result) {
            is PrimeFavoriteCategoriesStore.Update.Loader -> copy(loading = result.visible)
            is PrimeFavoriteCategoriesStore.Update.InfoUpdated -> copy(
                loading = false,
                title = result.title,
                description = result.description,
                canChange = result.canChange,
                successMessageVisible = result.successMessageVisible,
                ticket = result.ticket,
                categories = result.categories,
            )
            is PrimeFavoriteCategoriesStore.Update.UpdatedCategoriesSelected -> copy(
                loading = false,
                selectCompleted = result.selectCompleted,
                categories = result.categories,
            )
            is PrimeFavoriteCategoriesStore.Update.UpdatedCategoriesCanChange -> copy(
                loading = false,
                canChange = result.canChange,
                categories = result.categories,
            )
            is PrimeFavoriteCategoriesStore.Update.SuccessMessageStateUpdated -> copy(
                successMessageVisible = result.visible,
            )
        }
    }
}
