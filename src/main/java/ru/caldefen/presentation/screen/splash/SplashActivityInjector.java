package ru.caldefen.presentation.screen.splash;

import app.deeplink.SplashAnimator;
import app.bridge.UriPickerLauncher;
import state.StateProvider;
import di.Provider;

/**
 * Each method writes one field directly, so the fields must stay visible from this package.
 */
public final class SplashActivityInjector {

    public static void injectPresenter(SplashActivity instance, SplashAnimator splashAnimator) {
        instance.animationUtils = splashAnimator;
    }

    public static void injectNavigator(SplashActivity instance, UriPickerLauncher uriPickerLauncher) {
        instance.dynamicLinkResolver = uriPickerLauncher;
    }

    public static void injectSettings(SplashActivity instance, StateProvider stateProvider) {
        instance.navigatorHolder = stateProvider;
    }

    /**
     * A provider is stored rather than an instance, so the activity can obtain a controller later.
     */
    public static void injectLoader(SplashActivity instance, Provider<FavoritesController> favoritesControllerProvider) {
        instance.binderProvider = favoritesControllerProvider;
    }
}
