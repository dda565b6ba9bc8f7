package app.mapper;

// Copy of Firebase in-app-messaging internals merged into ResultConsumer2 by the shrinker (its former default branch);
// they use obfuscated library members, so they cannot compile; nothing in the app builds ResultConsumer2 with such a kind.
final class ResultConsumer2LibraryCopies {
    public final Object target;

    public ResultConsumer2LibraryCopies(Object target) {
        this.target = target;
    }

    public final void accept(Object object) {
        switch (0) {
            default:
                av.k_2 displayController = (av.k_2) this.target;
                ov.p_2 messageEvent = (ov.p_2) object;
                FirebaseInAppMessagingDisplay firebaseInAppMessagingDisplay = displayController.e;
                // Nothing is shown while no display is attached.
                if (firebaseInAppMessagingDisplay != null) {
                    ov.i_2 inAppMessage = messageEvent.a;
                    kv.l callbackArgs = displayController.b;
                    String str2 = messageEvent.b;
                    // The callbacks copy the controller's eight fields and add this event's
                    // message and string.
                    firebaseInAppMessagingDisplay.displayMessage(inAppMessage, new kv.q_2(callbackArgs.a, callbackArgs.b, callbackArgs.c, callbackArgs.d, callbackArgs.e, callbackArgs.f, callbackArgs.g, callbackArgs.h, inAppMessage, str2));
                }
                return;
        }
    }
}
