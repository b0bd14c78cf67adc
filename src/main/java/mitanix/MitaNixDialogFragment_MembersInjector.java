package mitanix;

/**
 * Members injector the graph calls for MitaNixDialogFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class MitaNixDialogFragment_MembersInjector {
  private MitaNixDialogFragment_MembersInjector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectInjector(ru.caldefen.presentation.dialog.mitanix.MitaNixDialogFragment instance, ui.mitanix.BinderFactory componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
