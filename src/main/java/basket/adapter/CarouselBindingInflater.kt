/*
 * Inflates the icon-block binding without attaching it, since RecyclerView attaches item views
 * itself. It holds no state, so one instance serves every holder.
 */
package basket.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BrineRaIconsOneBlockBinding

internal object CarouselBindingInflater : (LayoutInflater, ViewGroup) -> BrineRaIconsOneBlockBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): BrineRaIconsOneBlockBinding {
        return BrineRaIconsOneBlockBinding.inflate(layoutInflater, root, false)
    }
}
