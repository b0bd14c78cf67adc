/*
 * Hilt entry point through which UnavailableProductViewBase injects an UnavailableProductViewNew.
 */
package ru.caldefen.presentation.view;

public interface UnavailableProductViewEntryPoint {

    void injectUnavailableProductView(UnavailableProductViewNew instance);
}
