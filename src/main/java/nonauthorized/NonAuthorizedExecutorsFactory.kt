/*
 * Builds the executor behind the non-authorized screen's store: the factory holds the payload and
 * two auth use cases, and each call of the returned lambda makes a new executor. Intents turn into
 * news that close the screen or navigate to login or registration. The InitData effect records the
 * error type in state and, when no auth method is known yet, fetches one while a loader is shown.
 */
package nonauthorized

import app.auth.FetchAuthTypeUseCase
import app.auth.GetSessionUseCase
import app.dispatchers2.AppDispatchers
import app.model3.AuthMethod
import app.mvi.exec.SuspendDelegationExecutor
import app.result.onFailureSuspend
import ru.caldefen.domain.feature.nonauthorized.store.NonAuthorizedStore
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import store2.StoreExecutor

class NonAuthorizedExecutorsFactory(
    private val payload: NonAuthorizedPayload,
    private val dispatchersProvider: AppDispatchers,
    private val fetchAuthTypeUseCase: FetchAuthTypeUseCase,
    private val getAuthTypeUseCase: GetSessionUseCase
) {

    /**
     * Returns a builder rather than an executor, so every invocation yields a fresh inner executor
     * that reads this factory's payload and use cases.
     */
    fun create(): () -> StoreExecutor<
        NonAuthorizedStore.NonAuthorizedIntent,
        NonAuthorizedStore.NonAuthorizedEffect,
        NonAuthorizedStore.State,
        NonAuthorizedStore.NonAuthorizedAction,
        NonAuthorizedStore.NonAuthorizedNews
        > = {
        NonAuthorizedExecutor(dispatchersProvider)
    }

    private inner class NonAuthorizedExecutor(
        dispatchers: AppDispatchers
    ) : SuspendDelegationExecutor<
        NonAuthorizedStore.NonAuthorizedIntent,
        NonAuthorizedStore.NonAuthorizedEffect,
        NonAuthorizedStore.State,
        NonAuthorizedStore.NonAuthorizedAction,
        NonAuthorizedStore.NonAuthorizedNews
        >(dispatchers) {

        override suspend fun handleIntent(
            intent: NonAuthorizedStore.NonAuthorizedIntent,
            getState: () -> NonAuthorizedStore.State
        ): Unit = when (intent) {
            is NonAuthorizedStore.NonAuthorizedIntent.Load -> publish(NonAuthorizedStore.NonAuthorizedNews.Close(payload.errorType))
            // Dismiss picks the login route from the current auth method, while Exit goes to
            // registration; both carry the state's current result.
            NonAuthorizedStore.NonAuthorizedIntent.Dismiss -> dispatchAuthFlowResult()
            NonAuthorizedStore.NonAuthorizedIntent.Exit -> publish(
                NonAuthorizedStore.NonAuthorizedNews.NavigateToRegister(
                    stateProvider()
                        .result
                )
            )
        }

        override suspend fun handleAction(
            action: NonAuthorizedStore.NonAuthorizedEffect,
            getState: () -> NonAuthorizedStore.State,
        ) {
            // Any other effect is ignored.
            if (action is NonAuthorizedStore.NonAuthorizedEffect.InitData) init(action.errorType)
        }

        private suspend fun dispatchAuthFlowResult() {
            val result = stateProvider().result
            // PASSWORD and null share the password login route, so an unknown method falls back to
            // it; SMS alone leads to SMS login with the same result.
            val news = when (getAuthTypeUseCase(Unit)) {
                AuthMethod.PASSWORD,
                null -> NonAuthorizedStore.NonAuthorizedNews.NavigateToLogin(result)
                AuthMethod.SMS -> NonAuthorizedStore.NonAuthorizedNews.NavigateToLoginBySms(result)
            }
            publish(news)
        }

        private suspend fun init(errorType: NonAuthorizedPayload.ErrorType) {
            // Dispatched before the early return, so the error type reaches state even when
            // nothing is fetched.
            dispatch(NonAuthorizedStore.NonAuthorizedAction.DataInitialized(errorType))
            // The auth type is already known, nothing to fetch
            if (getAuthTypeUseCase(Unit) != null) return
            dispatch(NonAuthorizedStore.NonAuthorizedAction.Loader(true))

            // A failure is passed to onError; once this call returns, on success or failure, the
            // loader is hidden.
            fetchAuthTypeUseCase(Unit).onFailureSuspend(::onError)

            dispatch(NonAuthorizedStore.NonAuthorizedAction.Loader(false))
        }
    }
}
