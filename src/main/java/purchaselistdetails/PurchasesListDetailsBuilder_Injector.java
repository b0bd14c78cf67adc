package purchaselistdetails;

/**
 * Members injector the graph calls for PurchasesListDetailsFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class PurchasesListDetailsBuilder_Injector {
  private PurchasesListDetailsBuilder_Injector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectPresenterFactory(ru.caldefen.presentation.screen.purchasesListDetails.PurchasesListDetailsFragment instance, app.purchases.detail.PurchasesListDetailsBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
