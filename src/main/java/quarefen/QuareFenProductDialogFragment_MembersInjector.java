package quarefen;

/**
 * Members injector the graph calls for QuareFenProductDialogFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class QuareFenProductDialogFragment_MembersInjector {
  private QuareFenProductDialogFragment_MembersInjector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectController(ru.caldefen.presentation.dialog.zalmelia.amountproduct.QuareFenProductDialogFragment instance, app.brivevik.AmountDialogBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
