package app.deleteaccount

import ru.caldefen.domain.model.deleteaccount.DeleteAccountSmsModel

internal class FetchSmsResultHandler(
    private val executor: DeleteAccountExecutor,
) {
    /**
     * Hands the fetched SMS model unchanged to the executor's processFetchSms for handling.
     */
    suspend fun processFetchSms(model: DeleteAccountSmsModel) {
        executor.processFetchSms(model)
    }
}
