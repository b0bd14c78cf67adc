package subscriptiondetail;

import auth.SocialAuthProvider;
import cyrevan.screen.DetailFragmentFactory;
import ru.caldefen.presentation.screen.cyrevan.detail.SubscriptionDetailFragment;

/**
 * Members injector the graph calls for the subscription detail screen: it sets the view model
 * factory and the wallet sign-in provider.
 */
public final class SubscriptionDetailInjector {
  private SubscriptionDetailInjector() {
  }

  public static void injectFactory(SubscriptionDetailFragment instance, DetailFragmentFactory factory) {
    instance.assistedFactory = factory;
  }

  public static void injectDependency(SubscriptionDetailFragment instance, SocialAuthProvider provider) {
    instance.paymentUtils = provider;
  }
}
