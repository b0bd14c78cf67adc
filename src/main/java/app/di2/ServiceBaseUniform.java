/*
 * Abstract class combining the Hilt service component with GeneratedComponent and ServiceInjector;
 * it has no members of its own.
 */
package app.di2;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import ru.caldefen.google.presentation.service.ServiceInjector;

abstract public class ServiceBaseUniform implements ServiceComponent,
    GeneratedComponent,
    ServiceInjector{
}
