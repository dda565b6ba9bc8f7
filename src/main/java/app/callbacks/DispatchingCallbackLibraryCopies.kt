// Copy of a Firebase in-app-messaging lambda (returns the captured ThickContent) merged into DispatchingCallback by the shrinker;
// that library is not served here, so it cannot compile; only the library copy in MultiFunction built it (kind 1).
package app.callbacks

import com.google.internal.firebase.inappmessaging.v1.CampaignProto

/** DispatchingCallback.apply()'s former default branch. */
internal abstract class DispatchingCallbackLibraryCopies(val target: Any) {
    fun apply(t: Any): Any? {
        when (1) {
            else -> {
                return target as CampaignProto.ThickContent
            }
        }
    }
}
