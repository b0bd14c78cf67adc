package app.di2;

import app.effect.SpecificOrderComponent;
import app.effect.SpecificOrderProvider;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component surface for the specific-order screen: the component its builder returns, handing the
 * fragment its view model provider.
 */
abstract public class SpecificOrderComponentBase implements GeneratedComponent, SpecificOrderComponent, SpecificOrderProvider {
}
