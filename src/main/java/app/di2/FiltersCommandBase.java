package app.di2;

import filters.Command;
import filters.Provider;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component surface joining the screen's component and the entry point its fragment reads.
 */
abstract public class FiltersCommandBase implements GeneratedComponent, Command, Provider {
}
