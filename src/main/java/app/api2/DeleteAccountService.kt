/*
 * requestDeleteAccountSms yields a DeleteAccountSmsModel, and confirmDeleteAccount takes an SMS
 * code.
 */
package app.api2

import ru.caldefen.domain.model.deleteaccount.DeleteAccountSmsModel

/**
 * Delete account service
 */
interface DeleteAccountService {
    suspend fun requestDeleteAccountSms(): DeleteAccountSmsModel

    suspend fun confirmDeleteAccount(smsCode: String)
}
