/*
 * Hilt entry point through which ProductCounterNewBase injects a ProductCounterNew.
 */
package ru.caldefen.presentation.view;

public interface ProductCounterNewEntryPoint {

    void injectProductCounterNew(ProductCounterNew instance);
}
