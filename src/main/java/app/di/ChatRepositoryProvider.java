/*
 * Assembles a ChatRepository by handing eight collaborators, from the auth callback and Context
 * through the thread handle, URI resolver and coroutine dispatcher, to the chat module's
 * provideChatRepository in the same order. A null result becomes a NullPointerException rather
 * than being returned.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class ChatRepositoryProvider implements ProviderFactory
{
    public static app.chat.ChatRepository provideChatRepository(app.di.ChatModule instance, app.sync.AuthCallback callback, android.content.Context context, com.squareup.moshi.Moshi moshi, app.thread.HashGenerator hashGenerator, chat.mellelor.MessageConverter messageConverter, app.thread.ThreadHandle threadHandle, app.sdk.bridge.UriResolver uriResolver, kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher) {
        return Preconditions.checkNotNullFromProvides(instance.provideChatRepository(callback, context, moshi, hashGenerator, messageConverter, threadHandle, uriResolver, coroutineDispatcher));
    }
}
