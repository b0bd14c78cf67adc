package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import prilerel.PrileRelBinderProvider;
import prilerel.PrileRelComponent;

/**
 * Component surface for the product-of-the-day dialog, returned by its builder as PrileRelComponent; the fragment reads its binder provider through PrileRelBinderProvider.
 */
abstract public class ScreenBaseL implements GeneratedComponent, PrileRelBinderProvider, PrileRelComponent {
}
