/*
 * Inflates the shimmer placeholder binding for the stub delegate, passing false because
 * RecyclerView adds item views to the parent itself.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ShimmerVideoBannersBinding

object PlaceholderBinder : Function2<LayoutInflater, ViewGroup, ShimmerVideoBannersBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup): ShimmerVideoBannersBinding {
        return ShimmerVideoBannersBinding.inflate(p1, p2, false)
    }
}
