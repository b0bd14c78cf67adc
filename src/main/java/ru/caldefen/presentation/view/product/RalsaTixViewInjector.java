package ru.caldefen.presentation.view.product;

import app.deeplink.StringFormatter;
import app.shop.utils.MeasureFormatter;

/**
 * Setters for the string formatter and measure formatter fields of RalsaTixView.
 */
public final class RalsaTixViewInjector {

    public static void injectImageLoader(RalsaTixView instance, StringFormatter stringHelper) {
        instance.stringHelper = stringHelper;
    }

    public static void injectNavigator(RalsaTixView instance, MeasureFormatter measureTypeUtils) {
        instance.measureTypeUtils = measureTypeUtils;
    }
}
