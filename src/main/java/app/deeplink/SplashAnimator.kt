/*
 * Builds view animations for the splash screen and for collapsing or expanding a view's height.
 * createSplashAnimation and createFadeIn only build their animations and leave starting them to
 * the caller. collapse and expand start theirs at once and return the running animator. Offsets
 * are read from the views when the method is called, so the views must already be laid out.
 */
package app.deeplink

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import app.di2.Dimen

class SplashAnimator {

    fun createSplashAnimation(
        context: Context,
        parentView: View,
        logoView: View,
        nameView: View,
    ): AnimatorSet {
        val circleTransitionDuration = SPLASH_DEFAULT_ANIMATION_DURATION

        // The start offset puts the logo's center on the parent's center: with parent width 1080,
        // left 200 and logo size 300, the offset is -340 and translationX starts at 190, so the
        // logo spans 390 to 690.
        val flagViewOffsetFromCenter =
            logoView.left - parentView.width.toFloat() / 2
        val flagViewXTransition =
            ObjectAnimator
                .ofFloat(
                    logoView,
                    "translationX",
                    -(
                        flagViewOffsetFromCenter +
                            context.resources.getDimensionPixelSize(
                                Dimen.splash_default_logo_size,
                            ) / 2
                        ),
                    0f,
                ).apply {
                    duration = circleTransitionDuration
                }

        // The name starts with its left edge at the parent's center and slides back to its
        // laid-out place.
        val textViewXTransition =
            ObjectAnimator
                .ofFloat(
                    nameView,
                    "translationX",
                    parentView.width.toFloat() / 2 - nameView.left,
                    0f,
                ).apply { duration = circleTransitionDuration }

        // All four parts share the 1000 ms duration and play together, so the logo shrinks from
        // 2.5x while the name fades in.
        val flagViewScaleTransition = ValueAnimator.ofFloat(2.5f, 1f).apply {
            duration = circleTransitionDuration
            addUpdateListener {
                logoView.scaleX = it.animatedValue as Float
                logoView.scaleY = it.animatedValue as Float
            }
        }
        val textAlphaTransition = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = circleTransitionDuration
            addUpdateListener {
                nameView.alpha = it.animatedValue as Float
            }
        }

        return AnimatorSet().apply {
            playTogether(
                flagViewXTransition,
                flagViewScaleTransition,
                textViewXTransition,
                textAlphaTransition,
            )
        }
    }

    /**
     * fillAfter keeps the view fully opaque after the animation ends instead of reverting.
     */
    fun createFadeIn(): AlphaAnimation = AlphaAnimation(
        0f, 1f
    ).apply {
        duration = SPLASH_DEFAULT_ANIMATION_DURATION
        fillAfter = true
    }

    /**
     * Dividing by the starting height makes alpha fall with the height: from 200 to 0, alpha is
     * 0.5 at 100.
     */
    fun collapse(v: View, targetHeight: Int): ValueAnimator {
        return animate(
            v = v,
            durationMs = COLLAPSE_DURATION,
            targetHeight = targetHeight,
            alphaDivider = v.height,
        )
    }

    /**
     * Dividing by the target makes alpha rise to 1 as the height reaches it.
     */
    fun expand(v: View, targetHeight: Int): ValueAnimator {
        return animate(
            v = v,
            durationMs = EXPAND_DURATION,
            targetHeight = targetHeight,
        )
    }

    private fun animate(
        v: View,
        durationMs: Long,
        targetHeight: Int,
        alphaDivider: Int = targetHeight,
    ): ValueAnimator {
        val anim = ValueAnimator.ofInt(v.height, targetHeight)
            .apply {
                addUpdateListener { animation -> updateHeight(v, alphaDivider, animation) }
                interpolator = DecelerateInterpolator()
                duration = durationMs
            }
        anim.start()
        return anim
    }

    companion object {
        private const val SPLASH_DEFAULT_ANIMATION_DURATION = 1000L
        private const val COLLAPSE_DURATION = 250L
        private const val EXPAND_DURATION = 250L

        private fun updateHeight(v: View, alphaDivider: Int, animation: ValueAnimator) {
            val value = animation.animatedValue as Int
            v.alpha = value.toFloat() / alphaDivider
            // Update Height
            v.layoutParams.height = value
            v.requestLayout()
        }
    }
}
