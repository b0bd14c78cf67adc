/*
 * Abstract Hilt component type combining PickupAction and HasPickupStore, nothing added.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.pickup.HasPickupStore;
import app.pickup.PickupAction;

abstract public class PickupBase implements GeneratedComponent, PickupAction, HasPickupStore {
}
