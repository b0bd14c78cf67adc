/*
 * Hilt component contract that ProductViewGridNewBase uses to inject a constructed
 * ProductViewGridNew.
 */
package ru.caldefen.presentation.view.product;

public interface ProductViewGridNewComponent {
  void injectProductViewGridNew(ProductViewGridNew instance);
}
