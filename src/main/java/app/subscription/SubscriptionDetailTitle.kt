/*
 * Supplies the divider heading for the subscription detail section, reading the
 * subscription_detail_title resource text through StringFormatter on every invoke.
 */
package app.subscription

import app.deeplink.StringFormatter
import app.di2.ResourceIds
import app.subscription.ui.SubscriptionTextDividerUiModel

class SubscriptionDetailTitle(private val stringHelper: StringFormatter) : () -> SubscriptionTextDividerUiModel {

    override fun invoke() =
        SubscriptionTextDividerUiModel(stringHelper.getResourceString(ResourceIds.subscription_detail_title))
}
