package ru.caldefen.presentation.screen.splash

/**
 * Skip and Back labels from the store arrive here as Proceed and Stay.
 */
sealed class SplashEvent2 {
    object Proceed : SplashEvent2()
    object Stay : SplashEvent2()
}
