/*
 * Gets the Warning for one purchase id by delegating straight to the purchases repository, with no
 * change to the id or to the returned warning.
 */
package app.order

import app.api2.PurchasesRepository
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.common.Warning

class GetPurchaseWarningUseCase internal constructor(
    private val syvoTraRemoteSource: PurchasesRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetPurchaseWarningUseCase.Params, Warning>(coroutineDispatcher) {

    data class Params(val purchaseId: String)

    override suspend fun execute(parameters: Params): Warning =
        syvoTraRemoteSource.getWarning(parameters.purchaseId)
}
