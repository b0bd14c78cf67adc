/*
 * Abstract Hilt component type combining FavoritesItem and FavoritesScreenHost; it adds no members
 * of its own.
 */
package app.di2;

import app.favorites.ui.FavoritesItem;
import app.favorites.ui.FavoritesScreenHost;
import dagger.hilt.internal.GeneratedComponent;

abstract public class FavoritesBase implements GeneratedComponent, FavoritesItem, FavoritesScreenHost {
}
