package app.di2;

import app.effect.SpecificOrderComponent;
import app.effect.SpecificOrderProvider;
import injection.ComponentInjector;

/**
 * Combines the injector with both order interfaces into one component type.
 */
public abstract class ForYouScreenBase implements ComponentInjector, SpecificOrderComponent, SpecificOrderProvider {
}
