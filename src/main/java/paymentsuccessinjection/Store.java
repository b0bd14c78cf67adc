package paymentsuccessinjection;

import ru.caldefen.presentation.screen.paymentsuccess.PaymentSuccessFragment;

/**
 * Injects the members of PaymentSuccessFragment; the fragment's Hilt_ base casts its generated component to this.
 */
public interface Store {
    void injectFragment(PaymentSuccessFragment fragment);
}
