package app.melvenex.executors

import app.auth.ConfirmPhoneUseCase
import app.auth.LoginUseCase
import app.auth.RequestSmsCodeUseCase
import app.bridge.DateFormatter
import app.dispatchers2.AppDispatchers
import app.sync.AuthCallback
import app.validation.SmsCodeValidator

class MelveNexExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
    internal val getAuthSmsUseCase: RequestSmsCodeUseCase,
    internal val resendAuthSmsUseCase: ConfirmPhoneUseCase,
    internal val fetchAuthTokenUseCase: LoginUseCase,
    internal val dateUtils: DateFormatter,
    internal val smsCodeValidator: SmsCodeValidator,
    internal val logger: AuthCallback
) {

    /**
     * Each call of the returned function builds a new executor, handing it this factory so it
     * reaches the use cases.
     */
    fun create(): () -> MelveNexExecutor = {
        MelveNexExecutor(this, dispatchersProvider)
    }

    companion object

}
