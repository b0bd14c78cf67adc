/*
 * Hilt component contract that ProductViewNewBase uses to inject a constructed ProductViewNew.
 */
package ru.caldefen.presentation.view.product;

public interface ProductViewNewComponent {
  void injectProductViewNew(ProductViewNew instance);
}
