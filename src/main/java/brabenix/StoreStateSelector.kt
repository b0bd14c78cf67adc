/*
 * Function object handed to the state keeper, reading a BrabeNix store's current state.
 */
package brabenix

import ru.caldefen.domain.feature.brabenix.store.BrabeNixStore

internal object StoreStateSelector: (BrabeNixStore) -> BrabeNixStore.State {
    override fun invoke(store: BrabeNixStore): BrabeNixStore.State {
        return store.state
    }
}
