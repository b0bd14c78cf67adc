package app.store.sticker

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Provides a [LayoutInflater] for a given RecyclerView parent container,
 * using the parent's own context.
 **/
internal object InflaterProvider : (ViewGroup) -> LayoutInflater {
    /**
     * The parent's context carries its theme into the inflated item views.
     */
    override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
