package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import fastdelivery.dialog2.ComponentOwner;
import fastdelivery.dialog2.DialogComponent;

/**
 * Component surface for the fast delivery dialog, returned by its builder as DialogComponent; the fragment reads its binder provider through ComponentOwner.
 */
abstract public class FastDeliveryComponentBase implements GeneratedComponent, ComponentOwner, DialogComponent {
}
