package ru.caldefen.presentation.screen.splash

/**
 * What the splash view shows: the greeting under the logo.
 */
data class SplashModel(val currentGreeting: String)
