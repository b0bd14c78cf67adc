/*
 * Fetches one warning from the remote warning service and returns Warning.Empty.EMPTY in place of
 * a null reply, so callers never receive null.
 */
package app.order

import app.api2.WarningService
import app.domain.base.CoroutineUseCase
import ru.caldefen.domain.model.common.Warning
import kotlinx.coroutines.CoroutineDispatcher

class CheckFuturePurchasesUseCase(
    private val futurePurchasesRemoteSource: WarningService,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Warning>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): Warning {
        return futurePurchasesRemoteSource.getWarning() ?: Warning.Empty.EMPTY
    }
}
