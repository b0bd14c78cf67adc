package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import prilerel.PrileRelBinderProvider;

/**
 * Component surface for the product-of-the-day dialog; the fragment reads its binder provider through PrileRelBinderProvider.
 */
abstract public class ScreenBaseL implements GeneratedComponent, PrileRelBinderProvider {
}
