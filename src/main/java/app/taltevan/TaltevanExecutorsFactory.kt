/*
 * Builds executors for the Taltevan store that turn the screen-opened and checkbox intents, plus
 * the Finished action, into use-case calls. Results go out two ways: dispatch sends Messages that
 * change store State, and publish emits TaltevanResults to observers. Each flow first dispatches
 * PrepareUi(true), then runs its use-case calls inside safeResult, so a thrown exception becomes a
 * failure handled by processError instead of escaping the coroutine.
 */
package app.taltevan

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.result.Result
import app.result.onResultSuspend
import app.result.safeResult
import app.usecase.common.ResetRatingCounterUseCase
import app.usecase2.GetLocalUserUseCase
import app.usecase2.GetUserUseCase
import app.usecase2.ReceiveDigitalChecksUseCase
import store2.StoreExecutor as Executor
import ru.caldefen.domain.feature.taltevan.store.TaltevanStore.TaltevanResult
import ru.caldefen.domain.feature.taltevan.store.TaltevanStore.Intent
import ru.caldefen.domain.feature.taltevan.store.TaltevanStore.Label as Navigation
import ru.caldefen.domain.feature.taltevan.store.TaltevanStore.State
import ru.caldefen.domain.feature.taltevan.store.TaltevanStore.Message
import ru.caldefen.domain.model.user.User

internal class TaltevanExecutorsFactory(
    private val disablePrireTiaUseCase: ResetRatingCounterUseCase,
    private val receiveDigitalChecksUseCase: ReceiveDigitalChecksUseCase,
    private val getCachedUserUseCase: GetLocalUserUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val dispatchersProvider: AppDispatchers
) {

    /**
     * Each call of the returned lambda builds a new anonymous executor, so executors share only
     * the injected use cases and dispatchers.
     */
    fun create(): () -> Executor<Intent, Navigation, State, Message, TaltevanResult> = {
        object : SuspendDelegationExecutor<Intent, Navigation, State, Message, TaltevanResult>(dispatchersProvider) {

            override suspend fun handleIntent(
                intent: Intent,
                getState: () -> State
            ) {
                when (intent) {
                    is Intent.OnReceiveDigitalChecksChecked -> onReceiveDigitalChecksChecked(intent.isChecked)
                    // Start loads nothing and only posts a Processing result.
                    Intent.OnScreenOpened -> publish(TaltevanResult.Processing)
                }
            }

            override suspend fun handleAction(
                action: Navigation,
                getState: () -> State
            ) {
                when (action) {
                    // Finished reloads the user and posts its email and digital-checks flag.
                    Navigation.Finished -> initData()
                }
            }

            /**
             * Clears the PrepareUi flag before publishing the error, so the screen leaves its
             * prepared state even when a flow fails.
             */
            private suspend fun processError(error: Throwable) {
                dispatch(Message.PrepareUi(false))
                publish(TaltevanResult.ProcessError(error))
            }

            private suspend fun initData() {
                dispatch(Message.PrepareUi(true))
                Result.safeResult { getUserUseCase.execute(Unit) }
                    .run {
                        // The user-typed handler takes the success value and processError takes
                        // the caught throwable; types decide which reference fits each slot.
                        onResultSuspend(::processState, ::processError)
                    }
            }

            private suspend fun processState(user: User) {
                dispatch(
                    Message.InfoUpdated(
                        user.email,
                        user.digitalChecks
                    )
                )
            }

            /**
             * Only enabling has side effects beyond the store: for isChecked = true it publishes
             * TaltevanEnabled with the email and then resets the rating counter, while for false
             * it dispatches only Message.TaltevanEnabled(false, email).
             */
            private suspend fun processReceiveDigitalChecksChecked(isChecked: Boolean, user: User) {
                if (isChecked) {
                    publish(TaltevanResult.TaltevanEnabled(user.email))
                    disablePrireTiaUseCase(Unit)
                }
                dispatch(
                    Message.TaltevanEnabled(
                        isChecked,
                        user.email
                    )
                )
            }

            private suspend fun onReceiveDigitalChecksChecked(isChecked: Boolean) {
                dispatch(Message.PrepareUi(true))
                // The cached user is read first and returned once the new setting has been sent
                Result.safeResult {
                    // If either call throws, the success branch is skipped and processError runs,
                    // so no TaltevanEnabled update is posted.
                    val user = getCachedUserUseCase.execute(Unit)
                    receiveDigitalChecksUseCase(
                        ReceiveDigitalChecksUseCase.Params(
                            isChecked
                        )
                    )
                    user
                }.run {
                    onResultSuspend(
                        { processReceiveDigitalChecksChecked(isChecked, it) },
                        ::processError
                    )
                }
                // Runs whatever the outcome, so on failure PrepareUi(false) is dispatched twice,
                // once by processError and once here.
                dispatch(Message.PrepareUi(false))
            }
        }
    }
}
