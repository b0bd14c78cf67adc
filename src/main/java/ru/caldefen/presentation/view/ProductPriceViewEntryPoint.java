/*
 * Hilt entry point through which ProductPriceViewBase injects a ProductPriceView.
 */
package ru.caldefen.presentation.view;

public interface ProductPriceViewEntryPoint {

    void injectProductPriceView(ProductPriceView instance);
}
