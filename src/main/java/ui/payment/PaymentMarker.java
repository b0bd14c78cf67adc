package ui.payment;

/**
 * Tags the component surface app.di2.BaseOscar; it declares nothing.
 */
public interface PaymentMarker {
}
