/*
 * Builds the delegate that draws RatingItemUiModel entries with the RateOrderRatingBinding layout
 * and forwards rating changes to a callback. RatingItemMatcher selects items by type, and
 * RatingItemBinder runs once per created view holder: it attaches the rating bar listener, then
 * registers a bind block that copies title, rating, subtitle and subtitle visibility from the
 * current item.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.rating

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import android.view.LayoutInflater
import android.widget.RatingBar
import androidx.core.view.isVisible
import app.binding.RateOrderRatingBinding
import ui.items.BaseItemUiModel
import ui.items.RatingItemUiModel

object RatingItemDelegates {

    @JvmStatic
    fun createDelegate(ratingChangedListener: (Int) -> Unit): AdapterDelegate<List<BaseItemUiModel>> =
        DslViewBindingListAdapterDelegate(
            { layoutInflater, root ->
                RateOrderRatingBinding.inflate(layoutInflater, root, false)
            },
            RatingItemMatcher(),
            RatingItemBinder(ratingChangedListener),
            { parent ->
                LayoutInflater.from(parent.context)
            }
        )

}

private class RatingItemBinder(
    private val ratingChangedListener: (Int) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<RatingItemUiModel, RateOrderRatingBinding>) -> Unit {

    override fun invoke(scope: AdapterDelegateViewBindingViewHolder<RatingItemUiModel, RateOrderRatingBinding>) {
        // Attached once per view holder rather than per bind, so the same listener serves every
        // item the holder later shows.
        scope.binding.ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            onRatingChanged(ratingChangedListener, ratingBar, rating, fromUser)
        }
        scope.bind {
            with(scope.binding) {
                tvTitle.text = scope.item.title
                // The stored whole-number rating becomes a Float for the RatingBar, so 4 shows as
                // 4.0 stars.
                ratingBar.rating = scope.item.rating.toFloat()
                tvSubtitle.text = scope.item.subtitle
                tvSubtitle.isVisible = scope.item.isSubtitleVisible
            }
        }
    }

    // Reports the selected rating as a whole number.
    private fun onRatingChanged(ratingChangedListener: (Int) -> Unit, ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // toInt truncates toward zero, so a half-step value of 3.5 is reported as 3.
        ratingChangedListener(rating.toInt())
    }

}

private class RatingItemMatcher() : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, list: List<Any>, position: Int): Boolean {
        return item is RatingItemUiModel
    }
}
