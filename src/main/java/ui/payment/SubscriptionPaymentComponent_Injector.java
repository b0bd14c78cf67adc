package ui.payment;

/**
 * Members injector the graph calls for SubscriptionPaymentFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class SubscriptionPaymentComponent_Injector {
  private SubscriptionPaymentComponent_Injector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectPresenterFactory(ru.caldefen.presentation.screen.subscriptionpayment.SubscriptionPaymentFragment instance, ui.payment.SubscriptionPaymentComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
