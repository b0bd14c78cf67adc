/*
 * Builds a single RecyclerView adapter that shows several kinds of subscription rows from one list
 * of Identifiable items. It registers a fixed set of row delegates once in init, and
 * AsyncListDifferDelegationAdapter diffs each new list off the main thread with
 * IdentityDiffCallback. The two click lambdas from the caller go to the link and nested-list
 * delegates.
 */
package app.subscription2

import tutorial.sections.createDelegate as createPrivilegeBlockDelegate
import app.home.delegates.createNestedListDelegate
import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import app.subscription.ui.SubscriptionDescriptionUiModel
import app.subscriptions.createSubscriptionDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import subscription2.PromoType

class SubscriptionAdapter(
    onDetailClick: (String) -> Unit,
    onActionClick: (PromoType) -> Unit
) : AsyncListDifferDelegationAdapter<Identifiable>(
    IdentityDiffCallback
) {
    init {
        // The delegates manager gives view types in the order delegates are added, and each item
        // goes to a delegate that accepts its type.
        delegatesManager.addDelegate(subscriptionDelegate())
            .addDelegate(createCardDelegate())
            .addDelegate(createSubscriptionDelegate())
            .addDelegate(createTitleDelegate())
            .addDelegate(conditionDelegate())
            .addDelegate(createLinkDelegate { position ->
                val model = items[position] as SubscriptionDescriptionUiModel
                onDetailClick(model.descriptionUrl)
            })
            .addDelegate(createPrivilegeBlockDelegate())
            .addDelegate(createNestedListDelegate(onActionClick))
    }
}
