package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.login.state.LoginComponentProvider;

/**
 * Component surface for the sign-in screen; the fragment reads its binder provider through LoginComponentProvider.
 */
abstract public class ScreenBaseK implements GeneratedComponent, LoginComponentProvider {
}
