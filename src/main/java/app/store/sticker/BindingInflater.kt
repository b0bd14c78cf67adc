package app.store.sticker

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.RecommendationProductBinding

/**
 * Inflates the generated [RecommendationProductBinding].
 * Creates a new ViewBinding instance for a product item when the adapter delegate
 * requests a new view holder.
 **/
internal object BindingInflater : (LayoutInflater, ViewGroup) -> RecommendationProductBinding {
    /**
     * Passing false leaves attachment to RecyclerView, which adds and removes holder views itself.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        RecommendationProductBinding.inflate(inflater, parent, false)
}
