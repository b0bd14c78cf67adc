/*
 * Abstract Hilt component type combining FiltersScreen and FiltersStateHolder, adding no members.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.filters.FiltersScreen;
import app.filters.FiltersStateHolder;

abstract public class FiltersScreenBase implements GeneratedComponent, FiltersScreen, FiltersStateHolder {
}
