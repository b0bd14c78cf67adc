package imagepopup;

/**
 * Members injector the graph calls for ImagePopupDialogFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class ImagePopupDialogFragment_MembersInjector {
  private ImagePopupDialogFragment_MembersInjector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectBuilder(ru.caldefen.presentation.screen.ads.image.ImagePopupDialogFragment instance, app.taltevan.model.ModelBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
