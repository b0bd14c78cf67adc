package app.di2;

import app.address.AddressMarker;
import app.address.AddressProvider;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component surface for address marking and providing; it adds no members.
 */
abstract public class BaseBravo implements GeneratedComponent, AddressMarker, AddressProvider {
}
