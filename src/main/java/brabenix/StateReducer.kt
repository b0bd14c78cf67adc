package brabenix

import q.ppxfxbqfkf_2
import ru.caldefen.domain.feature.brabenix.store.BrabeNixStore

class StateReducer : ppxfxbqfkf_2<BrabeNixStore.State, BrabeNixStore.Command> {

    /**
     * No command changes the state, so every result returns the state unchanged.
     */
    override fun BrabeNixStore.State.iobyxmoadg(result: BrabeNixStore.Command): BrabeNixStore.State {
        return when (result) {
            else -> this
        }
    }
}
