/*
 * Builder contract: supply LoginArgs through withArgs, then build the LoginComponent.
 */
package app.login.state

import ru.caldefen.domain.feature.auth.login.store.LoginArgs

interface LoginComponentBuilder {
    fun withArgs(args: LoginArgs): LoginComponentBuilder
    fun build(): LoginComponent

}
