/*
 * Static setters, each writing one given dependency straight into one field of a SplashActivity
 * instance with no checks, so a null argument is stored as null.
 */
package ru.caldefen.presentation.screen.splash;

import app.deeplink.SplashAnimator;
import app.bridge.UriPickerLauncher;
import com.github.terrakok.cicerone.NavigatorHolder;
import javax.inject.Provider;

public final class SplashActivityInjector {

    public static void injectPresenter(SplashActivity instance, SplashAnimator splashAnimator) {
        // Stores the SplashAnimator in the animationUtils field.
        instance.animationUtils = splashAnimator;
    }

    public static void injectNavigator(SplashActivity instance, UriPickerLauncher uriPickerLauncher) {
        // Stores the UriPickerLauncher in dynamicLinkResolver.
        instance.dynamicLinkResolver = uriPickerLauncher;
    }

    public static void injectSettings(SplashActivity instance, NavigatorHolder navigatorHolder) {
        // Stores the NavigatorHolder in navigatorHolder.
        instance.navigatorHolder = navigatorHolder;
    }

    /**
     * A provider is stored rather than an instance, so the activity can obtain a binder later.
     */
    public static void injectLoader(SplashActivity instance, Provider<SplashBinder> binderProvider) {
        instance.binderProvider = binderProvider;
    }
}
