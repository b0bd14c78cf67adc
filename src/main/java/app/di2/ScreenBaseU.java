package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.state.ProfileScreenDestination;
import app.state.ComponentProvider;

/**
 * Component surface for the profile screen and its binder provider.
 */
abstract public class ScreenBaseU implements GeneratedComponent, ProfileScreenDestination, ComponentProvider {
}
