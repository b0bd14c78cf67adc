package app.di2;

import valrorio.ValroRioComponent;
import valrorio.ValroRioEntryPoint;
import injection.ComponentInjector;

/**
 * Combines the injector with the card congratulation component and its entry point.
 */
public abstract class ValroRioScreenBase implements ComponentInjector, ValroRioComponent, ValroRioEntryPoint {
}
