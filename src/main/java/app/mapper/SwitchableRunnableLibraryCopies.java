/*
 * Runs after an in-app message is shown. Unless message.b.c is set, it registers an
 * ImpressionListener on the logger's id task and logs a "fiam_impression" event, with a flag
 * chosen by the message type. It then posts a ScreenUpdateTask for the message to each display the
 * listener manager holds, on that manager's executor.
 */
package app.mapper;

import android.util.Log;
import app.ui.callbacks.ImpressionListener;
import app.ui.handlers.ScreenUpdateTask;

import java.util.concurrent.Executor;

// Copy of a Firebase in-app-messaging impression-logging action merged into SwitchableRunnable by the shrinker
// (its former default branch); it uses obfuscated library internals, so it cannot compile; the app only uses cases 0 and 1.
final class SwitchableRunnableLibraryCopies {
    public final void run() {
        switch (0) {
            default:
                kv.q_2 callbacks = (kv.q_2) this.target;
                kv.n0_2 logger = callbacks.f;
                ov.i_2 message = callbacks.h;
                if (!message.b.c) {
                    logger.c.getId().g(logger.g, new ImpressionListener(logger, message));
                    // an impression counts as a conversion only when the message has no action
                    boolean include = false;
                    boolean hasAction;
                    switch (message.a) {
                        case CARD:
                            ov.f_2 card = (ov.f_2) message;
                            // For a card both actions are checked: include becomes true only when
                            // logger.b returns false for both card.g and card.h.
                            boolean include1 = !logger.b(card.g);
                            boolean include2 = !logger.b(card.h);
                            if (include1 && include2) {
                                include = true;
                            }
                            break;
                        case MODAL:
                            hasAction = logger.b(((ov.j_2) message).g);
                            include = !hasAction;
                            break;
                        case BANNER:
                            hasAction = logger.b(((ov.c_2) message).g);
                            include = !hasAction;
                            break;
                        case IMAGE_ONLY:
                            hasAction = logger.b(((ov.h_2) message).e);
                            include = !hasAction;
                            break;
                        // Any other message type logs an error and leaves include false, so the
                        // impression is still logged but not as a conversion.
                        default:
                            Log.e("FIAM.Headless", "Unable to determine if impression should be counted as conversion.");
                            break;
                    }
                    // Reached for every message type once message.b.c is false, with include as
                    // the switch above left it.
                    logger.c(message, "fiam_impression", include);
                }
                // Runs whether or not the impression was logged, so the displays are updated for
                // messages with b.c set too.
                kv.k_2 listenerManager = logger.f;
                // Each display gets its own task on the manager's executor; with no displays
                // registered, nothing is posted.
                for (kv.k_2.d display : listenerManager.e.values()) {
                    Executor executor = listenerManager.a;
                    executor.execute(new ScreenUpdateTask(display, message, 2));
                }
                return;
        }
    }
}
