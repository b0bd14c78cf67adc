package subscriptiondetail;

import ru.caldefen.presentation.screen.cyrevan.detail.SubscriptionDetailFragment;

/**
 * The component Hilt_SubscriptionDetailFragment casts to before injecting the fragment.
 */
public interface SubscriptionDetailFragment_GeneratedInjector {
  void injectSubscriptionDetailFragment(SubscriptionDetailFragment fragment);
}
