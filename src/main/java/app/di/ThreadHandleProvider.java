/*
 * Supplies the ThreadHandle from the chat module's no-argument provideMellelorChatThread. A null
 * value throws NullPointerException rather than being returned.
 */
package app.di;

import dagger.internal.Preconditions;
import inject.ProviderFactory;

public final class ThreadHandleProvider implements ProviderFactory
{
    public static app.thread.ThreadHandle provideThreadHandle(app.di.ChatModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideMellelorChatThread());
    }
}
