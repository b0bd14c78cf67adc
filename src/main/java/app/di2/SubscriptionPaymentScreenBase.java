/*
 * Abstract type joining GeneratedComponent, SubscriptionPaymentScreen and
 * SubscriptionPaymentComponent; subclasses must implement every abstract member of all three.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import ui.payment.SubscriptionPaymentScreen;
import ui.payment.SubscriptionPaymentComponent;

abstract public class SubscriptionPaymentScreenBase implements GeneratedComponent, SubscriptionPaymentScreen, SubscriptionPaymentComponent {
}
