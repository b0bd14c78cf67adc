/*
 * Builds the delegate that renders review models as expanded product rating views; the rating view
 * raises answer-show and animation events with a String through the two callbacks.
 */
package ui.rating

import app.binding.ProductRatingItemBinding
import app.review.model.ReviewListItem as ReviewItem
import app.review.model.ReviewItemUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.caldefen.presentation.view.productrating.ProductRatingMode

internal fun createAnswerDelegate(
    onShowAnswerListener: (String) -> Unit,
    onAnimatedListener: (String) -> Unit,
): AdapterDelegate<List<ReviewItem>> {
    return adapterDelegateViewBinding<ReviewItemUiModel, ReviewItem, ProductRatingItemBinding>(
        AnswerBindingInflater,
        { item, _, _ -> item is ReviewItemUiModel },
        ParentInflaterProvider
    ) {

        // Set once per view holder rather than per bind, as these listeners don't depend on the
        // item.
        binding.productItem.setOnShowAnswerListener(onShowAnswerListener)
        binding.productItem.setOnAnimatedListener(onAnimatedListener)

        bind {
            binding.productItem.bind(item, ProductRatingMode.EXPANDED)
        }
    }
}
