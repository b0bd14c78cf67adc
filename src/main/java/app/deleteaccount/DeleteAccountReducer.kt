package app.deleteaccount

import q.ppxfxbqfkf_2
import ru.caldefen.domain.feature.deleteaccount.store.DeleteAccountStore

internal class DeleteAccountReducer : ppxfxbqfkf_2<DeleteAccountStore.State, DeleteAccountStore.Result>
{
	
	/**
	 * Each result changes only the fields it names and leaves the rest of the state as it was.
	 */
	override fun DeleteAccountStore.State.iobyxmoadg(result: DeleteAccountStore.Result) =
		when (result)
		{
			is DeleteAccountStore.Result.Loader -> copy(isLoading = result.isLoading)
			is DeleteAccountStore.Result.Initialize -> copy(initialize = true, smsRepeatRequestInfo = "")
			is DeleteAccountStore.Result.PhoneNumberChanged -> copy(phone = result.phone)
			is DeleteAccountStore.Result.SmsCodeChanged -> copy(code = result.code)
			is DeleteAccountStore.Result.SmsRetrieved -> copy(code = result.code.trim())
			is DeleteAccountStore.Result.SetDefault -> copy(
				timerSeconds = result.timerSeconds, phone = result.phone
			)
			is DeleteAccountStore.Result.SmsErrorChanged -> copy(isSmsError = result.hasError)
			is DeleteAccountStore.Result.SmsReceived -> copy(shouldPauseSmsReceiver = true, timerSeconds = result.secondsLeft, attempts = result.attempts, initialize = false)
			is DeleteAccountStore.Result.ChangeSmsRepeatRequestTimer -> copy(smsRepeatRequestInfo = result.text)
		}
}
