/*
 * Runs an SMS-code login screen as an MVI executor. Dispatched Change values update the state, and
 * published Output values report navigation, readiness and errors. The None label requests an SMS
 * code for the phone number in state, stores any returned token and starts a once-per-second
 * resend countdown. User events edit the code, submit phone, token and code to login, resend the
 * SMS or close the screen. The countdown lives in timerJob, which startTimer, stopTimer and
 * dispose share, and when it finishes it dispatches Dismiss.
 */
package app.melvenex.executors

import app.auth.ConfirmPhoneUseCase
import app.auth.LoginUseCase
import app.auth.RequestSmsCodeUseCase
import app.dispatchers2.AppDispatchers
import app.result.Result
import app.result.fold
import app.mvi.exec.SuspendDelegationExecutor
import app.shop.utils.getCoroutineTimer
import auth3.AuthSmsModel
import java.time.temporal.ChronoUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.caldefen.common.domain.exception.DomainException
import ru.caldefen.domain.feature.auth.melvenex.store.MelveNexStore

class MelveNexExecutor(
    private val factory: MelveNexExecutorsFactory,
    dispatcher: AppDispatchers
) : SuspendDelegationExecutor<MelveNexStore.Event, MelveNexStore.Label, MelveNexStore.State, MelveNexStore.Change, MelveNexStore.Output>(dispatchersProvider = dispatcher) {

    /**
     * Replaced by each startTimer call and cancelled by stopTimer; null until the first SMS
     * response arrives.
     */
    private var timerJob: Job? = null

    private suspend fun resetSmsState() {
        // Reached only after a successful login and carries the state's result back to the main
        // screen.
        publish(
            MelveNexStore.Output.BackToMain(stateProvider.invoke().result)
        )
    }

    private suspend fun stopSmsRepeatRequestTimer() {
        dispatch(MelveNexStore.Change.Dismiss)
        stopTimer()
    }

    private fun stopTimer() {
        timerJob?.cancel()
    }

    /**
     * timeLeft is decremented before formatting, so the first tick already shows one second less:
     * 60000 ms gives 60 ticks whose labels run from 00:59 to 00:00.
     */
    private fun startTimer(timeMilliseconds: Long) {
        var timeLeft: Long = timeMilliseconds
        // One tick per second for the remaining time
        val tickCount = (timeMilliseconds / 1000f).roundToInt()
        timerJob = getCoroutineTimer(
            scope,
            0L,
            1000L,
            tickCount,
            onCompletionAction = { stopSmsRepeatRequestTimer() },
            onCollectAction = {
                timeLeft -= 1000L
                onTimerValueChanged(formatRemainTime(timeLeft))
            }
        )
    }

    override suspend fun onError(error: Throwable) {
        dispatch(MelveNexStore.Change.Loader(false))
        publish(MelveNexStore.Output.ProcessError(error))
    }

    /**
     * A DomainException with a non-empty message is shown inline through ErrorChanged and logged.
     * Any other error goes to onError as a ProcessError output. The loader is cleared on both
     * paths.
     */
    private suspend fun processFetchAuthTokenError(error: Throwable) {
        dispatch(MelveNexStore.Change.Loader(false))
        if (error is DomainException && !error.message.isNullOrEmpty()) {
            dispatch(MelveNexStore.Change.ErrorChanged(true, error.message.orEmpty()))
            factory.logger.onFailure(error)
            return
        }
        onError(error)
    }

    override suspend fun handleAction(action: MelveNexStore.Label, getState: () -> MelveNexStore.State) {
        // None is the only label handled here and starts the first SMS request; other labels are
        // ignored.
        if (action == MelveNexStore.Label.None) {
            initData()
        }
    }

    override fun dispose() {
        scope.launch { stopTimer() }
        super.dispose()
    }

    private suspend fun initData() {
        dispatch(MelveNexStore.Change.Loader(true))
        publish(MelveNexStore.Output.Ready)
        // Exceptions from the use case are wrapped into a Result. A failed request then clears the
        // loader through onError instead of escaping to the caller.
        val result = try {
            Result.success(
                factory.getAuthSmsUseCase(
                    RequestSmsCodeUseCase.Params(
                        phoneNumber = stateProvider.invoke().phoneNumber
                    )
                )
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine is not turned into a failed
            // Result and reported as an error.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.fold(
            onSuccess = { processGetSms(it) },
            onFailure = { onError(it) }
        )
    }

    private suspend fun onContinueClicked() {
        if (stateProvider.invoke().errorIsVisible) {
            dispatch(MelveNexStore.Change.ErrorChanged(false, ""))
        }
        dispatch(MelveNexStore.Change.Loader(true))
        // This use case's result is folded directly, so unlike the SMS requests its call is not
        // wrapped in try/catch.
        val result = factory.fetchAuthTokenUseCase(
            LoginUseCase.AuthParams.MelveNex(
                phoneNumber = stateProvider.invoke().phoneNumber,
                token = stateProvider.invoke().token,
                smsCode = stateProvider.invoke().smsCode
            )
        )
        result.fold(
            onSuccess = { resetSmsState() },
            onFailure = { processFetchAuthTokenError(it) }
        )
    }

    /**
     * The countdown length is the gap between the server's dateNow and dateEnd. For example,
     * 12:00:00 to 12:01:30 gives 90000 ms and so 90 ticks. The token is stored only when it is
     * non-null, and Reset is dispatched before the timer starts.
     */
    private suspend fun processGetSms(model: AuthSmsModel) {
        dispatch(MelveNexStore.Change.Loader(false))
        model.run {
            token?.let { dispatch(MelveNexStore.Change.TokenReceived(it)) }
            dispatch(MelveNexStore.Change.Reset)
            startTimer(
                ChronoUnit.MILLIS.between(
                    factory.dateUtils.toLocalDateTime(dateNow),
                    factory.dateUtils.toLocalDateTime(dateEnd)
                )
            )
        }
    }

    private suspend fun onSmsReceived(smsMessage: String) {
        // Surrounding whitespace is trimmed from the extracted code before it replaces the current
        // one.
        dispatch(MelveNexStore.Change.SmsCodeChanged(factory.smsCodeValidator.extractCode(smsMessage).trim()))
    }

    private suspend fun onTimerValueChanged(timerValue: String) {
        dispatch(MelveNexStore.Change.ChangeResendSmsTimer(timerValue))
    }

    /**
     * The remaining milliseconds are truncated to whole seconds, so 90000 becomes "01:30" and 5999
     * becomes "00:05". Minutes are not capped, so 6000 seconds becomes "100:00".
     */
    private fun formatRemainTime(remainTime: Long): String {
        val time = remainTime.div(1000)
        val minutes = (time / 60).toString().padStart(2, '0')
        val seconds = (time % 60).toString().padStart(2, '0')
        return "$minutes:$seconds"
    }

    private suspend fun onSmsCodeChanged(code: String) {
        dispatch(MelveNexStore.Change.SmsCodeChanged(code))
        // The button is dispatched only when the code moves between empty and non-empty, which
        // avoids a repeated dispatch for each keystroke.
        if (!stateProvider.invoke().continueBtnIsEnabled && code.isNotEmpty())
            dispatch(MelveNexStore.Change.ContinueBtnEnabled(true))
        else if (stateProvider.invoke().continueBtnIsEnabled && code.isEmpty())
            dispatch(MelveNexStore.Change.ContinueBtnEnabled(false))
        // Any edit hides a visible error message.
        if (!stateProvider.invoke().errorIsVisible) return
        dispatch(MelveNexStore.Change.ErrorChanged(false, ""))
    }

    private suspend fun resendSms() {
        // Unlike initData, a resend does not turn on the loader. Its failures still go through
        // onError, which dispatches Loader(false).
        publish(MelveNexStore.Output.Ready)
        val result = try {
            Result.success(
                factory.resendAuthSmsUseCase(
                    ConfirmPhoneUseCase.Params(
                        phone = stateProvider.invoke().phoneNumber,
                        token = stateProvider.invoke().token
                    )
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.fold(
            onSuccess = { processGetSms(it) },
            onFailure = { onError(it) }
        )
    }

    override suspend fun handleIntent(intent: MelveNexStore.Event, getState: () -> MelveNexStore.State) {
        // Object events are matched by equality and data events by type. Any other event does
        // nothing.
        when {
            intent is MelveNexStore.Event.OnSmsCodeChanged -> onSmsCodeChanged(intent.code)
            intent is MelveNexStore.Event.OnSmsMessageRetrieved -> onSmsReceived(intent.smsMessage)
            intent == MelveNexStore.Event.OnContinueClicked -> onContinueClicked()
            intent == MelveNexStore.Event.OnBackClicked -> publish(MelveNexStore.Output.Closed)
            intent == MelveNexStore.Event.OnResendClicked -> resendSms()
        }
    }
}
