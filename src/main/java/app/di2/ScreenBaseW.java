package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import obravan.ui.ComponentProvider;

/**
 * Component surface for the promotion product dialog; the fragment reads its binder provider through ComponentProvider.
 */
abstract public class ScreenBaseW implements GeneratedComponent, ComponentProvider {
}
