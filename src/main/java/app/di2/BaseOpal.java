package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import receiverdata.ReceiverDataMarker;
import receiverdata.ReceiverDataProvider;

/**
 * Component surface for receiver data; contributes nothing beyond its interfaces.
 */
abstract public class BaseOpal implements GeneratedComponent, ReceiverDataMarker, ReceiverDataProvider {
}
