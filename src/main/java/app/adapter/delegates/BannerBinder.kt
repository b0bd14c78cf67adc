/*
 * Inflates the video banner item binding for the banner delegate, passing false because
 * RecyclerView attaches item views itself.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemVideoBannerBinding

object BannerBinder : Function2<LayoutInflater, ViewGroup, ItemVideoBannerBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup): ItemVideoBannerBinding {
        return ItemVideoBannerBinding.inflate(p1, p2, false)
    }
}
