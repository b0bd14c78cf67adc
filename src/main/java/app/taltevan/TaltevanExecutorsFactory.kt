package app.taltevan

import app.dispatchers2.ThemeColors
import app.mvi.exec.SuspendDelegationExecutor
import app.result.runCatching
import app.result.runSuspend
import app.usecase.common.ResetRatingCounterUseCase
import app.usecase2.GetLocalUserUseCase
import app.usecase2.GetUserUseCase
import app.usecase2.ReceiveDigitalChecksUseCase
import com.arkivanov.mvikotlin.core.store.Executor
import ru.caldefen.domain.feature.taltevan.store.TaltevanStore.TaltevanResult
import ru.caldefen.domain.feature.taltevan.store.TaltevanStore.Event
import ru.caldefen.domain.feature.taltevan.store.TaltevanStore.Navigation
import ru.caldefen.domain.feature.taltevan.store.TaltevanStore.State
import ru.caldefen.domain.feature.taltevan.store.TaltevanStore.ViewUpdate
import ru.caldefen.domain.model.user.User

internal class TaltevanExecutorsFactory(
    private val disablePrireTiaUseCase: ResetRatingCounterUseCase,
    private val receiveDigitalChecksUseCase: ReceiveDigitalChecksUseCase,
    private val getCachedUserUseCase: GetLocalUserUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val dispatchersProvider: ThemeColors
) {

    /**
     * This returns a factory, so each invocation builds a new executor.
     */
    fun create(): () -> Executor<Event, Navigation, State, ViewUpdate, TaltevanResult> = {
        object : SuspendDelegationExecutor<Event, Navigation, State, ViewUpdate, TaltevanResult>(dispatchersProvider) {

            override suspend fun processIntent(
                intent: Event,
                getState: () -> State
            ) {
                when (intent) {
                    is Event.DigitalChecksChecked -> onReceiveDigitalChecksChecked(intent.checked)
                    // Start loads nothing and only posts an Empty result.
                    Event.Start -> postResult(TaltevanResult.Empty)
                }
            }

            override suspend fun processAction(
                action: Navigation,
                getState: () -> State
            ) {
                when (action) {
                    // Back reloads the user and posts its email and digital-checks flag.
                    Navigation.Back -> initData()
                }
            }

            /**
             * Progress is cleared before the error result is posted.
             */
            override suspend fun processError(error: Throwable) {
                postViewUpdate(ViewUpdate.PrepareUi(false))
                postResult(TaltevanResult.ProcessError(error))
            }

            private suspend fun initData() {
                postViewUpdate(ViewUpdate.PrepareUi(true))
                // This reads through GetUserUseCase, not the cached lookup the toggle uses. A
                // failure here goes to processError.
                runCatching { getUserUseCase.execute(Unit) }
                    .run {
                        runSuspend(::processState, ::processError)
                    }
            }

            private suspend fun processState(user: User) {
                postViewUpdate(
                    ViewUpdate.InfoUpdated(
                        user.email,
                        user.isDigitalChecks
                    )
                )
            }

            private suspend fun processReceiveDigitalChecksChecked(isChecked: Boolean, user: User) {
                // Only enabling posts the email result and runs the reset use case. The result
                // goes out before that call runs.
                if (isChecked) {
                    postResult(TaltevanResult.TaltevanEnabledEmail(user.email))
                    disablePrireTiaUseCase.execute(Unit)
                }
                postViewUpdate(
                    ViewUpdate.TaltevanEnabled(
                        isChecked,
                        user.email
                    )
                )
            }

            private suspend fun onReceiveDigitalChecksChecked(isChecked: Boolean) {
                postViewUpdate(ViewUpdate.PrepareUi(true))
                // The cached user is read first and returned once the new setting has been sent
                runCatching {
                    // If either call throws, the success branch is skipped and processError runs,
                    // so no TaltevanEnabled update is posted.
                    val user = getCachedUserUseCase.execute(Unit)
                    receiveDigitalChecksUseCase.execute(
                        ReceiveDigitalChecksUseCase.ReceiveDigitalChecksParams(
                            isChecked
                        )
                    )
                    user
                }.run {
                    runSuspend(
                        { processReceiveDigitalChecksChecked(isChecked, it) },
                        ::processError
                    )
                }
                // Posted after both outcomes, so progress is hidden once the toggle has finished
                // or failed.
                postViewUpdate(ViewUpdate.PrepareUi(false))
            }
        }
    }
}
