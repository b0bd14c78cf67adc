package app.rating

import android.view.LayoutInflater
import android.widget.RatingBar
import androidx.core.view.isVisible
import app.binding.RateOrderRatingBinding
import ui.items.BaseItemUiModel
import ui.items.RatingItemUiModel
import ua.ppxfxbqfkf_2
import va.iobyxmoadg_2
import va.zoijcleaow_2

object RatingItemDelegates {

    @JvmStatic
    fun createDelegate(ratingChangedListener: (Int) -> Unit): ppxfxbqfkf_2<List<BaseItemUiModel>> =
        zoijcleaow_2(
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
) : (iobyxmoadg_2<RatingItemUiModel, RateOrderRatingBinding>) -> Unit {

    override fun invoke(scope: iobyxmoadg_2<RatingItemUiModel, RateOrderRatingBinding>) {
        // The listener is set outside the bind block, so it stays in place while the bar is
        // updated and programmatic changes reach it too.
        scope.wypolnanlu().rbRatingApp.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            onRatingChanged(ratingChangedListener, ratingBar, rating, fromUser)
        }
        scope.dsvhmnatus {
            with(scope.wypolnanlu()) {
                tvTitle.text = scope.kegysxyocb().title
                // Assigning rating fires the change listener with fromUser false, and that value
                // is still reported.
                rbRatingApp.rating = scope.kegysxyocb().rating
                tvSubtitle.text = scope.kegysxyocb().subtitle
                tvSubtitle.isVisible = scope.kegysxyocb().isSubtitleVisible
            }
        }
    }

    // Reports the selected rating as a whole number.
    private fun onRatingChanged(ratingChangedListener: (Int) -> Unit, ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // Any fraction is dropped, so 3.5 reports 3; the bar and the fromUser flag are not used.
        ratingChangedListener(rating.toInt())
    }

}

private class RatingItemMatcher() : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, list: List<Any>, position: Int): Boolean {
        // Only RatingItemUiModel items take this layout, wherever they sit in the list.
        return item is RatingItemUiModel
    }
}
