/*
 * Builds the executor behind the privacy policy dialog store. create returns a lambda, and each
 * call of it makes a new executor bound to this factory's use cases and dispatchers. Dialog
 * actions go through handleIntent and the Start command through handleAction, and each ends by
 * dispatching effects and publishing news. Accept checks connectivity in a launched coroutine,
 * saves the acceptance flag and then, depending on AppConfig, either dispatches Initialized or
 * publishes Success and then dispatches Accepted.
 */
package app.privacypolicy

import app.config2.AppConfig
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import kotlinx.coroutines.launch
import ru.caldefen.domain.feature.privacypolicy.store.PrivacyPolicyDialogStore
import settings.CheckConnectivityUseCase
import settings.SaveBooleanFlagUseCase
import store2.StoreExecutor

class PrivacyPolicyDialogExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
    private val setUserAcceptPrivacyPolicyUseCase: SaveBooleanFlagUseCase,
    private val hasInternetConnectionUseCase: CheckConnectivityUseCase
) {

    /**
     * Returns a builder rather than one executor, so each invocation yields a fresh instance and
     * none is cached here.
     */
    fun create(): () -> StoreExecutor<
            PrivacyPolicyDialogStore.Action,
            PrivacyPolicyDialogStore.Command,
            PrivacyPolicyDialogStore.State,
            PrivacyPolicyDialogStore.Effect,
            PrivacyPolicyDialogStore.News
            > = {
        PrivacyPolicyDialogExecutor(dispatchersProvider)
    }

    /**
     * Inner so it can reach the outer factory's use cases without taking them as constructor
     * parameters.
     */
    private inner class PrivacyPolicyDialogExecutor(
        dispatchersProvider: AppDispatchers
    ) : SuspendDelegationExecutor<
            PrivacyPolicyDialogStore.Action,
            PrivacyPolicyDialogStore.Command,
            PrivacyPolicyDialogStore.State,
            PrivacyPolicyDialogStore.Effect,
            PrivacyPolicyDialogStore.News>(dispatchersProvider) {

        override suspend fun handleIntent(
            intent: PrivacyPolicyDialogStore.Action,
            getState: () -> PrivacyPolicyDialogStore.State
        ) {
            when (intent) {
                PrivacyPolicyDialogStore.Action.Accept -> {
                    // Not awaited: the connectivity check runs in a launched coroutine, so
                    // handleIntent returns before any result is dispatched or published.
                    onAcceptPrivacyPolicy()
                }

                PrivacyPolicyDialogStore.Action.GibSdkInit ->
                    onGibSdkInit()

                PrivacyPolicyDialogStore.Action.Decline -> {
                    // Decline and Close save no flag; Dismiss tells the dialog to close.
                    dispatch(PrivacyPolicyDialogStore.Effect.Declined)
                    publish(PrivacyPolicyDialogStore.News.Dismiss)
                }
                PrivacyPolicyDialogStore.Action.Close -> {
                    dispatch(PrivacyPolicyDialogStore.Effect.Closed)
                    publish(PrivacyPolicyDialogStore.News.Dismiss)
                }
                // Only publishes news and dispatches no effect.
                PrivacyPolicyDialogStore.Action.ReadPolicy ->
                    publish(PrivacyPolicyDialogStore.News.OpenPolicy)
            }
        }

        override suspend fun handleAction(
            action: PrivacyPolicyDialogStore.Command,
            getState: () -> PrivacyPolicyDialogStore.State
        ) {
            when (action) {
                PrivacyPolicyDialogStore.Command.Start -> {
                    // The dialog's texts are filled in, then Ready tells observers the store has
                    // started.
                    dispatch(PrivacyPolicyDialogStore.Effect.ShowDialog)
                    publish(PrivacyPolicyDialogStore.News.Ready)
                }
            }
        }

        private fun onAcceptPrivacyPolicy() {
            scope.launch {
                // The result decides between publishing Error and saving acceptance.
                val isNetworkAvailable = hasInternetConnectionUseCase(Unit)
                // Accepting requires a connection; otherwise only report its absence
                if (!isNetworkAvailable) {
                    publish(PrivacyPolicyDialogStore.News.Error)
                    return@launch
                } else {
                    processAcceptPrivacyPolicy()
                }
            }
        }

        private suspend fun processAcceptPrivacyPolicy() {
            // The flag is saved before either branch, so both Initialized and Accepted follow a
            // stored true value.
            setUserAcceptPrivacyPolicyUseCase(true)
            // If the label is disabled, no Success news goes out and Initialized is the only
            // effect.
            if (!AppConfig.isAcceptedLabelEnabled) {
                dispatch(PrivacyPolicyDialogStore.Effect.Initialized)
            } else {
                // The label is published before the Accepted message is dispatched, so observers
                // receive Success before the state changes.
                publish(PrivacyPolicyDialogStore.News.Success)
                dispatch(PrivacyPolicyDialogStore.Effect.Accepted)
            }

        }

        private suspend fun onGibSdkInit() {
            // No connectivity check or flag write happens here. The news goes out first, then
            // Initialized, the same effect Accept yields when the label is disabled.
            publish(PrivacyPolicyDialogStore.News.GibSdkRequested)
            dispatch(PrivacyPolicyDialogStore.Effect.Initialized)
        }
    }
}
