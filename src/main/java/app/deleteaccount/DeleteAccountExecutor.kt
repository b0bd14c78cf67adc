/*
 * Drives the account-deletion screen: view intents go through handleIntent and the start action
 * through handleAction, and both change state by dispatching Msg values and tell the outside
 * through published Result values. The flow runs from loading the user's phone, to requesting the
 * SMS, to processFetchSms switching the button and hint and starting a countdown, to a send-code
 * click that confirms deletion and logs out. Two fields carry state between calls: smsFetching
 * decides what an empty code means, and timerJob holds the countdown so that its end or dispose
 * can cancel it.
 */
package app.deleteaccount

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.auth.LogoutUseCase
import app.result.Result
import app.result.fold
import app.shop.utils.getCoroutineTimer
import deleteaccount.DeleteAccountConfirmUseCase
import deleteaccount.SetAccountDeletedUseCase
import java.time.temporal.ChronoUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import ru.caldefen.domain.feature.deleteaccount.store.DeleteAccountStore
import ru.caldefen.domain.model.deleteaccount.DeleteAccountSmsModel
import ru.caldefen.presentation.screen.container.MainTab

class DeleteAccountExecutor(
    private val factory: DeleteAccountExecutorsFactory,

    mainDispatcher: AppDispatchers,
) : SuspendDelegationExecutor<DeleteAccountStore.Event, DeleteAccountStore.Event, DeleteAccountStore.State, DeleteAccountStore.Msg, DeleteAccountStore.Result>(
    mainDispatcher
) {

    /**
     * Set to true after the first successful SMS fetch, and nothing here sets it back, so from
     * then on an empty code on send shows an error instead of asking for a new SMS.
     */
    private var smsFetching: Boolean = false

    override suspend fun handleIntent(
        intent: DeleteAccountStore.Event,
        getState: () -> DeleteAccountStore.State,
    ) {
        // Init arrives on two paths: as an intent it starts the SMS request, and as an action it
        // loads defaults through init.
        when (intent) {
            DeleteAccountStore.Event.BackClicked -> publish(DeleteAccountStore.Result.Back)
            DeleteAccountStore.Event.Init -> fetchSms()
            DeleteAccountStore.Event.SendCodeClicked -> onSendCodeClick(
                getState().smsCode,
            )
            is DeleteAccountStore.Event.OnSmsCodeChanged -> onSmsCodeChanged(intent.sms)
            is DeleteAccountStore.Event.OnSmsMessageRetrieved -> onSmsMessageRetrieved(intent.smsMessage)
        }
    }

    // The start action: the bootstrapper's Init fills in the user's phone number.
    override suspend fun handleAction(
        action: DeleteAccountStore.Event,
        getState: () -> DeleteAccountStore.State,
    ) {
        when (action) {
            DeleteAccountStore.Event.Init -> {
                init()
            }
            else -> {/*do nothing*/
            }
        }
    }

    override fun dispose() {
        // The timer job is cancelled so its ticks stop sending timer messages after dispose.
        stopTimer()
        super.dispose()
    }

    /**
     * Shared failure path for the SMS fetch, the deletion confirm and logout: it hides the loader,
     * turns the SMS error on and passes the throwable out in ProcessError.
     */
    internal suspend fun processError(error: Throwable) {
        dispatch(DeleteAccountStore.Msg.Loader(false))
        onSmsErrorChanged(true)
        publish(DeleteAccountStore.Result.ProcessError(error))
    }

    private suspend fun init() {
        with(factory) {
            val user = userLocalSource.getUser()
            dispatch(
                DeleteAccountStore.Msg.SetDefault(
                    buttonTitleRes = DeleteAccountExecutorsFactory.sendCodeRes,

                    phoneNumber = user.phone,
                )
            )
        }
    }

    private suspend fun onSmsMessageRetrieved(smsMessage: String) {
        // The extracted code goes both into state and out as SetSms, so the code field can be
        // filled without typing.
        val code = factory.smsCodeValidator.extractCode(smsMessage)
        dispatch(DeleteAccountStore.Msg.SmsRetrieved(code))
        publish(DeleteAccountStore.Result.SetSms(code))
    }

    private suspend fun onSmsErrorChanged(needShowError: Boolean) {
        dispatch(DeleteAccountStore.Msg.Loader(false))
        dispatch(DeleteAccountStore.Msg.SmsErrorChanged(needShowError))
    }

    internal suspend fun logout() {
        dispatch(DeleteAccountStore.Msg.Loader(true))
        // The account is marked as deleted by the user before logout runs, whatever logout then
        // returns.
        factory.setAccountDeletedByUserUseCase(
            SetAccountDeletedUseCase.Params(
                isDeletedByUser = true,
            )
        )
        val params = LogoutUseCase.Params(
            isExpired = false,
        )
        // A logout failure is reported through processError, but the steps below still run: the
        // loader is cleared, the tab is switched, and Completed is sent.
        factory.logoutUseCase(params).fold(onSuccess = {}, onFailure = { processError(it) })
        dispatch(DeleteAccountStore.Msg.Loader(false))
        factory.mainTabsController.selectTab(MainTab.MY_SPAR)
        publish(DeleteAccountStore.Result.Completed)
    }

    private var timerJob: Job? = null

    private fun startTimer(remainTime: Long) {
        var remainTime = remainTime
        // number of one-second ticks until the SMS can be requested again
        val period = (remainTime / 1000F).roundToInt()
        // On each tick the current remaining value is shown before 1000 is taken off, so 90000 ms
        // is shown first as 01:30; after the last tick the completion action resets the state.
        timerJob = getCoroutineTimer(scope, count = period, onCompletionAction = { stopSmsRepeatRequestTimer() }) {
            setTimerValue(formatTime(remainTime))
            remainTime -= 1000
        }
    }

    /**
     * Integer division drops the milliseconds: 90400 gives 90 seconds and then "01:30", and 5000
     * gives "00:05". padStart only pads, so 100 minutes or more show three digits.
     */
    internal fun formatTime(remainTime: Long): String {
        val totalSeconds = remainTime / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        val minutesStr = minutes.toString().padStart(2, '0')
        val secondsStr = seconds.toString().padStart(2, '0')
        return "$minutesStr:$secondsStr"
    }

    internal suspend fun setTimerValue(timerValue: String) {
        dispatch(DeleteAccountStore.Msg.ChangeSmsRepeatRequestTimer(timerValue))
    }

    private suspend fun fetchSms() {
        // Cancelled is published before each request, on the first one and on each repeat from a
        // send click.
        publish(DeleteAccountStore.Result.Cancelled)
        dispatch(DeleteAccountStore.Msg.Loader(true))
        // Exceptions from the use case are caught and wrapped, so a failure goes to processError
        // instead of leaving this coroutine.
        val result: Result<DeleteAccountSmsModel> = try {
            Result.success(factory.fetchDeleteAccountSmsUseCase(Unit))
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.fold(
            onSuccess = { processFetchSms(it) },
            onFailure = { processError(it) }
        )
        // Runs on both branches, so the loader ends hidden whether the request failed or not.
        dispatch(DeleteAccountStore.Msg.Loader(false))
    }

    internal suspend fun processFetchSms(model: DeleteAccountSmsModel) {
        smsFetching = true
        dispatch(DeleteAccountStore.Msg.SmsReceived(
            buttonTitleRes = DeleteAccountExecutorsFactory.deleteAccountRes,
            hintRes = DeleteAccountExecutorsFactory.phoneAfterSmsHintRes,
        ))
        // The countdown length is the server's end time minus the server's own current time, so
        // the device clock plays no part.
        with(factory.dateUtils) {
            val dateEnd = parseIsoDateTime(model.dateEnd)
            val dateNow = parseIsoDateTime(model.dateNow)
            startTimer(ChronoUnit.MILLIS.between(dateNow, dateEnd))
        }
    }

    private suspend fun onSendCodeClick(smsCode: String) {
        // Every branch below hides this loader again: fetchSms does it at its end,
        // onSmsErrorChanged does it directly, and deleteAccount does it through logout or
        // processError.
        dispatch(DeleteAccountStore.Msg.Loader(true))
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
        // Only a non-empty code reaches this point; any shown error is cleared before the code is
        // checked.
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
        // A confirmed deletion goes on to logout, and a failed one reports the error and leaves
        // the user on the screen.
        result.fold(
            onSuccess = {
                logout()
            },
            onFailure = { processError(it) }
        )
    }

    private fun stopTimer() {
        // Only cancels the job; the reference stays until the next startTimer replaces it.
        timerJob?.cancel()
    }

    private suspend fun stopSmsRepeatRequestTimer() {
        // When the countdown finishes, Reset is sent and the timer job is cancelled.
        dispatch(DeleteAccountStore.Msg.Reset)
        stopTimer()
    }

    private suspend fun onSmsCodeChanged(smsCode: String) {
        // Typing clears any shown error before the new code is stored.
        onSmsErrorChanged(false)
        dispatch(DeleteAccountStore.Msg.SmsCodeChanged(smsCode))
    }
}
