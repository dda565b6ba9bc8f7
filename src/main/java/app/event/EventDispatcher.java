/*
 * Keeps a map from each listener key to the Handler it should be called on, and delivers events to
 * every key. copyWith and copyWithout never change the map they are given; they return a new
 * HashMap with one key added or removed, so a map already being iterated by notifyEach is not
 * affected.
 */
package app.event;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class EventDispatcher {

    // Delivers every key to the listener, posting through its handler when one is set.
    public <T> void notifyEach(final Map<T, Handler> eventNotifiers, final Listener<T> listener) {

        for (final Map.Entry<T, Handler> entry : eventNotifiers.entrySet()) {

            final Handler eventHandler = entry.getValue();
            if (eventHandler == null) {
                listener.onEvent(entry.getKey());
            } else {
                // Posting defers the call to the handler's thread, so this loop returns before
                // those listeners run.
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onEvent(entry.getKey());
                    }
                });
            }
        }
    }

    /**
     * Removing a key that is not present just returns an equal copy.
     */
    public synchronized <T> HashMap<T, Handler> copyWithout(T key, Map<T, Handler> notifierList) {
        HashMap<T, Handler> modifiedNotifierList = new HashMap<T, Handler>(notifierList);
        modifiedNotifierList.remove(key);
        return modifiedNotifierList;
    }

    // Without a handler, events go to the looper of the calling thread.
    public synchronized <T> HashMap<T, Handler> copyWith(T key, Handler eventHandler, Map<T, Handler> notifierList) {
        HashMap<T, Handler> modifiedNotifierList = new HashMap<T, Handler>(notifierList);
        // A key that is already present has its handler replaced. The fallback assumes the calling
        // thread has a looper.
        modifiedNotifierList.put(key, (eventHandler != null) ? eventHandler : new Handler(Looper.myLooper()));
        return modifiedNotifierList;
    }

    public interface Listener<T> {

        void onEvent(T listener);
    }
}
