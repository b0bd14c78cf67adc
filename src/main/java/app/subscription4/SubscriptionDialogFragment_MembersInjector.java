package app.subscription4;

/**
 * Members injector the graph calls for SubscriptionDialogFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class SubscriptionDialogFragment_MembersInjector {
  private SubscriptionDialogFragment_MembersInjector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectFactory(ru.caldefen.presentation.screen.subscriptiondialog.SubscriptionDialogFragment instance, app.subscription4.SubscriptionDialogComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
