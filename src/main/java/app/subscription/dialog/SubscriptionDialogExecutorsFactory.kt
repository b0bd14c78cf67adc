/*
 * Supplies executors for the subscription dialog store: createExecutor returns a lambda that
 * builds a new executor object on each call. The executor publishes effects for two actions and
 * ignores all others.
 */
package app.subscription.dialog

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.prompt.PromptFrequencyPolicy
import store2.StoreExecutor
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore.Effect
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore.EmptyHolder
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore.Loader
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore.State
import ru.caldefen.domain.feature.subscriptiondialog.store.SubscriptionDialogStore.StoreAction

class SubscriptionDialogExecutorsFactory(
    private val updateNextRateDatePromoEventUseCase: PromptFrequencyPolicy,
    private val dispatchersProvider: AppDispatchers,
) {
    fun createExecutor(): () ->
    StoreExecutor<StoreAction, EmptyHolder, State, Loader, Effect> =

        {
            object :
                SuspendDelegationExecutor<StoreAction, EmptyHolder, State, Loader, Effect>(dispatchersProvider) {

                override suspend fun handleIntent(
                    action: StoreAction,
                    getState: () -> State
                ) {

                    // Close reads the state current at handling time and navigates with the
                    // subscription id stored there.
                    if (action == StoreAction.CloseAction) {
                        publish(Effect.NavigateToDetail(getState().subscription.id))
                    }
                    if (action == StoreAction.RetryAction) {
                        // Retry runs the prompt frequency policy with default Params first, and
                        // publishes the dismiss effect only after that call returns.
                        updateNextRateDatePromoEventUseCase(PromptFrequencyPolicy.Params())
                        publish(Effect.DismissEffect)
                    }
                }


            }

        }


}
