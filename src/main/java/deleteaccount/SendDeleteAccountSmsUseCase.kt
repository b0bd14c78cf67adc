/*
 * Asks the remote delete-account service to send a deletion SMS and returns the service's model as
 * is.
 */
package deleteaccount

import app.api2.DeleteAccountService
import app.domain.base.CoroutineUseCase
import ru.caldefen.domain.model.deleteaccount.DeleteAccountSmsModel
import kotlinx.coroutines.CoroutineDispatcher

class SendDeleteAccountSmsUseCase(
    private val deleteAccountRemoteSource: DeleteAccountService,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, DeleteAccountSmsModel>(coroutineDispatcher) {

    /**
     * The input is Unit, so callers pass Unit, and no mapping or caching happens between the
     * service call and the caller.
     */
    override suspend fun execute(parameters: Unit): DeleteAccountSmsModel {
        return deleteAccountRemoteSource.requestDeleteAccountSms()
    }
}
