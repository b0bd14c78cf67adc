package ru.caldefen.presentation.screen.splash

import android.net.Uri

/**
 * What the splash view reports: a dynamic link the activity was opened with, the end of the greeting
 * animation with the intent's deep link and extras, and the end of the logo animation.
 */
sealed class SplashEvent {
    data class DynamicLinkReceivedEvent(val uri: Uri?) : SplashEvent()

    data class GreetingAnimationEndEvent(
        val deepLink: Uri?,
        val extrasData: Map<String, String>,
    ) : SplashEvent()

    object AnimationCompletedEvent : SplashEvent()
}
