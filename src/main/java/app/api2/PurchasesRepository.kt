/*
 * Declares paged purchase retrieval with a nullable page, plus a Warning lookup by id.
 */
package app.api2

import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.order.Purchases

interface PurchasesRepository {

    suspend fun getPurchases(page: Int?): Purchases

    suspend fun getWarning(id: String): Warning
}
