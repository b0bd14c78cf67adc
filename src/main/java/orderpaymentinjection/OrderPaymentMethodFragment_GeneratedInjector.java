package orderpaymentinjection;

import ru.caldefen.presentation.screen.orderpayment.OrderPaymentMethodFragment;

/**
 * Implemented by the fragment component; the Hilt base of OrderPaymentMethodFragment casts its component to this to inject it.
 */
public interface OrderPaymentMethodFragment_GeneratedInjector {
    void injectOrderPaymentMethodFragment(OrderPaymentMethodFragment fragment);
}
