/*
 * Confirms account deletion by passing the SMS code from Params to the remote delete-account
 * service and returning nothing.
 */
package deleteaccount

import app.api2.DeleteAccountService
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher

class DeleteAccountConfirmUseCase(
    private val deleteAccountRemoteSource: DeleteAccountService,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<DeleteAccountConfirmUseCase.Params, Unit>(coroutineDispatcher) {

    /**
     * The code is forwarded unchanged, with no format or emptiness check here, so an empty string
     * still reaches the service.
     */
    override suspend fun execute(parameters: Params) {
        deleteAccountRemoteSource.confirmDeleteAccount(parameters.smsCode)
    }

    data class Params(
        val smsCode: String
    )
}
