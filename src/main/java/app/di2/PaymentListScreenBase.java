package app.di2;

import injection.ComponentInjector;
import paymentlist.PaymentListComponent;
import paymentlist.PaymentListEntryPoint;

/**
 * Combines the injector with the payment list component and entry point.
 */
public abstract class PaymentListScreenBase implements ComponentInjector, PaymentListComponent, PaymentListEntryPoint {
}
