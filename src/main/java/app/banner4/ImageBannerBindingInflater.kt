/*
 * Inflates the restaurant banner row with attachToParent false, since the RecyclerView itself adds
 * the row view to the parent.
 */
package app.banner4

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.RestaurantBannerBinding

internal object ImageBannerBindingInflater : (LayoutInflater, ViewGroup) -> RestaurantBannerBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): RestaurantBannerBinding {
        return RestaurantBannerBinding.inflate(layoutInflater, root, false)
    }
}
