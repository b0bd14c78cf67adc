/*
 * Wraps the account-deletion calls of DeleteAccountApiService: one requests the deletion SMS and
 * maps its checked response to a DeleteAccountSmsModel, the other submits the received code.
 */
package app.remote.source

import app.api.DeleteAccountApiService
import app.api2.DeleteAccountService
import app.mapper.DeleteAccountSmsMapper
import app.remote.config.requireNonEmptyWarnings
import app.remote.config.requireSuccess
import ru.caldefen.data.remote.request.DeleteAccountConfirmRequest
import ru.caldefen.domain.model.deleteaccount.DeleteAccountSmsModel

internal class DeleteAccountRemoteSourceImpl(
    private val deleteAccountApiService: DeleteAccountApiService,
    private val responseMapper: DeleteAccountSmsMapper
) : DeleteAccountService {

    override suspend fun requestDeleteAccountSms(): DeleteAccountSmsModel {
        // requireSuccess runs before responseMapper, so the mapper only receives a response that
        // passed that check.
        return deleteAccountApiService.requestDeleteAccountSms().requireSuccess().let(responseMapper::map)
    }

    override suspend fun confirmDeleteAccount(smsCode: String) {
        // The checked result is discarded, so this call returns Unit.
        deleteAccountApiService.confirmDeleteAccount(DeleteAccountConfirmRequest(smsCode)).requireNonEmptyWarnings()
    }
}
