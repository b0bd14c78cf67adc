/*
 * Shows Identifiable items diffed with IdentityDiffCallback, with rows rendered by the single
 * delegate that imageDelegate() returns.
 */
package tutorial.sections

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback

class PrivilegeAdapter : AsyncListDifferDelegationAdapter<Identifiable>(
    IdentityDiffCallback
) {

    init {
        delegatesManager.addDelegate(
            imageDelegate()
        )
    }
}
