package ru.caldefen.presentation.view.productrating

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import app.binding.RatingDetailsItemBinding
import app.di2.AttrIds
import app.review.model.ReviewItemUiModel
import app.ui.getColorFromAttr
import com.google.android.material.card.MaterialCardView
import ru.caldefen.presentation.view.layoutInflater

/**
 * Review card whose answer block expands and collapses with a height animation and an arrow
 * rotation; each toggle is reported to listeners by the item id.
 */
class ProductRatingDetailsItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr) {

  private val binding = RatingDetailsItemBinding.inflate(layoutInflater(), this)

  /**
   * Full height of the answer text, captured on the first click; it stays 0 until then, so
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
      data.date?.let { dateText.text = it }
      ratingBar.setRating(data.rating.toFloat())
      commentText.text = data.comment
      commentText.maxLines = type.maxLines
      // A blank answer hides the whole block, while the answer text itself is hidden only when
      // collapsed or empty.
      answerBlock.visibility = if (data.answer.isBlank()) View.GONE else View.VISIBLE
      answerText.visibility = if (data.isCollapsed || data.answer.isEmpty()) View.GONE else View.VISIBLE
      // Restores the height a collapse animation left at 0, since the view may be rebound after
      // animating.
      if (answerText.visibility == View.VISIBLE && cachedHeight != 0) {
        answerText.layoutParams.height = cachedHeight
      }
      answerText.text = data.answer

      data.answerTitleRes?.let { answerTitleText.setText(it) }
      answerTitleText.setOnClickListener {
        // The height must be read before notifying, while the answer is still laid out at full
        // size.
        setCachedHeight(binding.answerText.measuredHeight)
        notifyShowAnswer(id)
      }

      arrow.setOnClickListener {
        setCachedHeight(binding.answerText.measuredHeight)
        notifyShowAnswer(id)
      }

      if (data.isNeedToAnimate) {
        if (data.isCollapsed) {
          answerText.visibility = View.VISIBLE
          // Made visible first so the collapse is seen shrinking from full height to 0.
          animateHeight(answerText, cachedHeight, 0, id)
          rotateArrow(data.fromDegrees, data.toDegrees)
        } else {
          animateHeight(answerText, 0, cachedHeight, id)
          rotateArrow(data.fromDegrees, data.toDegrees)
        }
      }
    }
  }

  // Only the first measured height is kept.
  private fun setCachedHeight(height: Int) {
    cachedHeight = if (cachedHeight != 0) cachedHeight else height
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
      // The end listener is added after start(); this still works because a ValueAnimator started
      // off the main thread's frame callback ends later, not synchronously.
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

    // Fades with height, e.g. 50 of 200 px gives alpha 0.25; heightTo of 0 divides by zero, and
    // float division then yields NaN or infinity rather than throwing.
    view.alpha = value.toFloat() / heightTo.toFloat()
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
      // Keeps the arrow at its end angle after the animation finishes.
      fillAfter = true
    }

    binding.arrow.startAnimation(rotateAnimation)
  }

  fun setOnAnimatedListener(listener: (String) -> Unit) {
    onAnimatedListener = listener
  }

  fun setOnShowAnswerListener(listener: (String) -> Unit) {
    onShowAnswerListener = listener
  }

}
