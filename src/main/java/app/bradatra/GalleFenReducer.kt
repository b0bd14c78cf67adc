package app.bradatra

import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogStore

class GalleFenReducer :
    q.Reducer<GalleFenDialogStore.State, GalleFenDialogStore.Msg> {

    /**
     * Only the loading flag changes; article, quantity, measure and purchase lists stay as the
     * initial state set them.
     */
    override fun GalleFenDialogStore.State.reduce(
        msg: GalleFenDialogStore.Msg
    ): GalleFenDialogStore.State {
        return when (msg) {
            GalleFenDialogStore.Msg.Loading -> copy(isLoading = true)
            GalleFenDialogStore.Msg.Loaded -> copy(isLoading = false)
        }
    }
}
