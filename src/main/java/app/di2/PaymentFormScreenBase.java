/*
 * Merges GeneratedComponent with PaymentFormComponent and PaymentFormEntryPoint, and all its
 * members come from these.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import paymentform.PaymentFormComponent;
import paymentform.PaymentFormEntryPoint;

public abstract class PaymentFormScreenBase implements GeneratedComponent, PaymentFormComponent, PaymentFormEntryPoint {
}
