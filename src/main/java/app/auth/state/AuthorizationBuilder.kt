/*
 * Declares a builder that takes AuthorizationArgs and turns them into a Module.
 */
package app.auth.state

import auth.module.Module
import ru.caldefen.domain.feature.auth.authorization.store.AuthorizationArgs

interface AuthorizationBuilder {

    fun setArgs(args: AuthorizationArgs): AuthorizationBuilder

    fun build(): Module

}
