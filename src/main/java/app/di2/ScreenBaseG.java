package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.events.MenuComponent;
import app.events.MenuComponentProvider;

/**
 * Component surface for the menu screen and its binder provider.
 */
abstract public class ScreenBaseG implements GeneratedComponent, MenuComponent, MenuComponentProvider {
}
