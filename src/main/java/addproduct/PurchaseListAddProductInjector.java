package addproduct;

/**
 * Members injector the graph calls for GalleFenDialogFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class PurchaseListAddProductInjector {
  private PurchaseListAddProductInjector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectFactory(ru.caldefen.presentation.dialog.braroTix.addProduct.GalleFenDialogFragment instance, purchaselist.addproduct.GalleFenDialogBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
