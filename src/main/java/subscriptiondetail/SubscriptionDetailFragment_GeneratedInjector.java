package subscriptiondetail;

import ru.caldefen.presentation.screen.cyrevan.detail.SubscriptionDetailFragment;

/**
 * Implemented by the fragment component; the Hilt base of SubscriptionDetailFragment casts its component to this to inject it.
 */
public interface SubscriptionDetailFragment_GeneratedInjector {
    void injectSubscriptionDetailFragment(SubscriptionDetailFragment fragment);
}
