/*
 * Static setters storing a MeasureFormatter and a PriceUtils in ProductPriceView's fields, each
 * overwriting the previous value.
 */
package ru.caldefen.presentation.view;

import app.deeplink.PriceUtils;
import app.shop.utils.MeasureFormatter;

public final class ProductPriceViewInjector {

    public static void injectFirstDependency(ProductPriceView instance, MeasureFormatter measureTypeUtils){
        instance.measureTypeUtils = measureTypeUtils;
    }

    public static void injectSecondDependency(ProductPriceView instance, PriceUtils priceUtils){
        instance.priceUtils = priceUtils;
    }
}
