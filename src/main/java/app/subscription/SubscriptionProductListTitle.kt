/*
 * Produces the text divider heading the subscription product list; each call looks up
 * subscription_product_list_title again through StringFormatter, nothing is cached.
 */
package app.subscription

import app.deeplink.StringFormatter
import app.di2.ResourceIds
import app.subscription.ui.SubscriptionTextDividerUiModel

class SubscriptionProductListTitle(private val stringHelper: StringFormatter) : () -> SubscriptionTextDividerUiModel {

    override fun invoke() =
        SubscriptionTextDividerUiModel(stringHelper.getResourceString(ResourceIds.subscription_product_list_title))
}
