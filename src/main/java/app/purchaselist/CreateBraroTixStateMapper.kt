package app.purchaselist

import app.brarotix.create.CreateBraroTixState
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixStore

/**
 * Maps the store state to the screen state, carrying over only the loading flag.
 */
class CreateBraroTixStateMapper : (CreateBraroTixStore.State) -> CreateBraroTixState {

    private fun mapState(state: CreateBraroTixStore.State) =
        CreateBraroTixState(
            state.isLoading
        )

    /**
     * Delegates to mapState, so changes to the mapping belong there.
     */
    override fun invoke(state: CreateBraroTixStore.State) = mapState(state)
}
