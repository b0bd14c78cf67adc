package app.di2;

import viewmodel.ViewModelFactoryHolder;
import generated.GeneratedComponent;
import components.Owner;

/**
 * Component for an owner and the view-model factory holder marker.
 */
abstract public class BaseVelvet implements Owner, ViewModelFactoryHolder.Marker, GeneratedComponent {
}
