/*
 * List adapter that diffs each new item list off the main thread with IdentityDiffCallback and
 * renders condition rows.
 */
package app.subscriptions

import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class SubscriptionAdapter : AsyncListDifferDelegationAdapter<Identifiable>(IdentityDiffCallback) {

    /**
     * Only the condition delegate is registered here, so no other item type has a delegate in this
     * adapter.
     */
    init {
        delegatesManager.addDelegate(
            createConditionDelegate()
        )
    }

}
