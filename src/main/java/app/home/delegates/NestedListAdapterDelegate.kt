/*
 * A RecyclerView adapter that diffs Identifiable lists through IdentityDiffCallback and draws only
 * category items, passing their button clicks to the given callback.
 */
package app.home.delegates

import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import subscription2.PromoType
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

internal class NestedListAdapterDelegate(actionClicked: (PromoType) -> Unit) :
  AsyncListDifferDelegationAdapter<Identifiable>(IdentityDiffCallback) {

  init {
    delegatesManager.addDelegate(createCategoryItemDelegate(actionClicked))
  }
}
