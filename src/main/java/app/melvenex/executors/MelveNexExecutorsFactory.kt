package app.melvenex.executors

import app.auth.ConfirmPhoneUseCase
import app.auth.LoginUseCase
import app.auth.RequestSmsCodeUseCase
import app.bridge.DateFormatter
import app.dispatchers2.ThemeColors
import app.sync.AuthCallback
import app.validation3.SmsCodeValidator

class MelveNexExecutorsFactory(
    private val dispatchersProvider: ThemeColors,
    private val getAuthSmsUseCase: RequestSmsCodeUseCase,
    private val resendAuthSmsUseCase: ConfirmPhoneUseCase,
    private val fetchAuthTokenUseCase: LoginUseCase,
    private val dateUtils: DateFormatter,
    private val smsCodeValidator: SmsCodeValidator,
    private val logger: AuthCallback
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
