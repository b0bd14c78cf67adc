/*
 * Turns each Change into a new State through copy, touching only the fields that Change names and
 * leaving the rest as they were.
 */
package app.melvenex.executors

import store2.Reducer
import ru.caldefen.domain.feature.auth.melvenex.store.MelveNexStore

internal class StateReducer : Reducer<MelveNexStore.State, MelveNexStore.Change> {
    override fun MelveNexStore.State.reduce(result: MelveNexStore.Change): MelveNexStore.State =
        when (result) {
            is MelveNexStore.Change.Loader ->
                copy(isLoading = result.isVisible)

            is MelveNexStore.Change.SmsCodeChanged ->
                copy(smsCode = result.code)

            is MelveNexStore.Change.ErrorChanged ->
                copy(
                    errorIsVisible = result.isVisible,
                    errorText = result.text
                )

            is MelveNexStore.Change.Reset ->
                copy(smsRepeatHintIsVisible = true, resendBtnIsVisible = false)

            is MelveNexStore.Change.TokenReceived ->
                copy(token = result.token)

            is MelveNexStore.Change.Dismiss ->
                copy(
                    smsRepeatHintIsVisible = false,
                    resendBtnIsVisible = true,
                    timerValue = ""
                )

            is MelveNexStore.Change.ChangeResendSmsTimer ->
                copy(timerValue = result.timerValue)

            is MelveNexStore.Change.ContinueBtnEnabled ->
                copy(continueBtnIsEnabled = result.isEnabled)
        }
}
