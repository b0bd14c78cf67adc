/*
 * Connects the MelveNex store to the SMS verification screen. View events are mapped one-to-one to
 * store events. Store state is turned into a display Model. Store outputs become either one-off
 * effects on the events subject or direct router navigation. The repeat-hint text is formatted
 * here from the timer value, so the view only shows ready strings.
 */
package app.smsverify

import app.deeplink.StringFormatter as StringHelper
import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.RootRouter
import app.di2.ResourceIds
import ru.caldefen.domain.feature.auth.melvenex.store.MelveNexStore
import ru.caldefen.domain.feature.auth.melvenex.store.MelveNexStore.Event
import ru.caldefen.domain.feature.auth.melvenex.store.MelveNexStore.Output
import ru.caldefen.domain.feature.auth.melvenex.store.MelveNexStore.State
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.main.openMainScreen
import store.StateSubject

class MelveNexBinder(
    store: MelveNexStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val strHelper: StringHelper,
) : DefaultBinder<Event, State, Output, SmsVerificationEvent, Model, MelveNexViewImpl>(
    store, dispatchersProvider,
) {

    /**
     * Carries one-off effects, moving to the next step and showing an error. Only handleLabel
     * pushes to it.
     */
    val events = StateSubject<SmsVerificationEffect>()

    /**
     * Ready and ProcessError leave as effects for the screen to act on. Closed and BackToMain are
     * handled on the router directly.
     */
    override fun handleLabel(label: Output) = when (label) {
        Output.Ready->
            events.onNext(SmsVerificationEffect.NavigateNext)

        is Output.ProcessError ->
            events.onNext(SmsVerificationEffect.ShowError(errorHandler.toErrorInfo(label.error)))

        Output.Closed ->
            router.finishChain()

        is Output.BackToMain ->
            router.run {
                // A waiting result, when present, is sent under its own resultKey before the root
                // is replaced with the main screen. A null result sends nothing.
                label.waitingResult?.also {
                    sendResult(it.resultKey, it)
                }
                newRootScreen(openMainScreen())
            }
    }

    /**
     * Most fields pass through unchanged. Both repeat-hint fields depend on timerValue being
     * non-empty. For example, a timerValue of "0:45" makes the hint visible with the formatted
     * resource string. A timerValue of "" hides the hint and gives empty text, because takeIf
     * yields null and orEmpty turns it into "".
     */
    override fun modelTransformer(): suspend (State) -> Model = { state ->
        val phoneNumber = state.phoneNumber
        val smsCode = state.smsCode
        val errorIsVisible = state.errorIsVisible
        val errorText = state.errorText
        val smsRepeatHintIsVisible = state.timerValue.isNotEmpty()
        val smsRepeatHintText =
            strHelper.formatString(ResourceIds.authorization_sms_repeat_hint, state.timerValue)
                .takeIf { state.timerValue.isNotEmpty() }.orEmpty()

        Model(
            phoneNumber = phoneNumber,
            smsCode = smsCode,
            errorIsVisible = errorIsVisible,
            errorText = errorText,
            smsRepeatHintIsVisible = smsRepeatHintIsVisible,
            smsRepeatHintText = smsRepeatHintText,
            resendBtnIsVisible = state.resendBtnIsVisible,
            continueBtnIsEnabled = state.continueBtnIsEnabled,
            isLoading = state.isLoading,
        )
    }

    /**
     * The code and message payloads are carried over to the store events as they are.
     */
    override fun eventMapper(): suspend (SmsVerificationEvent) -> Event = { event ->
        when (event) {
            SmsVerificationEvent.OnBackClicked -> Event.OnBackClicked
            SmsVerificationEvent.OnContinueClicked -> Event.OnContinueClicked
            SmsVerificationEvent.OnResendClicked -> Event.OnResendClicked
            is SmsVerificationEvent.OnSmsCodeChanged -> Event.OnSmsCodeChanged(event.code)
            is SmsVerificationEvent.OnSmsMessageRetrieved -> Event.OnSmsMessageRetrieved(event.smsMessage)
        }
    }
}
