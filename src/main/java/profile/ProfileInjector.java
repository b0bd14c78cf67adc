package profile;

/**
 * Members injector the graph calls for ProfileFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class ProfileInjector {
  private ProfileInjector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectFactory(ru.caldefen.presentation.screen.profile.ProfileFragment instance, app.state.ProfileComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  /** Sets the fragment's stringHelper. */
  public static void injectDependency(ru.caldefen.presentation.screen.profile.ProfileFragment instance, app.deeplink.StringFormatter stringHelper) {
    instance.stringHelper = stringHelper;
  }
}
