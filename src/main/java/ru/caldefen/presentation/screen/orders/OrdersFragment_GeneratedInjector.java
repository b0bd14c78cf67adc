package ru.caldefen.presentation.screen.orders;

/**
 * The component Hilt_OrdersFragment casts to before injecting the fragment.
 */
public interface OrdersFragment_GeneratedInjector {
  void injectOrdersFragment(OrdersFragment fragment);
}
