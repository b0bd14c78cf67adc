/*
 * Turns loading events into State. IsLoading is the one case handled, and it copies the state with
 * only isLoading replaced.
 */
package app.purchases.createlist

import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixStore
import store2.Reducer

internal class CreateBraroTixReducer :
    Reducer<CreateBraroTixStore.State, CreateBraroTixStore.LoadingEvent> {
    override fun CreateBraroTixStore.State.reduce(
        result: CreateBraroTixStore.LoadingEvent
    ): CreateBraroTixStore.State {
        return when (result) {
            is CreateBraroTixStore.LoadingEvent.IsLoading -> copy(
                isLoading = result.isLoading
            )
        }
    }
}
