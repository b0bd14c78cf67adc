package ru.caldefen.presentation.dialog.ads.velritra;

/**
 * Implemented by the Hilt component that injects the product-of-the-day popup.
 */
public interface PrileRelDialogFragment_GeneratedInjector {
  void showPrileRel(PrileRelDialogFragment fragment);
}
