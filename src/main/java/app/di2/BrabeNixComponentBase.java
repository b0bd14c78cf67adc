package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import valtevex.BrabeNixComponent;
import valtevex.BinderProvider;

/**
 * Component surface of the redirect payment screen: its builder's component and the entry point its fragment reads.
 */
abstract public class BrabeNixComponentBase implements GeneratedComponent, BrabeNixComponent, BinderProvider {
}
