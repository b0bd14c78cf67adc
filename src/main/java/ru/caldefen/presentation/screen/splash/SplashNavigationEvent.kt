/*
 * Signals SplashBinder publishes: Proceed for the store's Skip, Stay for Back.
 */
package ru.caldefen.presentation.screen.splash

sealed class SplashNavigationEvent {
    object Proceed : SplashNavigationEvent()
    object Stay : SplashNavigationEvent()
}
