package drataza;

/**
 * Members injector the graph calls for DrataZaDialogFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class DrataZaDialogFragment_MembersInjector {
  private DrataZaDialogFragment_MembersInjector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectController(ru.caldefen.presentation.dialog.drataza.DrataZaDialogFragment instance, app.drataza.DrataZaBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
