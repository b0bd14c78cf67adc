/*
 * Holds the current Context and sends it to listeners on attach and on registration, while detach
 * clears it without notifying anyone.
 */
package context;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextRegistry {

    /**
     * Attach loops over a snapshot, so a listener added mid-loop is notified by addListener
     * instead.
     */
    private final Set<ContextListener> listeners = new CopyOnWriteArraySet<>();
    private volatile Context context;

    // A listener added while a context is attached is notified right away.
    public synchronized void addListener(ContextListener listener) {
        // A duplicate listener is notified again but stored once.
        if (context != null) {
            listener.onContextChanged(context);
        }
        listeners.add(listener);
    }

    public synchronized void attach(Context context) {
        this.context = context;

        for (ContextListener listener : listeners) {
            listener.onContextChanged(context);
        }
    }

    public void detach() {
        this.context = null;
    }
}
