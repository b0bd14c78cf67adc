/*
 * Declares a source of RegistrationBinder instances, handed out through a javax.inject Provider.
 */
package app.signup

import javax.inject.Provider

interface BinderProvider {
    fun binderSource(): Provider<RegistrationBinder>
}
