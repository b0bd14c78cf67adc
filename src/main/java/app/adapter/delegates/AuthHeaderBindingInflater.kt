/*
 * Inflates the shimmer layout used by authStubDelegate. It passes the parent for layout params and
 * leaves attaching the view to RecyclerView.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ShimmerAuthLayoutBinding

internal object AuthHeaderBindingInflater : (LayoutInflater, ViewGroup) -> ShimmerAuthLayoutBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup) =
        ShimmerAuthLayoutBinding.inflate(layoutInflater, root, false)
}
