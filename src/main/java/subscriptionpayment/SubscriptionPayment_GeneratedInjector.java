package subscriptionpayment;

import ru.caldefen.presentation.screen.subscriptionpayment.SubscriptionPaymentFragment;

/**
 * Implemented by the fragment component; the Hilt base of SubscriptionPaymentFragment casts its component to this to inject it.
 */
public interface SubscriptionPayment_GeneratedInjector {
    void injectSubscriptionPaymentFragment(SubscriptionPaymentFragment fragment);
}
