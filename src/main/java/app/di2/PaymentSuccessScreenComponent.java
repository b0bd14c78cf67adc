package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import paymentsuccess.PaymentSuccessComponent;
import paymentsuccess.PaymentSuccessComponentProvider;

/**
 * Component surface for the payment success screen and its binder provider.
 */
abstract public class PaymentSuccessScreenComponent implements GeneratedComponent, PaymentSuccessComponent, PaymentSuccessComponentProvider {
}
