package app.deleteaccount

import app.auth.LogoutUseCase
import app.bridge.DateFormatter
import app.dispatchers2.ThemeColors
import app.di2.ResourceIds
import app.user.UserLocalSource
import app.validation.SmsCodeValidator
import deleteaccount.DeleteAccountConfirmUseCase
import deleteaccount.SendDeleteAccountSmsUseCase
import deleteaccount.SetAccountDeletedUseCase
import q.zoijcleaow_2
import ru.caldefen.domain.feature.deleteaccount.store.DeleteAccountStore
import ru.caldefen.presentation.screen.main.MainActionNotifier

/**
 * Holds the shared dependencies so every executor built by create gets the same instances.
 */
class DeleteAccountExecutorsFactory(
    private val dispatchersProvider: ThemeColors,
    private val fetchDeleteAccountSmsUseCase: SendDeleteAccountSmsUseCase,
    private val deleteAccountConfirmUseCase: DeleteAccountConfirmUseCase,
    private val setAccountDeletedByUserUseCase: SetAccountDeletedUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val userLocalSource: UserLocalSource,
    private val dateUtils: DateFormatter,
    private val mainTabsController: MainActionNotifier,
    private val smsCodeValidator: SmsCodeValidator,
) {

    // String resources shown on the delete account screen.
    companion object {
        private val deleteAccountRes = ResourceIds.delete_account
        private val phoneAfterSmsHintRes = ResourceIds.delete_account_phone_after_sms_request_hint
        /**
         * Public, unlike the other two resources, so code outside the companion can read them.
         */
        val sendCodeRes = ResourceIds.delete_account_send_code
        val phoneHintRes = ResourceIds.delete_account_phone_hint
    }

    // Each call of the returned function builds a new executor.
    fun create(): () -> zoijcleaow_2<DeleteAccountStore.Event, DeleteAccountStore.Navigation, DeleteAccountStore.State, DeleteAccountStore.Intent, DeleteAccountStore.Result> =
        {
            DeleteAccountExecutor(
                deleteAccountRes = deleteAccountRes,
                phoneHintRes = phoneHintRes,
                sendCodeRes = sendCodeRes,
                phoneAfterSmsHintRes = phoneAfterSmsHintRes,
                dispatchers = dispatchersProvider,
                fetchDeleteAccountSmsUseCase = fetchDeleteAccountSmsUseCase,
                deleteAccountConfirmUseCase = deleteAccountConfirmUseCase,
                setAccountDeletedByUserUseCase = setAccountDeletedByUserUseCase,
                logoutUseCase = logoutUseCase,
                userLocalSource = userLocalSource,
                dateUtils = dateUtils,
                mainTabsController = mainTabsController,
                smsCodeValidator = smsCodeValidator
            )
        }
}
