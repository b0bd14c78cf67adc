package app.login.state

import ru.caldefen.presentation.screen.auth.login.LoginFragment

/**
 * Injects the login screen. LoginComponentBuilder.build returns it.
 */
interface LoginComponent {
    fun inject(fragment: LoginFragment)
}
