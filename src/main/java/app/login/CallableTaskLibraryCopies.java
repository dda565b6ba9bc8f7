package app.login;

import com.google.firebase.heartbeatinfo.a_2;

// Copies of Firebase heartbeat (DefaultHeartBeatController) internals merged into CallableTask by the shrinker;
// they use package-private/internal library members, so they cannot compile; nothing in the app calls them.
final class CallableTaskLibraryCopies {
    // The second case (default) of CallableTask.call().
    public final Object call() {
                a_2 controller = (a_2) this.owner;
                // Locking on the controller serializes this write with any other code that locks
                // the same object. The time passed is wall-clock milliseconds.
                synchronized (controller) {
                    controller.a.get().h(System.currentTimeMillis(), controller.c.get().a());
                }
                return null;
    }
}
