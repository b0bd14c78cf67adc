/*
 * Inflates the stub panel binding for the placeholder delegate, passing false so that the
 * RecyclerView, not inflate, attaches the view to the parent.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ShimmerButtonsPanelBinding

internal object CardBindingFactory : (LayoutInflater, ViewGroup) -> ShimmerButtonsPanelBinding {

    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ShimmerButtonsPanelBinding =
        ShimmerButtonsPanelBinding.inflate(layoutInflater, root, false)
}
