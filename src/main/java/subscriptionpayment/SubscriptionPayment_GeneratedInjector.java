package subscriptionpayment;

import ru.caldefen.presentation.screen.subscriptionpayment.SubscriptionPaymentFragment;

/**
 * The component Hilt_SubscriptionPaymentFragment casts to before injecting the fragment.
 */
public interface SubscriptionPayment_GeneratedInjector {
  void injectSubscriptionPaymentFragment(SubscriptionPaymentFragment fragment);
}
