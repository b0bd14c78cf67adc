package app.di2;

import app.payment.method.PaymentMethodItem;
import app.payment.method.PaymentStateProvider;
import injection.ComponentInjector;

/**
 * Combines the injector with the payment method item and state provider.
 */
public abstract class EventsScreenBase implements ComponentInjector, PaymentMethodItem, PaymentStateProvider {
}
