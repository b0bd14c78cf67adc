/*
 * Turns each Content result into a new State copy. A Loader result only sets isLoading, while
 * RaffleItems replaces the title, description and items.
 */
package app.aldetro

import ru.caldefen.domain.feature.prime.lannetix.store.LanneTixStore
import store2.Reducer

class StateReducer :
    Reducer<LanneTixStore.State, LanneTixStore.Content> {
    override fun LanneTixStore.State.reduce(
        result: LanneTixStore.Content
    ): LanneTixStore.State =
        when (result) {
            is LanneTixStore.Content.Loader ->
                copy(isLoading = result.isVisible)
            is LanneTixStore.Content.RaffleItems -> {
                // Loading is cleared here whatever the last Loader result said, because content
                // has arrived.
                copy(
                    isLoading = false,
                    title = result.title,
                    description = result.description,
                    raffleItems = result.items
                )
            }
        }
}
