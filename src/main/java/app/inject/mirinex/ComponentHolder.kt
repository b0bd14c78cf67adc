/*
 * Declares access to a provider of retry-screen binders.
 */
package app.inject.mirinex

import javax.inject.Provider

interface ComponentHolder {

  fun getComponent(): Provider<MiriNexSuccessRetryBinder>
}
