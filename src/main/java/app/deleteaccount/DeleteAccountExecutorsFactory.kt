/*
 * Gathers every dependency the delete account executor needs and exposes a factory function that
 * builds executors from them. Each executor is given this factory object itself, so it reaches the
 * use cases, user source, formatter, notifier, validator and resource ids through it. The fields
 * are internal, which lets code in this module, such as the internal executor, read them directly.
 * The dispatchers provider is passed twice: once as a field and once as the executor's main
 * dispatcher.
 */
package app.deleteaccount

import app.auth.LogoutUseCase
import app.bridge.DateFormatter
import app.dispatchers2.AppDispatchers
import app.di2.ResourceIds
import app.api2.UserService as UserLocalSource
import app.validation.SmsCodeValidator
import deleteaccount.DeleteAccountConfirmUseCase
import deleteaccount.SendDeleteAccountSmsUseCase
import deleteaccount.SetAccountDeletedUseCase
import store2.StoreExecutor
import ru.caldefen.domain.feature.deleteaccount.store.DeleteAccountStore
import ru.caldefen.presentation.screen.main.MainActionNotifier

class DeleteAccountExecutorsFactory(
    internal val dispatchersProvider: AppDispatchers,
    internal val fetchDeleteAccountSmsUseCase: SendDeleteAccountSmsUseCase,
    internal val deleteAccountConfirmUseCase: DeleteAccountConfirmUseCase,
    internal val setAccountDeletedByUserUseCase: SetAccountDeletedUseCase,
    internal val logoutUseCase: LogoutUseCase,
    internal val userLocalSource: UserLocalSource,
    internal val dateUtils: DateFormatter,
    internal val mainTabsController: MainActionNotifier,
    internal val smsCodeValidator: SmsCodeValidator,
) {

    // String resources shown on the delete account screen.
    companion object {
        /**
         * These ids are read from ResourceIds once, when the companion object is first
         * initialized, and are then fixed.
         */
        val deleteAccountRes = ResourceIds.delete_account
        val phoneAfterSmsHintRes = ResourceIds.delete_account_phone_after_sms_request_hint
        /**
         * Read by the executor and by the store's default state.
         */
        val sendCodeRes = ResourceIds.delete_account_send_code
        /**
         * Companion values belong to the class, so all executors created by any factory instance
         * share the same ids.
         */
        val phoneHintRes = ResourceIds.delete_account_phone_hint
    }

    // Each call of the returned function builds a new executor.
    fun create(): () -> StoreExecutor<DeleteAccountStore.Event, DeleteAccountStore.Event, DeleteAccountStore.State, DeleteAccountStore.Msg, DeleteAccountStore.Result> =
        {
            DeleteAccountExecutor(
                factory = this,
                mainDispatcher = dispatchersProvider,
            )
        }
}
