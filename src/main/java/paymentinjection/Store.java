package paymentinjection;

import ru.caldefen.presentation.screen.payment.PaymentFragment;

/**
 * Injects the members of PaymentFragment; the fragment's Hilt_ base casts its generated component to this.
 */
public interface Store {
    void injectFragment(PaymentFragment fragment);
}
