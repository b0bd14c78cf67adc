/*
 * Joins GeneratedComponent with PaymentMethodItem and PaymentStateProvider, and adds no fields or
 * methods of its own.
 */
package app.di2;

import app.payment.method.PaymentMethodItem;
import app.payment.method.PaymentStateProvider;
import dagger.hilt.internal.GeneratedComponent;

public abstract class EventsScreenBase implements GeneratedComponent, PaymentMethodItem, PaymentStateProvider {
}
