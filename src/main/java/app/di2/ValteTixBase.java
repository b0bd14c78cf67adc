package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.dalritra.injection.Component;
import app.dalritra.injection.BinderProvider;

/**
 * Component surface joining the screen's component and the entry point its fragment reads.
 */
abstract public class ValteTixBase implements GeneratedComponent, Component, BinderProvider {
}
