/*
 * Hilt entry point through which FavoriteProductViewBase injects a FavoriteProductView.
 */
package ru.caldefen.presentation.view;

public interface FavoriteProductViewEntryPoint {

    void injectFavoriteProductView(FavoriteProductView instance);
}
