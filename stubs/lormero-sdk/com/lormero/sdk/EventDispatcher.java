// Stand-in for the fraud-prevention SDK's event dispatcher (the SDK is not served): hands each event (by number) to
// the listeners registered for it.
package com.lormero.sdk;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public final class EventDispatcher {

    public static final EventDispatcher instance = new EventDispatcher();

    public interface DispatcherListener {
        void onEvent(int eventId, Object data);
    }

    private final SparseArray<List<DispatcherListener>> listeners = new SparseArray<>();

    private EventDispatcher() {
    }

    public synchronized void register(int eventId, DispatcherListener listener) {
        List<DispatcherListener> list = listeners.get(eventId);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(eventId, list);
        }
        list.add(listener);
    }

    public void dispatch(int eventId, Object data) {
        List<DispatcherListener> copy;
        synchronized (this) {
            List<DispatcherListener> list = listeners.get(eventId);
            if (list == null) return;
            copy = new ArrayList<>(list);
        }
        for (DispatcherListener listener : copy) {
            listener.onEvent(eventId, data);
        }
    }
}
