package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.payment3.PaymentComponent;
import app.payment3.PaymentComponentProvider;

/**
 * Component surface for the order payment web screen and its binder provider.
 */
abstract public class PaymentScreenComponent implements GeneratedComponent, PaymentComponent, PaymentComponentProvider {
}
