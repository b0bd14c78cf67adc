package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import fastdelivery.dialog2.ComponentOwner;

/**
 * Component surface for the fast delivery dialog; the fragment reads its binder provider through ComponentOwner.
 */
abstract public class FastDeliveryComponentBase implements GeneratedComponent, ComponentOwner {
}
