/*
 * Static setter that stores a StringFormatter in ProductCounterNew, replacing any earlier value.
 */
package ru.caldefen.presentation.view;

import app.deeplink.StringFormatter;

public final class ProductCounterNewInjector {

    public static void injectFirstDependency(ProductCounterNew instance, StringFormatter stringHelper){
        instance.stringHelper = stringHelper;
    }
}
