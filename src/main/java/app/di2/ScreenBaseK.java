package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.login.state.LoginComponent;
import app.login.state.LoginComponentProvider;
import ru.caldefen.presentation.screen.auth.login.LoginFragment;

/**
 * Component surface for the sign-in screen, returned by its builder as LoginComponent; the fragment reads its binder provider through LoginComponentProvider.
 */
abstract public class ScreenBaseK implements GeneratedComponent, LoginComponentProvider, LoginComponent {

    /**
     * The fragment's members (its component builder) are bound by the fragment component that built this scope, so the
     * injection is handed to that component.
     */
    @Override
    public void inject(LoginFragment fragment) {
        ((LoginComponent) fragment.generatedComponent()).inject(fragment);
    }
}
