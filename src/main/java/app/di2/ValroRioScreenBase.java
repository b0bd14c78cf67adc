/*
 * Merges GeneratedComponent with ValroRioComponent and ValroRioEntryPoint, and declares nothing of
 * its own.
 */
package app.di2;

import valrorio.ValroRioComponent;
import valrorio.ValroRioEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ValroRioScreenBase implements GeneratedComponent, ValroRioComponent, ValroRioEntryPoint {
}
