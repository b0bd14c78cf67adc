/*
 * Fills a plain review card with author, date, rating and comment. The comment is cut to the given
 * mode's line count. Unlike the details card, it has no answer block, animation or listeners.
 */
package ru.caldefen.presentation.view.productrating

import android.content.Context
import android.util.AttributeSet
import app.binding.RatingItemBinding
import app.review.model.ReviewItemUiModel
import com.google.android.material.card.MaterialCardView
import ru.caldefen.presentation.view.layoutInflater

class ProductRatingItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr) {

  private val binding = RatingItemBinding.inflate(layoutInflater(), this)

  fun bind(
    data: ReviewItemUiModel,
    type: ProductRatingMode,
  ) {
    binding.tvName.text = data.user
    // A null date clears the previous text on a reused view.
    binding.tvDate.text = data.date

    binding.ratingBar.setRating(data.rating.toFloat())
    binding.tvComment.text = data.comment

    // COLAPSED cuts the comment to 3 lines, while EXPANDED effectively never cuts it.
    binding.tvComment.maxLines = type.maxLines
  }
}
