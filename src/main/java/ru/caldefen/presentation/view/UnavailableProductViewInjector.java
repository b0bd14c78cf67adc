package ru.caldefen.presentation.view;

import app.deeplink.PriceTextFormatter;

/**
 * Assigns the single formatter dependency of UnavailableProductViewNew.
 */
public final class UnavailableProductViewInjector {

    public static void injectFirstDependency(UnavailableProductViewNew instance, PriceTextFormatter stringHelper){
        instance.stringHelper = stringHelper;
    }
}
