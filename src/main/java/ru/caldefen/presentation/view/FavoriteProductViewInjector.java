/*
 * Static setters that put a MeasureFormatter, a StringFormatter and a PriceUtils into the matching
 * fields of a FavoriteProductView.
 */
package ru.caldefen.presentation.view;

import app.deeplink.PriceUtils;
import app.deeplink.StringFormatter;
import app.shop.utils.MeasureFormatter;

public final class FavoriteProductViewInjector {

    /**
     * Each call replaces the field's current value; nothing checks for null.
     */
    public static void injectFirstDependency(FavoriteProductView instance, MeasureFormatter measureTypeUtils){
        instance.measureTypeUtils = measureTypeUtils;
    }
    public static void injectSecondDependency(FavoriteProductView instance, StringFormatter stringHelper){
        instance.stringHelper = stringHelper;
    }

    public static void injectThirdDependency(FavoriteProductView instance, PriceUtils priceUtils){
        instance.priceUtils = priceUtils;
    }
}
