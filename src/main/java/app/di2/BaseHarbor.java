package app.di2;

import app.effect.SpecificOrderProvider;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component surface for the specific-order screen: hands the fragment its view model provider.
 */
abstract public class BaseHarbor implements GeneratedComponent, SpecificOrderProvider {
}
