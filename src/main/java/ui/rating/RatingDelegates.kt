/*
 * Builds the adapter delegate that renders each ReviewItemUiModel in a list of Identifiable items.
 * It inflates a product review binding and binds the rating view in collapsed mode.
 */
package ui.rating

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import app.binding.SpecificProductReviewBinding
import app.list.diff.Identifiable
import app.review.model.ReviewItemUiModel
import delegates.viewbinding.ViewBindingAdapterDelegate as BindingAdapterDelegate
import ru.caldefen.presentation.view.productrating.ProductRatingMode

fun createRatingDelegate(): AdapterDelegate<List<Identifiable>> =
    BindingAdapterDelegate<ReviewItemUiModel, Identifiable, SpecificProductReviewBinding>(
        inflate = { layoutInflater, root ->
            SpecificProductReviewBinding.inflate(layoutInflater, root, false)
        },
        createDisplayableItem = { item, _, _ -> item is ReviewItemUiModel },
        setup = {
            onBind {
                binding.productRatingItem.bind(item, ProductRatingMode.COLAPSED)
            }
        },
        getLayoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )
