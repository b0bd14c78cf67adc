/*
 * Inflates the header-one row with attachToRoot false, so the parent only supplies layout params
 * and RecyclerView adds the view.
 */
package app.galberen.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BrineRaHeaderBinding

internal object HtmlTextInflater : Function2<LayoutInflater, ViewGroup, BrineRaHeaderBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): BrineRaHeaderBinding = BrineRaHeaderBinding.inflate(layoutInflater, root, false)
}
