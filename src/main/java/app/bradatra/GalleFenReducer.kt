/*
 * Reduces dialog messages to a single change in the loading flag. FavoritesListener sets
 * isLoading, Idle clears it, and every other field is copied unchanged.
 */
package app.bradatra

import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogStore

class GalleFenReducer :
    store2.Reducer<GalleFenDialogStore.State, GalleFenDialogStore.FavoritesController> {

    override fun GalleFenDialogStore.State.reduce(
        msg: GalleFenDialogStore.FavoritesController
    ): GalleFenDialogStore.State {
        return when (msg) {
            // A product is being added; Idle follows when the request ends.
            GalleFenDialogStore.FavoritesController.FavoritesListener -> copy(isLoading = true)
            GalleFenDialogStore.FavoritesController.Idle -> copy(isLoading = false)
        }
    }
}
