/*
 * Hilt entry point that GeneratedCardView uses to inject an ActivePromoView.
 */
package ru.caldefen.presentation.view;

public interface ActivePromoViewEntryPoint {

    void injectActivePromoView(ActivePromoView instance);
}
