/*
 * Exposes a Provider that supplies ChatOrderState binder instances.
 */
package app.chatorder2

import javax.inject.Provider

interface ChatOrderBinderProvider {
    fun provideBinder(): Provider<ChatOrderState>
}
