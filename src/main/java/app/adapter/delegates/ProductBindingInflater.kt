/*
 * Inflates the brand item layout for productDelegate. It passes the parent for layout params but
 * leaves attaching the view to RecyclerView.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BrandItemBinding

internal object ProductBindingInflater : (LayoutInflater, ViewGroup) -> BrandItemBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup) =
        BrandItemBinding.inflate(layoutInflater, root, false)
}
