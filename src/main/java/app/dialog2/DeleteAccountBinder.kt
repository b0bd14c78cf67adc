/*
 * Binds the delete-account store to SmsCodeView in both directions. Store states become the screen
 * model through stateToModel, and UI events become store events through uiEventToIntent. Store
 * results reach handleLabel, which either moves the router or pushes a one-off effect into events.
 * The store and dispatchers passed to the constructor go to DefaultBinder, which drives these
 * three hooks.
 */
package app.dialog2

import app.deeplink.StringFormatter as PriceTextFormatter
import app.di2.ResourceIds
import app.dialog2.Model as PhoneVerificationModel
import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.RootRouter
import ixnovik.createScreen as ixnoVikScreen
import ru.caldefen.domain.feature.deleteaccount.store.DeleteAccountStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class DeleteAccountBinder(
    store: DeleteAccountStore,
    dispatchersProvider: DispatchersProvider,
    private val router: RootRouter,
    private val stringHelper: PriceTextFormatter,
    private val errorHandler: ErrorHandler
) : DefaultBinder<DeleteAccountStore.Event, DeleteAccountStore.State, DeleteAccountStore.Result, PhoneVerificationEvent, PhoneVerificationModel, SmsCodeView>(
    store, dispatchersProvider
) {

    /**
     * Carries one-off effects (an error, a received SMS code, a dismiss) produced by handleLabel;
     * navigation results never pass through here and go straight to the router.
     */
    val events = StateSubject<PhoneVerificationEffect>()

    /**
     * Splits store results into two paths: Back and Completed act on the router, while
     * ProcessError, SetSms and Cancelled are turned into effects for subscribers of events.
     */
    override fun handleLabel(label: DeleteAccountStore.Result) {
        when(label) {
            is DeleteAccountStore.Result.Back -> {
                router.exit()
            }

            is DeleteAccountStore.Result.Completed -> {
                router.navigateTo(ixnoVikScreen())
            }

            is DeleteAccountStore.Result.ProcessError -> {
                // The raw error is first converted by errorHandler, so subscribers receive error
                // info rather than the store's raw error value.
                val errorInfo = errorHandler.toErrorInfo(label.error)

                events.onNext(PhoneVerificationEffect.ShowError(errorInfo))
            }

            is DeleteAccountStore.Result.SetSms -> {
                events.onNext(PhoneVerificationEffect.SmsCode(label.smsCode))
            }

            is DeleteAccountStore.Result.Cancelled -> {
                events.onNext(PhoneVerificationEffect.Dismiss)
            }
        }
    }

    override fun modelTransformer() = stateToModel

    override fun eventMapper() = uiEventToIntent

    /**
     * The repeat hint shows the time left on the timer and is empty while no timer runs. Example:
     * timerValue "" gives hint text "" with the hint hidden, while "01:30" gives formatted text
     * with the hint shown.
     */
    private val stateToModel: suspend (DeleteAccountStore.State) -> PhoneVerificationModel = {
            PhoneVerificationModel(
                phoneNumber = it.phoneNumber,
                smsFieldIsVisible = it.smsFieldIsVisible,
                smsErrorIsVisible = it.smsErrorIsVisible,
                smsRepeatHintIsVisible = it.timerValue.isNotEmpty(),
                smsRepeatRequestHintText = stringHelper.formatString(ResourceIds.delete_account_sms_repeat_hint, it.timerValue)
                    .takeIf { _ -> it.timerValue.isNotEmpty() } ?: "",
                smsRepeatRequestIsVisible = it.smsRepeatRequestIsVisible,
                hintRes = it.hintRes,
                buttonTitleRes = it.buttonTitleRes
            )
        }

    /**
     * Translates each view event into exactly one store event; the SMS text and the retrieved SMS
     * message carry their payload through unchanged.
     */
    private val uiEventToIntent: suspend (PhoneVerificationEvent) -> DeleteAccountStore.Event = {
            when (it) {
                PhoneVerificationEvent.OnBackClick -> DeleteAccountStore.Event.BackClicked
                PhoneVerificationEvent.OnConfirmClick -> DeleteAccountStore.Event.SendCodeClicked
                // Resend maps to Init, so a resend request restarts the store through its initial
                // event rather than a dedicated resend event.
                PhoneVerificationEvent.OnResendClick -> DeleteAccountStore.Event.Init
                is PhoneVerificationEvent.OnSmsCodeChanged -> DeleteAccountStore.Event.OnSmsCodeChanged(it.sms)
                is PhoneVerificationEvent.OnSmsMessageRetrieved -> DeleteAccountStore.Event.OnSmsMessageRetrieved(it.smsMessage)
            }
        }
}
