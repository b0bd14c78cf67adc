package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import valtevex.BrabeNixComponent;
import valtevex.BinderProvider;

/**
 * Component surface for the fast-payment redirect screen and its binder provider.
 */
abstract public class BrabeNixSubcomponent implements GeneratedComponent, BrabeNixComponent, BinderProvider {
}
