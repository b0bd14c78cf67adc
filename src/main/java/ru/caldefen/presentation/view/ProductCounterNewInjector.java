package ru.caldefen.presentation.view;

import app.deeplink.PriceTextFormatter;

/**
 * Assigns the formatter into ProductCounterNew.
 */
public final class ProductCounterNewInjector {

    public static void injectFirstDependency(ProductCounterNew instance, PriceTextFormatter stringHelper){
        instance.stringHelper = stringHelper;
    }
}
