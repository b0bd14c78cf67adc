/*
 * Shows one review in a card with an answer block that expands and collapses with an animation. A
 * click on the answer title or the arrow measures the answer's full height and stores it in
 * cachedHeight. It then sends the item id to the show-answer listener. The view does not toggle
 * itself. A later bind with isNeedToAnimate set animates the answer between 0 and that stored
 * height and rotates the arrow. When the height animation ends, the animated listener receives the
 * id.
 */
package ru.caldefen.presentation.view.productrating

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import app.binding.RatingDetailsItemBinding
import app.di2.AttrIds
import app.review.model.ReviewItemUiModel
import app.ui.getColorFromAttr
import com.google.android.material.card.MaterialCardView
import ru.caldefen.presentation.view.layoutInflater

class ProductRatingDetailsItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr) {

  /**
   * Inflates the layout with this card as its parent, so the bound views live inside the card.
   */
  private val binding = RatingDetailsItemBinding.inflate(layoutInflater(), this)

  /**
   * Full height of the answer text, captured on each click; it stays 0 until the first, so
   * animating before any click runs between 0 and 0.
   */
  private var cachedHeight = 0

  private var onShowAnswerListener: ((String) -> Unit)? = null
  private var onAnimatedListener: ((String) -> Unit)? = null

  init {
    setCardBackgroundColor(context.getColorFromAttr(AttrIds.colorSurface))
    cardElevation = 0f
  }

  fun bind(
    data: ReviewItemUiModel,
    type: ProductRatingMode,
  ) {
    val id = data.itemId
    with(binding) {
      nameText.text = data.user
      dateText.text = data.date
      ratingBar.setRating(data.rating.toFloat())
      commentText.text = data.comment
      commentText.maxLines = type.maxLines
      // The whole block hides only for a blank answer. The text also hides while collapsed or when
      // the answer is empty.
      answerBlock.visibility = if (data.answer.isBlank()) View.GONE else View.VISIBLE
      answerText.visibility = if (data.isCollapsed || data.answer.isEmpty()) View.GONE else View.VISIBLE
      // An earlier animation leaves a fixed pixel height in layoutParams. Once a height has been
      // measured, going back to WRAP_CONTENT lets a visible answer size itself again.
      if (answerText.visibility == View.VISIBLE && cachedHeight != 0) {
        answerText.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
      }
      answerText.text = data.answer

      // Without a resource id, the title keeps whatever text it already had.
      data.answerTitleRes?.let { answerTitleText.setText(it) }
      answerTitleText.setOnClickListener {
        // The height must be read before notifying, so the rebind animates to the full size.
        setCachedHeight(measureAnswerHeight())
        notifyShowAnswer(id)
      }

      // The arrow does the same as the title, so either one requests the toggle.
      arrow.setOnClickListener {
        setCachedHeight(measureAnswerHeight())
        notifyShowAnswer(id)
      }

      if (data.isNeedToAnimate) {
        if (data.isCollapsed) {
          // The collapse has to stay visible while it shrinks, because the line above hid it. For
          // example, with cachedHeight 200 it goes from 200 to 0 px and ends still VISIBLE but
          // with 0 height.
          answerText.visibility = View.VISIBLE
          animateHeight(answerText, cachedHeight, 0, id)
          rotateArrow(data.fromDegrees, data.toDegrees)
        } else {
          // Expanding starts from 0 and grows to the height measured on the click. The text is
          // already visible from the earlier visibility step.
          animateHeight(answerText, 0, cachedHeight, id)
          rotateArrow(data.fromDegrees, data.toDegrees)
        }
      }
    }
  }

  // The latest measured height is kept.
  private fun setCachedHeight(height: Int) {
    cachedHeight = height
  }

  /**
   * Uses the laid-out width, or before layout the parent's inner width minus the horizontal
   * margins. For example, 400 − 16 − 16 − 8 − 8 gives 352. An UNSPECIFIED height gives the full
   * wrapped text height for that width.
   */
  private fun measureAnswerHeight(): Int {
    val answer = binding.answerText
    val parent = answer.parent as View
    val margins = (answer.layoutParams as? ViewGroup.MarginLayoutParams)
      ?.let { it.leftMargin + it.rightMargin } ?: 0
    val width = if (answer.width > 0) answer.width
    else parent.width - parent.paddingLeft - parent.paddingRight - margins
    answer.measure(
      View.MeasureSpec.makeMeasureSpec(width.coerceAtLeast(0), View.MeasureSpec.EXACTLY),
      View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
    )
    return answer.measuredHeight
  }

  private fun notifyShowAnswer(id: String) {
    onShowAnswerListener?.invoke(id)
  }

  private fun animateHeight(
    view: View,
    heightFrom: Int,
    heightTo: Int,
    id: String,
  ) {
    ValueAnimator.ofInt(heightFrom, heightTo).apply {
      addUpdateListener { applyAnimatedHeight(view, heightTo, it) }
      interpolator = DecelerateInterpolator()
      duration = 250
      start()
      // The end listener reports the id only on a normal end. A cancelled run reports nothing.
      addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {}

        override fun onAnimationEnd(animator: Animator) {
          onAnimatedListener?.invoke(id)
        }

        override fun onAnimationCancel(animator: Animator) {}

        override fun onAnimationRepeat(animator: Animator) {}
      })
    }
  }

  private fun applyAnimatedHeight(
    view: View,
    heightTo: Int,
    animator: ValueAnimator,
  ) {
    val value = animator.animatedValue as Int

    // Fades with height, e.g. 50 of 200 px gives alpha 0.25; with heightTo of 0 it fades by the
    // remaining fraction instead.
    view.alpha = if (heightTo != 0) value.toFloat() / heightTo.toFloat() else 1f - animator.animatedFraction
    // Writing straight into layoutParams needs requestLayout on every frame, so the parent lays
    // out the new height.
    view.layoutParams.height = value
    view.requestLayout()
  }

  private fun rotateArrow(fromDegree: Float, toDegree: Float) {
    val rotateAnimation = RotateAnimation(
      fromDegree,
      toDegree,
      Animation.RELATIVE_TO_SELF,
      0.5f,
      Animation.RELATIVE_TO_SELF,
      0.5f
    )
    with(rotateAnimation) {
      duration = 250
      // RotateAnimation does not change the view's rotation property. fillAfter keeps the arrow
      // drawn at toDegree after the animation.
      fillAfter = true
    }

    binding.arrow.startAnimation(rotateAnimation)
  }

  /**
   * Keeps a single listener, and each call replaces the previous one.
   */
  fun setOnAnimatedListener(listener: (String) -> Unit) {
    onAnimatedListener = listener
  }

  fun setOnShowAnswerListener(listener: (String) -> Unit) {
    onShowAnswerListener = listener
  }

}
