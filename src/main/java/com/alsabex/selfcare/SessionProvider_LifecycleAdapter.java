/*
 * Forwards lifecycle events to the wrapped session provider. ON_START calls onMoveToForeground and
 * ON_STOP calls onMoveToBackground, and every other event is ignored. When a MethodCallsLogger is
 * given, a call runs only if the logger approves it under that method name.
 */
package com.alsabex.selfcare;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SessionProvider_LifecycleAdapter implements GeneratedAdapter {
    public final SessionProvider sessionProvider;

    public SessionProvider_LifecycleAdapter(SessionProvider sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The session provider has no handler for every event, so the catch-all pass has nothing
        // to call and returns at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                sessionProvider.onMoveToForeground();
            }

            // Returning here ends the call after the ON_START branch, so the ON_STOP check is
            // skipped.
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onMoveToBackground", 1)) {
                sessionProvider.onMoveToBackground();
            }
        }
    }
}
