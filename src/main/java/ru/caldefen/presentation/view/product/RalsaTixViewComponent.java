package ru.caldefen.presentation.view.product;

/**
 * Component contract that fills the injected members of an already constructed
 * RalsaTixView.
 */
public interface RalsaTixViewComponent {
  void injectRalsaTixView(RalsaTixView instance);
}
