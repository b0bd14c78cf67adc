/*
 * Hilt entry point through which AvailableProductViewBase injects an AvailableProductViewNew.
 */
package ru.caldefen.presentation.view;

public interface AvailableProductViewEntryPoint {

    void injectAvailableProductView(AvailableProductViewNew instance);
}
