/*
 * Declares the single call through which the dependency graph fills a CartFragment's fields.
 */
package ru.caldefen.presentation.screen.cart;

public interface CartFragmentInjector {
    void injectCartFragment(CartFragment cartFragment);
}
