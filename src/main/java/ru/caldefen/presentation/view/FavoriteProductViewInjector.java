package ru.caldefen.presentation.view;

import app.deeplink.PriceCalculator;
import app.deeplink.PriceTextFormatter;
import app.shop.utils.MeasureFormatter;

/**
 * Field setters for FavoriteProductView. Each one overwrites whatever the field held before.
 */
public final class FavoriteProductViewInjector {

    public static void injectFirstDependency(FavoriteProductView instance, MeasureFormatter measureTypeUtils){
        instance.measureTypeUtils = measureTypeUtils;
    }
    public static void injectSecondDependency(FavoriteProductView instance, PriceTextFormatter stringHelper){
        instance.stringHelper = stringHelper;
    }

    public static void injectThirdDependency(FavoriteProductView instance, PriceCalculator priceUtils){
        instance.priceUtils = priceUtils;
    }
}
