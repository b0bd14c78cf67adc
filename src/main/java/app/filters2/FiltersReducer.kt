package app.filters2

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.caldefen.domain.feature.filters.store.FiltersStore

/**
 * Each update replaces only its own fields and keeps the rest of the state.
 */
class FiltersReducer : Reducer<FiltersStore.State, FiltersStore.Update> {
    /**
     * The when covers every update type, so adding one without a branch fails to compile.
     */
    override fun FiltersStore.State.reduce(result: FiltersStore.Update) = when (result) {
        is FiltersStore.Update.FiltersSectionsChanged -> copy(sections = result.sections)
        is FiltersStore.Update.InfoUpdated -> copy(
            info = result.info,
            productsCount = result.productsCount
        )
        is FiltersStore.Update.LoaderVisibility -> copy(loaderVisible = result.visible)
        is FiltersStore.Update.UpdateCartParams -> copy(
            cartId = result.cartId,
            cartTotal = result.cartTotal,
            cartCount = result.cartCount
        )
    }
}
