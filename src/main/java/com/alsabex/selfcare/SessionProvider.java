package com.alsabex.selfcare;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import timber.log.Timber;

import appstate.SessionInfo;

/**
 * Acts as a single source of truth for the session ID.
 *
 */
public final class SessionProvider implements SessionInfo, LifecycleObserver {

    /**
     * Background gap, in milliseconds, that ends a session: 30,000 ms is 30 seconds.
     */
    private static final long SESSION_TTL = 30_000L;

    public long lastActiveTime = System.currentTimeMillis();

    /**
     * Static, so all instances share it, and each new SessionProvider replaces it with a fresh id.
     */
    public static AtomicReference<String> sessionId;

    public SessionProvider() {
        sessionId = new AtomicReference<>(UUID.randomUUID().toString());
    }

    /**
     * Logs the return to foreground. Starts a new session if the app went to background at least
     * SESSION_TTL ago.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        long currentTime = System.currentTimeMillis();
        Timber.w("onFg: last=%d cur=%d, startup=%d",
                lastActiveTime, currentTime, currentTime - lastActiveTime);
        // A new id is made once at least SESSION_TTL has passed since the last ON_STOP or
        // construction. For example, a stop at 100,000 and a start at 130,000 give 100,000 >=
        // 100,000, so a new session starts. lastActiveTime is not updated here.
        if (currentTime - SESSION_TTL >= lastActiveTime) {
            Timber.i("Starting new session!");
            sessionId.set(UUID.randomUUID().toString());
        }
    }

    /**
     * Logs the session length and records when the app went to background
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        long currentTime = System.currentTimeMillis();
        Timber.w("onBg: session len=%ds", TimeUnit.SECONDS
                .convert(currentTime - lastActiveTime, TimeUnit.MILLISECONDS));
        lastActiveTime = currentTime;
    }

    /**
     * Gets the current session ID.
     *
     * @return {@link String}
     */
    @Override
    public String getSessionId() {
        return sessionId.get();
    }
}
