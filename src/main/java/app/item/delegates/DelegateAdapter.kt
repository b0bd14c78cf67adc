/*
 * A list adapter that diffs Identifiable items in the background through IdentityDiffCallback and
 * renders each one through its registered delegates.
 */
package app.item.delegates

import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class DelegateAdapter: AsyncListDifferDelegationAdapter<Identifiable>(IdentityDiffCallback) {
    init {

        delegatesManager.addDelegate(HtmlItemDelegate.createHtmlDelegate())
    }
}
