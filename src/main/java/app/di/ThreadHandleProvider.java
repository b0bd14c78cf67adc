package app.di;

import app.store.StoreFactory;
import di.Provider;

public final class ThreadHandleProvider implements Provider
{
    /**
     * The chat module alone produces the thread handle. The chat repository provider later
     * consumes this handle.
     */
    public static app.thread.ThreadHandle provideThreadHandle(app.di.ChatModule instance) {
        return StoreFactory.create(instance.provideMellelorChatThread());
    }
}
