/*
 * Folds results into NonAuthorized state by copying: DataInitialized replaces errorType, and
 * Loader sets isLoading from isVisible.
 */
package nonauthorized

import store2.Reducer
import ru.caldefen.domain.feature.nonauthorized.store.NonAuthorizedStore

class NonAuthorizedReducer : Reducer<NonAuthorizedStore.State, NonAuthorizedStore.NonAuthorizedAction> {
    /**
     * Written as an extension, so copy acts on the receiving state, and each branch returns a new
     * State.
     */
    override fun NonAuthorizedStore.State.reduce(result: NonAuthorizedStore.NonAuthorizedAction): NonAuthorizedStore.State =
        when (result) {
            is NonAuthorizedStore.NonAuthorizedAction.DataInitialized -> copy(errorType = result.errorType)
            is NonAuthorizedStore.NonAuthorizedAction.Loader -> copy(isLoading = result.isVisible)
        }
}
