/*
 * Exposes a Provider that supplies VoiceAssistantProductDialogBinder instances on demand.
 */
package galberen.effect

import javax.inject.Provider

interface BinderProvider {
    val binder: Provider<VoiceAssistantProductDialogBinder>
}
