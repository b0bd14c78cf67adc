/*
 * Reduces Loader results into a new subscription dialog State. A VisibleLoader copies its
 * isVisible flag into isLoading and leaves every other field unchanged.
 */
package app.subscription.dialog

import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore.Loader
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore.Loader.VisibleLoader
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore.State
import store2.Reducer

class SubscriptionDialogReducer : Reducer<State, Loader> {

    override fun State.reduce(result: Loader): State {
        // There is no else branch, so every Loader subtype needs its own case here.
        return when (result) {
            is VisibleLoader -> copy(isLoading = result.isVisible)
        }
    }
}
