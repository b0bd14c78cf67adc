package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.brarotix.create.CreateBraroTixFeature;
import store.StoreEntryPoint;

/**
 * Combines the injector with the store entry point and purchase-list creation.
 */
public abstract class StoreScreenBase implements GeneratedComponent, StoreEntryPoint, CreateBraroTixFeature {
}
