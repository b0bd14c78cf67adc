/*
 * Builds an order's URL without suspending by filling AppConfig's order URL format with the
 * current API base URL and the order id.
 */
package app.order

import app.config2.AppConfig
import app.domain.base.SyncUseCase
import app.environment.ServerEnvironmentSelector

class OrderUrlUseCase(
    private val apiEndPointsProvider: ServerEnvironmentSelector
) : SyncUseCase<OrderUrlUseCase.Params, String>() {

    override fun run(parameters: Params): String {
        return formatOrderUrl(parameters.orderId)
    }

    private fun formatOrderUrl(orderId: String): String {
        // Format arguments go in this order: API URL first, then order id.
        return String.format(AppConfig.instance.orderUrlFormat, apiEndPointsProvider.getApiUrl(), orderId)
    }

    data class Params(val orderId: String)
}
