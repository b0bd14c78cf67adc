package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.inject.nonauthorized.NonAuthorizedComponent;
import app.inject.nonauthorized.NonAuthorizedDependencies;

/**
 * Component surface joining the screen's component and the entry point its fragment reads.
 */
abstract public class NonAuthorizedComponentBase implements GeneratedComponent, NonAuthorizedComponent, NonAuthorizedDependencies {
}
