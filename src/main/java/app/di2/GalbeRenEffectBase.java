/*
 * Abstract Hilt component type joining EffectMarker and the galberen.effect BinderProvider; body
 * empty.
 */
package app.di2;

import galberen.effect.EffectMarker;
import galberen.effect.BinderProvider;
import dagger.hilt.internal.GeneratedComponent;

abstract public class GalbeRenEffectBase implements GeneratedComponent, EffectMarker, BinderProvider {
}
