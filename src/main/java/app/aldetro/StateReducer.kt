package app.aldetro

import q.ppxfxbqfkf_2
import ru.caldefen.domain.feature.prime.lannetix.store.LanneTixStore

class StateReducer :
    ppxfxbqfkf_2<LanneTixStore.State, LanneTixStore.Content> {
    override fun LanneTixStore.State.iobyxmoadg(
        result: LanneTixStore.Content
    ): LanneTixStore.State =
        when (result) {
            is LanneTixStore.Content.Loader ->
                copy(isLoading = result.isVisible)
            is LanneTixStore.Content.RaffleItems -> {
                // Arriving items always end loading and replace the title, description and items
                // together.
                copy(
                    isLoading = false,
                    title = result.title,
                    description = result.description,
                    items = result.items
                )
            }
        }
}
