/*
 * Hilt component contract that PurchaseProductViewBase uses to inject a constructed
 * PurchaseProductView.
 */
package ru.caldefen.presentation.view.product;

public interface PurchaseProductViewComponent {
  void injectPurchaseProductView(PurchaseProductView instance);
}
