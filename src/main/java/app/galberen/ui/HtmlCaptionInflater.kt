/*
 * Inflates the header-two row with attachToRoot false, so RecyclerView attaches the view itself
 * and the parent only supplies layout params.
 */
package app.galberen.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BrineRaHeaderTwoBinding

internal object HtmlCaptionInflater : Function2<LayoutInflater, ViewGroup, BrineRaHeaderTwoBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): BrineRaHeaderTwoBinding = BrineRaHeaderTwoBinding.inflate(layoutInflater, root, false)
}
