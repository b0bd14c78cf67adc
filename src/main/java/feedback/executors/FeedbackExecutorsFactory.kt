/*
 * Drives the feedback screen's store by turning the start action and user events into state
 * changes through dispatch and one-off screen effects through publish. The factory holds the use
 * cases, the phone validator and the dispatchers, and each executor it makes reads them through
 * the inner class. On Start the executor shows the loader, calls isLoggedInUseCase and records
 * whether contact info is needed before hiding the loader. Sending goes through onSendClick, which
 * checks the phone and the reason in that order, then through sendFeedback, which calls the use
 * case and posts either Navigated or an error effect.
 */
package feedback.executors

import app.auth.IsFirstLaunchUseCase
import store2.StoreExecutor
import app.dispatchers2.AppDispatchers
import feedback.Feedback
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.featurepackage.store.FeedbackStore
import support.SendFeedbackUseCase
import app.validation.PhoneValidator

class FeedbackExecutorsFactory(
    private val isLoggedInUseCase: IsFirstLaunchUseCase,
    private val sendFeedbackUseCase: SendFeedbackUseCase,
    private val phoneValidator: PhoneValidator,
    private val dispatchersProvider: AppDispatchers,
) {

    /**
     * Each call of the returned lambda builds a new executor, so separate store instances share
     * only the factory's dependencies.
     */
    fun create(): () -> StoreExecutor<FeedbackStore.Event, FeedbackStore.Initial, FeedbackStore.State, FeedbackStore.Change, FeedbackStore.Effect> =
        { FeedbackExecutor(dispatchersProvider) }

    private inner class FeedbackExecutor(dispatchers: AppDispatchers) :
        SuspendDelegationExecutor<FeedbackStore.Event, FeedbackStore.Initial, FeedbackStore.State, FeedbackStore.Change, FeedbackStore.Effect>(
            dispatchers,
        ) {

        /**
         * Hides the loader before posting the error, so a failed start or send does not leave the
         * screen loading.
         */
        private suspend fun processError(error: Throwable) {
            dispatch(FeedbackStore.Change.Loader(false))
            publish(FeedbackStore.Effect.ProcessError(error = error))
        }

        override suspend fun handleAction(
            action: FeedbackStore.Initial,
            getState: () -> FeedbackStore.State
        ) = when (action) {
            FeedbackStore.Initial.Start -> initData()
        }

        private suspend fun initData() {
            dispatch(FeedbackStore.Change.Loader(true))
            // A success passes the Boolean to handleData and a thrown error goes to processError,
            // so the loader shown above is turned off on both paths.
            runCatching { isLoggedInUseCase.execute(Unit) }
                .fold(
                    onSuccess = { handleData(it) },
                    onFailure = { processError(it) }
                )
        }

        private suspend fun onPhoneChanged(phone: String) {
            dispatch(FeedbackStore.Change.PhoneChanged(phone))
            // The error flag is only cleared here, never set. An invalid phone keeps whatever flag
            // value the state already had.
            if (!phoneValidator.isValid(phone)) return
            dispatch(FeedbackStore.Change.PhoneErrorChanged(false))
        }

        private suspend fun handleData(isLoggedIn: Boolean) {
            // The flag is the negated result, so a use case result of false dispatches
            // InfoUpdated(true).
            dispatch(FeedbackStore.Change.InfoUpdated(!isLoggedIn))
            dispatch(FeedbackStore.Change.Loader(false))
        }

        /**
         * Отправка обратной связи
         */
        private suspend fun sendFeedback(state: FeedbackStore.State) {
            dispatch(FeedbackStore.Change.Loader(true))
            // If this throws, the error is passed to processError and Navigated is not posted.
            runCatching {
                sendFeedbackUseCase(
                    SendFeedbackUseCase.Params(
                        Feedback(
                            phone = state.phone,
                            userName = state.userName,
                            message = state.reason,
                            filename = state.fileName,
                            file = state.file
                        )
                    )
                )
            }.onFailure {
                processError(it)
                return
            }
            // On success the effect is posted before the loader is hidden.
            publish(FeedbackStore.Effect.Navigated)
            dispatch(FeedbackStore.Change.Loader(false))
        }

        /**
         * Клик на кнопку "Отправить отзыв"
         */
        private suspend fun onSendClick(state: FeedbackStore.State) {
            // The use case is called again on every send rather than read from state. The phone
            // must be valid only when this result is false, so with true an empty phone passes.
            val loggedIn = isLoggedInUseCase.execute(Unit)
            // Check phone error is changed
            if (!loggedIn && !phoneValidator.isValid(state.phone)) {
                dispatch(FeedbackStore.Change.PhoneErrorChanged(true))
                return
            }
            dispatch(FeedbackStore.Change.PhoneErrorChanged(false))

            // Check reason error is changed
            if (state.reason.isEmpty()) {
                dispatch(FeedbackStore.Change.EmptyReasonErrorChanged(true))
                return
            }
            dispatch(FeedbackStore.Change.EmptyReasonErrorChanged(false))

            // Send feedback
            sendFeedback(state)
        }

        private suspend fun onReasonChanged(reason: String, stateReason: String) {
            // Text equal to the current state is ignored. A new empty reason is still stored, but
            // its error flag stays as it was until the next send check.
            if (reason == stateReason) return
            dispatch(FeedbackStore.Change.ReasonChanged(reason))
            if (reason.isEmpty()) return
            dispatch(FeedbackStore.Change.EmptyReasonErrorChanged(false))
        }

        override suspend fun handleIntent(
            intent: FeedbackStore.Event,
            getState: () -> FeedbackStore.State,
        ) = when (intent) {
            FeedbackStore.Event.OnBackClicked -> {
                publish(FeedbackStore.Effect.Success)
            }

            FeedbackStore.Event.OnSubmitClicked -> {
                publish(FeedbackStore.Effect.Closed)
            }

            FeedbackStore.Event.OnCancelClicked -> {
                publish(FeedbackStore.Effect.Saved)
            }

            FeedbackStore.Event.OnSendClicked -> dispatch(FeedbackStore.Change.Cleared)
            is FeedbackStore.Event.OnFileAttached -> {
                // Files over 5 MB are not stored; only the Done effect is posted, so state keeps
                // any earlier attachment.
                if (intent.encodedFile.fileSizeInMb > 5) {
                    publish(FeedbackStore.Effect.Done)
                } else {
                    dispatch(FeedbackStore.Change.FileAttached(intent.fileName, intent.encodedFile))
                }
            }
            FeedbackStore.Event.OnAuthClicked -> publish(FeedbackStore.Effect.Done)
            is FeedbackStore.Event.OnNameChanged -> dispatch(FeedbackStore.Change.NameChanged(intent.name))
            is FeedbackStore.Event.OnPhoneChanged -> onPhoneChanged(intent.phone)
            is FeedbackStore.Event.OnReasonChanged -> onReasonChanged(
                intent.reason,
                getState().reason
            )

            // The state is read at the moment of the click, so the send uses the latest phone,
            // name, reason and file.
            FeedbackStore.Event.OnRetryClicked -> onSendClick(getState())
            FeedbackStore.Event.OnDeleteClicked -> publish(FeedbackStore.Effect.Success)
        }
    }

    companion object
}
