package app.common;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import java.util.concurrent.ScheduledExecutorService;

// Copies of Firebase ExecutorsRegistrar / CleverTap internals merged into CommonFunctions by the shrinker;
// they use package-private/internal library members, so they cannot compile; nothing in the app calls them.
final class CommonFunctionsLibraryCopies {
    public static void appendAndSend(final StringBuilder builderEvent, final String nativePrefix,
        final String eventName, final com.clevertap.android.sdk.b_2 cleverTapClient,
        final String value)
    {
        builderEvent.append(nativePrefix);
        builderEvent.append(eventName);
        // The builder keeps the appended text after the send. A caller that reuses it must reset
        // it first.
        cleverTapClient.m(builderEvent.toString(), value);
    }

    @Override
    public Object create(com.google.firebase.components.ComponentContainer container)
    {
        return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
    }
}
