package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.payment.method.PaymentMethodItem;
import app.payment.method.PaymentStateProvider;

/**
 * Component surface for the order payment method screen and its binder provider.
 */
abstract public class ScreenBaseM implements GeneratedComponent, PaymentMethodItem, PaymentStateProvider {
}
