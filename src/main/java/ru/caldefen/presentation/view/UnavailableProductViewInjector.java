/*
 * Static setter that stores a StringFormatter in UnavailableProductViewNew, overwriting any
 * earlier value.
 */
package ru.caldefen.presentation.view;

import app.deeplink.StringFormatter;

public final class UnavailableProductViewInjector {

    public static void injectFirstDependency(UnavailableProductViewNew instance, StringFormatter stringHelper){
        instance.stringHelper = stringHelper;
    }
}
