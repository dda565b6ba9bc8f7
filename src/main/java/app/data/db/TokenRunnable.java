package app.data.db;

import androidx.room.b_2;

import app.firebaseids.SenderIdResolver;
import app.tasks.ErrorResultWrapper;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Collections;
import java.util.Objects;

public final class TokenRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public TokenRunnable(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 passes arg as the SQL text with no bind arguments.
            case 0:
                ((b_2) target).r.a((String) arg, Collections.emptyList());
                return;
            default: {
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                ErrorResultWrapper result = (ErrorResultWrapper) arg;
                Objects.requireNonNull(messaging);
                // Success completes the task with null; any exception goes to the task instead of
                // escaping run().
                try {
                    messaging.b.a(SenderIdResolver.defaultSenderId(messaging.a), "FCM");
                    result.task.setResultIfUnset(null);
                } catch (Exception e) {
                    result.task.setErrorIfUnset(e);
                }
                return;
            }
        }
    }
}
