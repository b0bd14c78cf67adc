package orderpaymentinjection;

import ru.caldefen.presentation.screen.orderpayment.OrderPaymentMethodFragment;

/**
 * Implemented by the generated component; injects the members of OrderPaymentMethodFragment.
 */
public interface OrderPaymentMethodFragment_GeneratedInjector {
    void injectOrderPaymentMethodFragment(OrderPaymentMethodFragment fragment);
}
