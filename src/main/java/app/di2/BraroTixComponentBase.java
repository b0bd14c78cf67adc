/*
 * Abstract Hilt component type joining BraroTixComponent and BraroTixDependencies; it declares
 * nothing itself.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import ralbera.BraroTixComponent;
import ralbera.BraroTixDependencies;

abstract public class BraroTixComponentBase implements GeneratedComponent, BraroTixComponent, BraroTixDependencies {
}
