/*
 * Creates the catalog row binding for the item delegate from an inflater and parent.
 */
package app.itemlist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.TelterenItemBinding

internal object ItemBindingInflater :
    (LayoutInflater, ViewGroup) -> TelterenItemBinding {

    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): TelterenItemBinding {
        // false leaves attaching the row to RecyclerView.
        return TelterenItemBinding.inflate(layoutInflater, root, false)
    }
}
