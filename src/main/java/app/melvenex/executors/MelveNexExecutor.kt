package app.melvenex.executors

import app.auth.ConfirmPhoneUseCase
import app.auth.LoginUseCase
import app.auth.RequestSmsCodeUseCase
import app.dispatchers2.ThemeColors
import app.domain.result.Result
import app.domain.result.fold
import app.domain.result.handle
import app.mvi.exec.SuspendDelegationExecutor
import app.shop.utils.getCoroutineTimer
import auth3.AuthSmsModel
import java.time.temporal.ChronoUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.caldefen.common.domain.exception.DomainException
import ru.caldefen.domain.feature.auth.melvenex.store.MelveNexStore

class MelveNexExecutor(
    private val factory: MelveNexExecutorsFactory,
    dispatcher: ThemeColors
) : SuspendDelegationExecutor<MelveNexStore.Event, MelveNexStore.Label, MelveNexStore.State, MelveNexStore.Change, MelveNexStore.Output>(dispatcher = dispatcher) {

    private var timerJob: Job? = null

    /**
     * The current result from state is passed back with the output.
     */
    private suspend fun resetSmsState() {
        emit(
            MelveNexStore.Output.BackToMain(stateProvider.invoke().result)
        )
    }

    private suspend fun stopSmsRepeatRequestTimer() {
        reduce(MelveNexStore.Change.Dismiss)
        stopTimer()
    }

    private fun stopTimer() {
        timerJob?.cancel()
    }

    private fun startTimer(timeMilliseconds: Long) {
        var timeLeft: Long = timeMilliseconds
        // One tick per second for the remaining time
        val tickCount = (timeMilliseconds / 1000f).roundToInt()
        // Each tick subtracts its count from timeLeft. For a 90000 ms window, tickCount is 90 and
        // the first tick shows 01:29. When the ticks run out, the completion dismisses the timer
        // and cancels the job.
        timerJob = getCoroutineTimer(
            scope,
            0L,
            1000L,
            tickCount,
            completion = { stopSmsRepeatRequestTimer() },
            onTick = { timerCount ->
                timeLeft -= timerCount
                scope.launch {
                    onTimerValueChanged(formatRemainTime(timeLeft))
                }
            }
        )
    }

    override suspend fun processError(error: Throwable) {
        reduce(MelveNexStore.Change.Loader(false))
        emit(MelveNexStore.Output.Error(error))
    }

    /**
     * A DomainException with a non-empty message is shown inline through ErrorChanged and passed
     * to the factory error handler. Every other failure falls through to the generic Error output.
     */
    private suspend fun processFetchAuthTokenError(error: Throwable) {
        reduce(MelveNexStore.Change.Loader(false))
        if (error is DomainException && !error.message.isNullOrEmpty()) {
            reduce(MelveNexStore.Change.ErrorChanged(true, error.message.orEmpty()))
            factory.errorHandler.onError(error)
            return
        }
        processError(error)
    }

    override suspend fun handleAction(action: MelveNexStore.Label, getState: () -> MelveNexStore.State) {
        // Only the None label starts the SMS request. Other labels are ignored.
        if (action == MelveNexStore.Label.None) {
            initData()
        }
    }

    override fun dispose() {
        // The cancel is launched before super.dispose().
        scope.launch { stopTimer() }
        super.dispose()
    }

    private suspend fun initData() {
        reduce(MelveNexStore.Change.Loader(true))
        emit(MelveNexStore.Output.Ready)
        // Exceptions from the use case are wrapped into a Result. A failed request then clears the
        // loader through processError instead of escaping to the caller.
        val result = try {
            Result.success(
                factory.requestSmsCodeUseCase.execute(
                    RequestSmsCodeUseCase.Params(
                        phoneNumber = stateProvider.invoke().phoneNumber
                    )
                )
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.fold(
            onSuccess = ::processGetSms,
            onFailure = ::processError
        )
    }

    /**
     * Any visible error is cleared first, so the inline message from a previous failed attempt
     * doesn't linger under the loader.
     */
    private suspend fun onContinueClicked() {
        if (stateProvider.invoke().errorIsVisible) {
            reduce(MelveNexStore.Change.ErrorChanged(false, ""))
        }
        reduce(MelveNexStore.Change.Loader(true))
        val result = factory.loginUseCase.execute(
            LoginUseCase.AuthParams.MelveNex(
                phoneNumber = stateProvider.invoke().phoneNumber,
                token = stateProvider.invoke().token,
                smsCode = stateProvider.invoke().smsCode
            )
        )
        result.handle(
            onSuccess = { resetSmsState() },
            onFailure = ::processFetchAuthTokenError
        )
    }

    private suspend fun processGetSms(model: AuthSmsModel) {
        reduce(MelveNexStore.Change.Loader(false))
        model.run {
            // The token is replaced only when the response carries one, so a resend without a
            // token keeps the earlier token for login.
            token?.let { reduce(MelveNexStore.Change.TokenReceived(it)) }
            reduce(MelveNexStore.Change.Reset)
            // The resend window is the gap between the server's dateNow and dateEnd, not the
            // device clock. If dateEnd comes before dateNow, the count is negative, giving zero or
            // negative ticks.
            startTimer(
                ChronoUnit.MILLIS.between(
                    factory.dateTimeParser.toLocalDateTime(dateNow),
                    factory.dateTimeParser.toLocalDateTime(dateEnd)
                )
            )
        }
    }

    private suspend fun onSmsReceived(smsMessage: String) {
        // The extracted code is trimmed but not validated here, and this path leaves the continue
        // button state untouched.
        reduce(MelveNexStore.Change.SmsCodeChanged(factory.smsCodeExtractor.extract(smsMessage).trim()))
    }

    private suspend fun onTimerValueChanged(timerValue: String) {
        reduce(MelveNexStore.Change.ChangeResendSmsTimer(timerValue))
    }

    /**
     * Fractions of a second are truncated. For example, 61999 ms formats as 01:01. Minutes are not
     * capped, so 3600000 ms formats as 60:00.
     */
    private fun formatRemainTime(remainTime: Long): String {
        val time = remainTime.div(1000)
        val minutes = (time / 60).toString().padStart(2, '0')
        val seconds = (time % 60).toString().padStart(2, '0')
        return "$minutes:$seconds"
    }

    /**
     * The continue button is reduced only when its enabled state differs from whether the code is
     * empty, which avoids repeated changes on every keystroke.
     */
    private suspend fun onSmsCodeChanged(code: String) {
        reduce(MelveNexStore.Change.SmsCodeChanged(code))
        if (!stateProvider.invoke().continueBtnIsEnabled && code.isNotEmpty())
            reduce(MelveNexStore.Change.ContinueBtnEnabled(true))
        else if (stateProvider.invoke().continueBtnIsEnabled && code.isEmpty())
            reduce(MelveNexStore.Change.ContinueBtnEnabled(false))
        if (!stateProvider.invoke().errorIsVisible) return
        reduce(MelveNexStore.Change.ErrorChanged(false, ""))
    }

    /**
     * Unlike initData, this path doesn't switch the loader on, yet a failure still sends
     * Loader(false).
     */
    private suspend fun resendSms() {
        emit(MelveNexStore.Output.Ready)
        val result = try {
            Result.success(
                factory.confirmPhoneUseCase.execute(
                    ConfirmPhoneUseCase.ConfirmPhoneParams(
                        phone = stateProvider.invoke().phoneNumber,
                        token = stateProvider.invoke().token
                    )
                )
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.fold(
            onSuccess = ::processGetSms,
            onFailure = ::processError
        )
    }

    override suspend fun handleIntent(intent: MelveNexStore.Event, getState: () -> MelveNexStore.State) {
        when {
            intent is MelveNexStore.Event.OnSmsCodeChanged -> onSmsCodeChanged(intent.code)
            intent is MelveNexStore.Event.OnSmsMessageRetrieved -> onSmsReceived(intent.smsMessage)
            intent == MelveNexStore.Event.OnContinueClicked -> onContinueClicked()
            intent == MelveNexStore.Event.OnBackClicked -> emit(MelveNexStore.Output.Closed)
            intent == MelveNexStore.Event.OnResendClicked -> resendSms()
        }
    }
}
