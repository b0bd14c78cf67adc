package login;

/**
 * Members injector the graph calls for LoginFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class LoginFragment_MembersInjector {
  private LoginFragment_MembersInjector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectController(ru.caldefen.presentation.screen.auth.login.LoginFragment instance, app.login.state.LoginComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
