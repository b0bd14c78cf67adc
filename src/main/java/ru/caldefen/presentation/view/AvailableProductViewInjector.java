/*
 * Static setters that each store one dependency in a field of an AvailableProductViewNew: a
 * MeasureFormatter, a StringFormatter and a PriceUtils.
 */
package ru.caldefen.presentation.view;

import app.deeplink.PriceUtils;
import app.deeplink.StringFormatter;
import app.shop.utils.MeasureFormatter;

public final class AvailableProductViewInjector {

    /**
     * Each setter overwrites the field unconditionally, with no null check.
     */
    public static void injectFirstDependency(AvailableProductViewNew instance, MeasureFormatter measureTypeUtils){
        instance.measureTypeUtils = measureTypeUtils;
    }
    public static void injectSecondDependency(AvailableProductViewNew instance, StringFormatter stringHelper){
        instance.stringHelper = stringHelper;
    }
    public static void injectThirdDependency(AvailableProductViewNew instance, PriceUtils priceUtils){
        instance.priceUtils = priceUtils;
    }
}
