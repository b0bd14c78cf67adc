/*
 * Inflates the video product row without attaching it; RecyclerView adds the view later and uses
 * the parent for layout params.
 */
package app.galberen.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BrineRaVideoBinding

internal object ProductInflater : Function2<LayoutInflater, ViewGroup, BrineRaVideoBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): BrineRaVideoBinding = BrineRaVideoBinding.inflate(layoutInflater, root, false)
}
