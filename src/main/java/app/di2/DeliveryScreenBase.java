/*
 * Abstract type uniting GeneratedComponent, DeliveryComponent and DeliveryEntryPoint, and it
 * declares no members itself.
 */
package app.di2;

import delivery.DeliveryComponent;
import delivery.DeliveryEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class DeliveryScreenBase implements GeneratedComponent, DeliveryComponent, DeliveryEntryPoint {
}
