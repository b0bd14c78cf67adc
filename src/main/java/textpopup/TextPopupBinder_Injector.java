package textpopup;

/**
 * Members injector the graph calls for TextPopupDialogFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class TextPopupBinder_Injector {
  private TextPopupBinder_Injector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectPresenterFactory(ru.caldefen.presentation.dialog.ads.text.TextPopupDialogFragment instance, textpopup.TextPopupPresenter componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
