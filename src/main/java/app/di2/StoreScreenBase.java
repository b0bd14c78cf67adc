package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.brarotix.create.CreateBraroTixFeature;
import app.brarotix.create.CreateBraroTixOutput;

/**
 * Combines the injector with the purchase-list creation screen's component and its entry point.
 */
public abstract class StoreScreenBase implements GeneratedComponent, CreateBraroTixOutput, CreateBraroTixFeature {
}
