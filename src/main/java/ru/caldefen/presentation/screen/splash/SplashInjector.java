/*
 * Contract the activity component must implement; HiltSplashActivity.inject() casts its component
 * to it.
 */
package ru.caldefen.presentation.screen.splash;

public interface SplashInjector {
    void injectSplashActivity(SplashActivity activity);
}
