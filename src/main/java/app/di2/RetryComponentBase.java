package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.inject.mirinex.RetryComponent;
import app.inject.mirinex.ComponentHolder;

/**
 * Component surface of the retry screen: its builder's component and the entry point its fragment reads.
 */
abstract public class RetryComponentBase implements GeneratedComponent, RetryComponent, ComponentHolder {
}
