/*
 * Adapter that diffs Identifiable lists with IdentityDiffCallback and shows shop items through its
 * one registered delegate.
 */
package app.delegates

import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class ItemInfoAdapter : AsyncListDifferDelegationAdapter<Identifiable>(IdentityDiffCallback) {

    init {
        delegatesManager.addDelegate(ItemInfoDelegates.createDelegate())
    }

}
