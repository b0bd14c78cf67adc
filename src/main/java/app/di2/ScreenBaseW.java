package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import obravan.ui.ComponentProvider;
import obravan.ui.DialogMarker;

/**
 * Component surface for the promotion product dialog, returned by its builder as DialogMarker; the fragment reads its binder provider through ComponentProvider.
 */
abstract public class ScreenBaseW implements GeneratedComponent, ComponentProvider, DialogMarker {
}
