/*
 * Creates the icon block view binding for a new row.
 */
package basket.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.IconsOneBlockBinding

internal object BindingInflater : (LayoutInflater, ViewGroup) -> IconsOneBlockBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): IconsOneBlockBinding {
        // False leaves attaching the view to the RecyclerView.
        return IconsOneBlockBinding.inflate(inflater, parent, false)
    }
}
