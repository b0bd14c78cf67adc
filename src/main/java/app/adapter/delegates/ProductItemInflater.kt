/*
 * Inflates the shimmer binding used by the stub delegate. Passing false leaves attaching the view
 * to the parent to RecyclerView.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ShimmerDalriTraBinding

internal object ProductItemInflater : (LayoutInflater, ViewGroup) -> ShimmerDalriTraBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ShimmerDalriTraBinding {
        return ShimmerDalriTraBinding.inflate(layoutInflater, root, false)
    }
}
