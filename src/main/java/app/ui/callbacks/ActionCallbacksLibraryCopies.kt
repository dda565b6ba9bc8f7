// Copies of Firebase in-app-messaging (RateLimiterClient filter, display) and Remote Config (ConfigFetchHandler fetch continuation)
// internals merged into ActionCallbacks by the shrinker; they use a library not served here or private members, so they cannot compile.
package app.ui.callbacks

import android.app.Activity
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.util.Objects

/** ActionCallbacks' former supertypes Predicate, FirebaseInAppMessagingDisplay and Continuation with their overrides. */
internal abstract class ActionCallbacksLibraryCopies(
    @JvmField val primaryObj: Any?,
    @JvmField val secondaryObj: Any?
) : io.reactivex.functions.Predicate<Any?>, FirebaseInAppMessagingDisplay, com.google.android.gms.tasks.Continuation<Any?, Any?> {

    /**
     * Each override casts primaryObj and secondaryObj to its own types, so calling a method this
     * instance was not built for throws ClassCastException. This one returns the negation of
     * checker.b.
     */
    override fun test(o: Any): Boolean {
        val checker = primaryObj as kv.a1_2
        val target = secondaryObj as ov.n_2
        val event = o as kv.w0_2
        return !checker.b(event, target)
    }

    override fun displayMessage(message: InAppMessage, callbacks: FirebaseInAppMessagingDisplayCallbacks) {
        val display = primaryObj as cv.a_2
        val activity = secondaryObj as Activity
        // Only take the message when none is being shown
        if (display.A == null) {
            // This throws NullPointerException while display.r is null, before A, B or e are
            // touched.
            Objects.requireNonNull(display.r)
            display.A = message
            display.B = callbacks
            display.e(activity)
        }
    }

    /**
     * The captured headers are forwarded unchanged together with the task.
     */
    override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any? {
        val handler = primaryObj as ConfigFetchHandler
        @Suppress("UNCHECKED_CAST")
        val headers = secondaryObj as Map<String, String>

        return handler.b(
            task, 0L, headers
        )
    }
}
