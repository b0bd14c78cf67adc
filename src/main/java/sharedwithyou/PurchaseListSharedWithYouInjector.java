package sharedwithyou;

/**
 * Members injector the graph calls for PurchaseListSharedWithYouDialogFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class PurchaseListSharedWithYouInjector {
  private PurchaseListSharedWithYouInjector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectFactory(ru.caldefen.presentation.dialog.braroTix.sharedWithYou.PurchaseListSharedWithYouDialogFragment instance, purchaselist.sharedwithyou.dialog.Builder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
