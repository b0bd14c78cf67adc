/*
 * Shows the greeting text from SplashModel and plays a fade-in on the greeting view. When the
 * fade-in ends, it emits GreetingAnimationEndEvent with the deep link and extras passed at
 * construction, keeping only string values. The binder maps that event to the store's
 * animation-end event.
 */
package ru.caldefen.presentation.screen.splash

import android.net.Uri
import android.view.animation.Animation

import app.binding.SplashBinding
import app.deeplink.SplashAnimator

import ui.binding.BaseMviView

class SplashView(
    private val binding: () -> SplashBinding,
    private val animationUtils: SplashAnimator,
    private val deepLink: Uri?,
    private val extrasData: Map<String, Any>
) : BaseMviView<SplashBinding, SplashModel, SplashEvent>(binding) {

    override fun renderModel(binding: SplashBinding, model: SplashModel) {
        binding.greeting.text = model.currentGreeting
    }

    /**
     * GreetingAnimationEndEvent is emitted only from onAnimationEnd, so a fade-in that never
     * finishes never sends it.
     */
    fun playAnimation() {
        val fadeIn = animationUtils.createFadeIn()
        fadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                // Extras with non-string values are dropped, so {"a" to "x", "b" to 5} is sent as
                // {"a" to "x"}.
                emitEvent(
                    SplashEvent.GreetingAnimationEndEvent(
                        deepLink = deepLink,
                        extrasData = stringExtras()
                    )
                )
            }

            override fun onAnimationRepeat(animation: Animation?) = Unit
            override fun onAnimationStart(animation: Animation?) = Unit
        })

        binding().greeting.startAnimation(fadeIn)
    }

    // Оставляем только строковые значения extras
    private fun stringExtras(): Map<String, String> =
        extrasData.filterValues { it is String }.mapValues { it.value as String }
}
