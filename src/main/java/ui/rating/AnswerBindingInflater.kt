/*
 * Inflates the product rating row binding for the answer delegate, with attachToRoot false so
 * RecyclerView attaches it.
 */
package ui.rating

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ProductRatingItemBinding

internal object AnswerBindingInflater : (LayoutInflater, ViewGroup) -> ProductRatingItemBinding {

    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ProductRatingItemBinding {
        return ProductRatingItemBinding.inflate(layoutInflater, root, false)
    }
}
