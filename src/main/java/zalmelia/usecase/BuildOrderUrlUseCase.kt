/*
 * Builds an order URL by filling the configured format with the current API URL and then the order
 * id as a string, passed positionally in that order.
 */
package zalmelia.usecase

import app.config2.AppConfig
import app.domain.base.SyncUseCase
import app.environment.ServerEnvironmentSelector

class BuildOrderUrlUseCase(
    private val apiEndPointsProvider: ServerEnvironmentSelector,
) : SyncUseCase<BuildOrderUrlUseCase.Params, String>() {

    override fun run(parameters: Params): String {
        return String.format(
            AppConfig.instance.orderUrlFormat,
            apiEndPointsProvider.getApiUrl(), parameters.orderId.toString()
        )
    }

    data class Params(val orderId: Long)
}
