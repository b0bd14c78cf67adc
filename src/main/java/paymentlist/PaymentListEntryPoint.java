package paymentlist;

/**
 * Tags the component surface app.di2.PaymentListScreenBase; it declares nothing.
 */
public interface PaymentListEntryPoint {
}
