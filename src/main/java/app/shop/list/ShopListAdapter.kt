/*
 * List adapter for Identifiable items that registers only the shop dialog row delegate and diffs
 * with IdentityDiffCallback.
 */
package app.shop.list

import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import app.adapter.ListAdapterBase

class ShopListAdapter : ListAdapterBase<Identifiable>(IdentityDiffCallback) {
    init {
        delegatesManager.addDelegate(createDelegate())
    }
}
