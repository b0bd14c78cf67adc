/*
 * Abstract Hilt component type joining PaymentComponent and PaymentComponentProvider, the same
 * pair PaymentScreenComponent implements.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.payment3.PaymentComponent;
import app.payment3.PaymentComponentProvider;

abstract public class PaymentComponentBase implements GeneratedComponent, PaymentComponent, PaymentComponentProvider {
}
