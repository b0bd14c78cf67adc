/*
 * Turns a CreateBraroTixStore state into the screen Model, passing on only its isLoading flag;
 * invoke simply delegates to mapState.
 */
package app.purchaselist

import app.brarotix.create.Model
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixStore

class CreateBraroTixStateMapper : (CreateBraroTixStore.State) -> Model {

    private fun mapState(state: CreateBraroTixStore.State) =
        Model(
            state.isLoading
        )

    override fun invoke(state: CreateBraroTixStore.State) = mapState(state)
}
