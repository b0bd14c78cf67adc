/*
 * Groups categories with a title, a description and a change-permission flag.
 */
package subscription2

import ru.caldefen.domain.model.subscription.SubscriptionCategory

data class SubscriptionCategories(
    val title: String,
    val description: String,
    val isCanChange: Boolean,
    val categories: List<SubscriptionCategory>
)
