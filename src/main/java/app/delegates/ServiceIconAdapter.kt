/*
 * Adapter that diffs Identifiable lists with IdentityDiffCallback and renders service icons
 * through its single delegate.
 */
package app.delegates

import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class ServiceIconAdapter : AsyncListDifferDelegationAdapter<Identifiable>(IdentityDiffCallback) {

    init {
        delegatesManager.addDelegate(ServiceIconDelegates.createDelegate())
    }

}
