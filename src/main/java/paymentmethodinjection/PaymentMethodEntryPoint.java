package paymentmethodinjection;

import ru.caldefen.presentation.screen.paymentmethod.PaymentMethodFragment;

/**
 * Injects the payment method screen; the Hilt component that holds the fragment implements it.
 */
public interface PaymentMethodEntryPoint {
    void injectFragment(PaymentMethodFragment fragment);
}
