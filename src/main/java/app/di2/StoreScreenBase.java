package app.di2;

import injection.ComponentInjector;
import app.brarotix.create.CreateBraroTixFeature;
import store.StoreEntryPoint;

/**
 * Combines the injector with the store entry point and purchase-list creation.
 */
public abstract class StoreScreenBase implements ComponentInjector, StoreEntryPoint, CreateBraroTixFeature {
}
