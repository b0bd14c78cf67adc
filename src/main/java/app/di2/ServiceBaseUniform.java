package app.di2;

import components.Provider;
import generated.GeneratedComponent;
import ru.caldefen.google.presentation.service.ServiceInjector;

/**
 * Component combining a provider with service injection; it declares no members.
 */
abstract public class ServiceBaseUniform implements Provider,
    GeneratedComponent,
    ServiceInjector{
}
