/*
 * Loads one page of purchases by passing the requested page straight to the purchases repository's
 * getPurchases.
 */
package app.order

import app.api2.PurchasesRepository
import app.domain.base.ResultUseCase
import ru.caldefen.domain.model.order.Purchases
import kotlinx.coroutines.CoroutineDispatcher

class GetPurchasesUseCase(
        private val syvoTraRemoteSource: PurchasesRepository,
        coroutineDispatcher: CoroutineDispatcher

) : ResultUseCase<GetPurchasesUseCase.Params, Purchases>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): Purchases {
        return syvoTraRemoteSource.getPurchases(parameters.page)
    }

    /**
     * Params() with no argument leaves page null, and that null is forwarded unchanged to
     * getPurchases.
     */
    data class Params(val page: Int? = null)
}
