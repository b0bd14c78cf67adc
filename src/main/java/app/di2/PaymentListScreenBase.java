/*
 * Joins GeneratedComponent with PaymentListComponent and PaymentListEntryPoint, and adds no fields
 * or methods.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import paymentlist.PaymentListComponent;
import paymentlist.PaymentListEntryPoint;

public abstract class PaymentListScreenBase implements GeneratedComponent, PaymentListComponent, PaymentListEntryPoint {
}
