/*
 * Adapter that diffs items with IdentityDiffCallback and renders them only through the header
 * delegate.
 */
package app.ui.list

import app.adapter.ListAdapterBase
import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback

internal class HeaderAdapter : ListAdapterBase<Identifiable>(IdentityDiffCallback) {

	init {
		delegatesManager.addDelegate(createHeaderDelegate())
	}
}
