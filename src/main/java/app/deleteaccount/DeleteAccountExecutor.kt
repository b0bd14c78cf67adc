package app.deleteaccount

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.auth.LogoutUseCase
import app.result.Result
import app.result.fold
import app.result.onFailure
import app.shop.utils.startTimer
import deleteaccount.DeleteAccountConfirmUseCase
import deleteaccount.SetAccountDeletedUseCase
import java.time.temporal.ChronoUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.caldefen.domain.feature.deleteaccount.store.DeleteAccountStore
import ru.caldefen.domain.model.deleteaccount.DeleteAccountSmsModel
import ru.caldefen.presentation.screen.container.MainTab

class DeleteAccountExecutor(
    private val factory: DeleteAccountExecutorsFactory,

    mainDispatcher: AppDispatchers,
) : SuspendDelegationExecutor<DeleteAccountStore.Navigation, DeleteAccountStore.Event, DeleteAccountStore.State>(
    mainDispatcher
) {

    private var smsFetching: Boolean = false

    override suspend fun executeIntent(
        intent: DeleteAccountStore.Event,
        getState: () -> DeleteAccountStore.State,
    ) {
        when (intent) {
            DeleteAccountStore.Event.Start -> sendResult(DeleteAccountStore.Result.Done)
            DeleteAccountStore.Event.Confirm -> fetchSms()
            DeleteAccountStore.Event.Close -> onSendCodeClick(
                this.getState().smsCode,
            )
            is DeleteAccountStore.Event.OnSmsCodeChanged -> onSmsCodeChanged(intent.smsCode)
            is DeleteAccountStore.Event.OnSmsMessageRetrieved -> onSmsMessageRetrieved(intent.smsMessage)
        }
    }

    override suspend fun executeAction(
        action: DeleteAccountStore.Navigation,
        getState: () -> DeleteAccountStore.State,
    ) {
        when (action) {
            is DeleteAccountStore.Navigation.Back -> {
                init()
            }
            else -> {/*do nothing*/
            }
        }
    }

    override fun dispose() {
        // The timer job is cancelled so its ticks stop sending timer intents after dispose.
        scope.launch { stopTimer() }
        super.dispose()
    }

    /**
     * The loader is turned off and the SMS error flag is set before the error is forwarded as a
     * result.
     */
    override suspend fun processError(error: Throwable) {
        sendIntent(DeleteAccountStore.Intent2.Loader(false))
        onSmsErrorChanged(true)
        sendResult(DeleteAccountStore.Result.ProcessError(error))
    }

    private suspend fun init() {
        with(factory) {
            // The phone comes from the locally stored user, not from the server.
            val user = userLocalSource.getUser()
            sendIntent(
                DeleteAccountStore.Intent2.SetDefault(
                    smsHint = DeleteAccountExecutorsFactory.smsHint,

                    phone = user.phone,
                )
            )
        }
    }

    private suspend fun onSmsMessageRetrieved(smsMessage: String) {
        // The extracted code is both stored in state and sent as a result.
        val code = factory.smsCodeValidator.extractSmsCode(smsMessage)
        sendIntent(DeleteAccountStore.Intent2.SmsRetrieved(code))
        sendResult(DeleteAccountStore.Result.SetSms(code))
    }

    private suspend fun onSmsErrorChanged(needShowError: Boolean) {
        sendIntent(DeleteAccountStore.Intent2.Loader(false))
        sendIntent(DeleteAccountStore.Intent2.SmsErrorChanged(needShowError))
    }

    private suspend fun logout() {
        sendIntent(DeleteAccountStore.Intent2.Loader(true))
        // The deleted-by-user flag is stored before logout, so it is set even if logout fails.
        factory.setAccountDeletedByUserUseCase(
            SetAccountDeletedUseCase.Params(
                accountDeletedByUser = true,
            )
        )
        val params = LogoutUseCase.Params(
            isExpired = false,
        )
        // A logout failure is reported through processError, but the steps below still run: the
        // loader is cleared, the tab is switched, and Loading is sent.
        factory.logoutUseCase.execute(params).onFailure(::processError)
        sendIntent(DeleteAccountStore.Intent2.Loader(false))
        factory.mainTabsController.selectTab(MainTab.MY_SPAR)
        sendResult(DeleteAccountStore.Result.Loading)
    }

    private var timerJob: Job? = null

    private fun startTimer(remainTime: Long) {
        // A local var shadows the parameter so the tick lambda can count it down.
        var remainTime = remainTime
        // number of one-second ticks until the SMS can be requested again
        val period = (remainTime / 1000F).roundToInt()
        // Each tick shows the current remaining time and then takes one second off, so the first
        // tick shows the full time. For 90_500 ms, period is 91 and the first value is "01:30".
        timerJob = startTimer(scope, count = period, onFinish = { stopSmsRepeatRequestTimer() }) {
            setTimerValue(formatTime(remainTime))
            remainTime -= 1000
        }
    }

    /**
     * Minutes are not capped at 59: 125_000 ms gives "02:05", and 3_600_000 ms gives "60:00". The
     * division drops leftover milliseconds.
     */
    private fun formatTime(remainTime: Long): String {
        val totalSeconds = remainTime / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        val minutesStr = minutes.toString().padStart(2, '0')
        val secondsStr = seconds.toString().padStart(2, '0')
        return "$minutesStr:$secondsStr"
    }

    private suspend fun setTimerValue(timerValue: String) {
        sendIntent(DeleteAccountStore.Intent2.ChangeSmsRepeatRequestTimer(timerValue))
    }

    private suspend fun fetchSms() {
        // Cancelled is sent before the loader turns on and the request starts.
        sendResult(DeleteAccountStore.Result.Cancelled)
        sendIntent(DeleteAccountStore.Intent2.Loader(true))
        // The catch is on Throwable, so every failure of the use case, including coroutine
        // cancellation, is routed to processError.
        val result: Result<DeleteAccountSmsModel> = try {
            Result.success(factory.fetchDeleteAccountSmsUseCase(Unit))
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.fold(
            onSuccess = ::processFetchSms,
            onError = ::processError
        )
        // The loader is cleared after both outcomes, including after processError has already
        // cleared it.
        sendIntent(DeleteAccountStore.Intent2.Loader(false))
    }

    private suspend fun processFetchSms(model: DeleteAccountSmsModel) {
        // This is only ever set to true here, so once the SMS has been requested, an empty code
        // submitted later shows an error instead of requesting again.
        smsFetching = true
        sendIntent(DeleteAccountStore.Intent2.SmsReceived(
            message = DeleteAccountExecutorsFactory.deleteAccountRes,
            phone = DeleteAccountExecutorsFactory.phoneAfterSmsHintRes,
        ))
        with(factory.dateUtils) {
            val dateEnd = model.dateEnd.toLocalDateTime()
            val dateNow = model.dateNow.toLocalDateTime()
            // Both instants come from the same model, so the device clock does not affect the
            // countdown length.
            startTimer(ChronoUnit.MILLIS.between(dateNow, dateEnd))
        }
    }

    private suspend fun onSendCodeClick(smsCode: String) {
        sendIntent(DeleteAccountStore.Intent2.Loader(true))
        // an empty code requests the SMS first; once it was requested, an empty code is an error
        if (smsCode.isEmpty() && !smsFetching) {
            fetchSms()
            return
        }
        if (smsCode.isEmpty()) {
            onSmsErrorChanged(true)
            return
        }
        if (smsCode.isEmpty()) {
            return
        }
        onSmsErrorChanged(false)
        deleteAccount(smsCode)
    }

    private suspend fun deleteAccount(smsCode: String){
        val result: Result<Unit> = try {
            Result.success(
                factory.deleteAccountConfirmUseCase(
                    DeleteAccountConfirmUseCase.Params(
                        smsCode = smsCode
                    )
                )
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.fold(
            onSuccess = {
                logout()
            },
            onError = ::processError
        )
    }

    private fun stopTimer() {
        timerJob?.cancel()
    }

    private suspend fun stopSmsRepeatRequestTimer() {
        // When the countdown finishes, Initialize is sent and the timer job is cancelled.
        sendIntent(DeleteAccountStore.Intent2.Initialize)
        stopTimer()
    }

    private suspend fun onSmsCodeChanged(smsCode: String) {
        // Any edit clears a shown SMS error before the new code is stored.
        onSmsErrorChanged(false)
        sendIntent(DeleteAccountStore.Intent2.SmsCodeChanged(smsCode))
    }
}
