package app.di2;

import injection.ComponentInjector;
import paymentform.PaymentFormComponent;
import paymentform.PaymentFormEntryPoint;

/**
 * Combines the injector with the payment form component and entry point.
 */
public abstract class PaymentFormScreenBase implements ComponentInjector, PaymentFormComponent, PaymentFormEntryPoint {
}
