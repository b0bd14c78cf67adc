package themeswitch;

/**
 * Members injector the graph calls for ThemeSwitchDialogFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class ThemeSwitchDialogBuilder_Injector {
  private ThemeSwitchDialogBuilder_Injector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectPresenterFactory(ru.caldefen.presentation.dialog.themeswitch.ThemeSwitchDialogFragment instance, themeswitch2.ThemeSwitchBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
