package app.ui.list

import app.list.adapter.ListAdapterBase
import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback

internal class HeaderAdapter : ListAdapterBase<Identifiable>(IdentityDiffCallback.instance) {

	init {
		// Only cart items match the single delegate registered here.
		delegatesManager.addDelegate(createHeaderDelegate())
	}
}
