/*
 * Applies each store message to the delete-account screen state by returning a changed copy, so
 * the reducer never mutates the state it is given.
 */
package app.deleteaccount

import store2.Reducer
import ru.caldefen.domain.feature.deleteaccount.store.DeleteAccountStore

/**
 * Reset shows the repeat-request control and clears the timer text, while SmsReceived hides that
 * control again and shows the SMS field. SmsRetrieved trims the received code, but SmsCodeChanged
 * stores typed text unchanged.
 */
internal class DeleteAccountReducer : Reducer<DeleteAccountStore.State, DeleteAccountStore.Msg>
{
	
	/**
	 * Each message changes only the fields it names and leaves the rest of the state as it was.
	 */
	override fun DeleteAccountStore.State.reduce(msg: DeleteAccountStore.Msg) =
		when (msg)
		{
			is DeleteAccountStore.Msg.Loader -> copy(isLoading = msg.isVisible)
			is DeleteAccountStore.Msg.Reset -> copy(smsRepeatRequestIsVisible = true, timerValue = "")
			is DeleteAccountStore.Msg.PhoneNumberChanged -> copy(phoneNumber = msg.phoneNumber)
			is DeleteAccountStore.Msg.SmsCodeChanged -> copy(smsCode = msg.smsCode)
			is DeleteAccountStore.Msg.SmsRetrieved -> copy(smsCode = msg.smsCode.trim())
			is DeleteAccountStore.Msg.SetDefault -> copy(
				buttonTitleRes = msg.buttonTitleRes, phoneNumber = msg.phoneNumber
			)
			is DeleteAccountStore.Msg.SmsErrorChanged -> copy(smsErrorIsVisible = msg.needShowError)
			is DeleteAccountStore.Msg.SmsReceived -> copy(smsFieldIsVisible = true, buttonTitleRes = msg.buttonTitleRes, hintRes = msg.hintRes, smsRepeatRequestIsVisible = false)
			is DeleteAccountStore.Msg.ChangeSmsRepeatRequestTimer -> copy(timerValue = msg.timerValue)
		}
}
