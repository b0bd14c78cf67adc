/*
 * Inflates the video banner row with attachToParent false, because the RecyclerView adds the row
 * view to the parent itself.
 */
package app.banner4

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.VideoBannerBinding

internal object PlayBannerBindingInflater : (LayoutInflater, ViewGroup) -> VideoBannerBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): VideoBannerBinding {
        return VideoBannerBinding.inflate(layoutInflater, root, false)
    }
}
