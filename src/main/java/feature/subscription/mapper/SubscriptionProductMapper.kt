/*
 * Copies a SubscriptionProduct's url and name into a SubscriptionProductUiModel; no other product
 * fields reach the UI model.
 */
package feature.subscription.mapper

import app.subscription.ui.SubscriptionProductUiModel
import app.functions.Mapper
import ru.caldefen.domain.model.subscription.SubscriptionProduct

internal class SubscriptionProductMapper : Mapper<SubscriptionProduct, SubscriptionProductUiModel> {
    override fun invoke(product: SubscriptionProduct): SubscriptionProductUiModel {
        return SubscriptionProductUiModel(
            url = product.url,
            name = product.name
        )
    }
}
