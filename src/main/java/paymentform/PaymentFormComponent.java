package paymentform;

/**
 * Tags the component surface app.di2.PaymentFormScreenBase; it declares nothing.
 */
public interface PaymentFormComponent {
}
