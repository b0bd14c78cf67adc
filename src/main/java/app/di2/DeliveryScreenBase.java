package app.di2;

import delivery.DeliveryComponent;
import delivery.DeliveryEntryPoint;
import injection.ComponentInjector;

/**
 * Combines the injector with the delivery component and its entry point.
 */
public abstract class DeliveryScreenBase implements ComponentInjector, DeliveryComponent, DeliveryEntryPoint {
}
