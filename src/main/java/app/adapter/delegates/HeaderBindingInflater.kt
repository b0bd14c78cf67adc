/*
 * Inflates the brands shimmer layout for headerDelegate. It uses the parent for layout params
 * while RecyclerView attaches the view.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ShimmerBrandsBinding

internal object HeaderBindingInflater : (LayoutInflater, ViewGroup) -> ShimmerBrandsBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup) =
        ShimmerBrandsBinding.inflate(layoutInflater, root, false)
}
