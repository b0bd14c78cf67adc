/*
 * Supplies a MessageConverter from ChatModule.provideChatMessageConverter, with the AuthCallback
 * as its sole input; a null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;
import app.sync.AuthCallback;
import chat.mellelor.MessageConverter;

public final class ContextProvider implements ProviderFactory {
    public static MessageConverter provide(ChatModule chatModule, AuthCallback authCallback) {
        return Preconditions.checkNotNullFromProvides(chatModule.provideChatMessageConverter(authCallback));
    }
}
