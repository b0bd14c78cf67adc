/*
 * Joins GeneratedComponent, ShopsMarker and ShopsEffectsProvider into a single abstract type with
 * no members.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.shops.ShopsEffectsProvider;
import app.shops.ShopsMarker;

abstract public class ShopsBase implements GeneratedComponent, ShopsMarker, ShopsEffectsProvider {
}
