package ru.caldefen.presentation.view.seasontickets;

import app.deeplink.StringFormatter;

/**
 * Setter for the string formatter field of SubscribeBannerView.
 */
public final class SubscribeBannerViewInjector {

    public static void injectPresenter(SubscribeBannerView instance, StringFormatter stringHelper) {
        instance.stringHelper = stringHelper;
    }
}
