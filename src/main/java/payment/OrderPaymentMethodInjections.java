package payment;

/**
 * Members injector the graph calls for OrderPaymentMethodFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class OrderPaymentMethodInjections {
  private OrderPaymentMethodInjections() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectPaymentMethod(ru.caldefen.presentation.screen.orderpayment.OrderPaymentMethodFragment instance, app.payment.method.OrderPaymentMethodBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
