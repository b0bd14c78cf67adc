package app.privacypolicy

import app.config2.AppConfig
import dispatchers.DispatchersProvider
import app.mvi.exec.SuspendDelegationExecutor
import kotlinx.coroutines.launch
import ru.caldefen.domain.feature.privacypolicy.store.PrivacyPolicyDialogStore
import settings.CheckConnectivityUseCase
import settings.SaveBooleanFlagUseCase
import store.Store2

class PrivacyPolicyDialogExecutorsFactory(
    private val dispatchersProvider: DispatchersProvider,
    private val setUserAcceptPrivacyPolicyUseCase: SaveBooleanFlagUseCase,
    private val hasInternetConnectionUseCase: CheckConnectivityUseCase
) {

    /**
     * Returns a factory rather than an executor, so each invocation builds a fresh
     * PrivacyPolicyDialogExecutor sharing this factory's use cases.
     */
    fun create(): () -> Store2<
            PrivacyPolicyDialogStore.Intent,
            PrivacyPolicyDialogStore.Action,
            PrivacyPolicyDialogStore.State,
            PrivacyPolicyDialogStore.Label,
            PrivacyPolicyDialogStore.Msg
            > = {
        PrivacyPolicyDialogExecutor(dispatchersProvider)
    }

    /**
     * Inner, so it can reach the factory's use cases without taking them as parameters.
     */
    private inner class PrivacyPolicyDialogExecutor(
        dispatchersProvider: DispatchersProvider
    ) : SuspendDelegationExecutor<
            PrivacyPolicyDialogStore.Intent,
            PrivacyPolicyDialogStore.Action,
            PrivacyPolicyDialogStore.State,
            PrivacyPolicyDialogStore.Label,
            PrivacyPolicyDialogStore.Msg>(dispatchersProvider) {

        override suspend fun executeIntent(
            intent: PrivacyPolicyDialogStore.Intent,
            getState: () -> PrivacyPolicyDialogStore.State
        ) {
            when (intent) {
                PrivacyPolicyDialogStore.Intent.Accept -> {
                    onAcceptPrivacyPolicy()
                }

                PrivacyPolicyDialogStore.Intent.GibSdkInit ->
                    onGibSdkInit()

                PrivacyPolicyDialogStore.Intent.Dismiss -> {
                    // Dismiss and Close only change state; neither saves the flag.
                    dispatch(PrivacyPolicyDialogStore.Msg.Dismissed)
                }
                PrivacyPolicyDialogStore.Intent.Close -> {
                    dispatch(PrivacyPolicyDialogStore.Msg.Closed)
                }
            }
        }

        override suspend fun executeAction(
            action: PrivacyPolicyDialogStore.Action,
            getState: () -> PrivacyPolicyDialogStore.State
        ) {
            when (action) {
                PrivacyPolicyDialogStore.Action.Init -> {
                    // Ready is published on Init without touching state, so observers learn the
                    // store has started.
                    publish(PrivacyPolicyDialogStore.Label.Ready)
                }
            }
        }

        private fun onAcceptPrivacyPolicy() {
            // Runs on the executor's scope instead of suspending executeIntent, so the
            // connectivity check and the save happen after executeIntent returns.
            scope.launch {
                val isNetworkAvailable = hasInternetConnectionUseCase.execute(Unit)
                // Accepting requires a connection; otherwise only report its absence
                if (!isNetworkAvailable) {
                    dispatch(PrivacyPolicyDialogStore.Msg.NoInternet)
                    return@launch
                } else {
                    processAcceptPrivacyPolicy()
                }
            }
        }

        private suspend fun processAcceptPrivacyPolicy() {
            setUserAcceptPrivacyPolicyUseCase.saveFlag(true)
            // Saving the flag comes before either branch, so the acceptance is stored whichever
            // way AppConfig.isAcceptedLabelEnabled goes.
            if (!AppConfig.isAcceptedLabelEnabled) {
                dispatch(PrivacyPolicyDialogStore.Msg.Initialized)
            } else {
                // The label is published before the Accepted message is dispatched, so observers
                // receive Accepted before the state changes.
                publish(PrivacyPolicyDialogStore.Label.Accepted)
                dispatch(PrivacyPolicyDialogStore.Msg.Accepted)
            }

        }

        private suspend fun onGibSdkInit() {
            // Only the GibSdkRequested label is published and the state is moved to Initialized;
            // this executor makes no SDK call itself.
            publish(PrivacyPolicyDialogStore.Label.GibSdkRequested)
            dispatch(PrivacyPolicyDialogStore.Msg.Initialized)
        }
    }
}
