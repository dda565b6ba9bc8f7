package app.callbacks5;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants$PlayerState;

import async.AsyncResultHelper;
import playback.PlayerHolder;
import player.PlayerStateListener;

// Copies of a task-runner helper and YouTube player internals merged into ActionRunnable by the shrinker (its kind 1
// and default branches); they use obfuscated library types that cannot compile here; the app only uses kind 0.
final class ActionRunnableLibraryCopies {
    public int kind;
    public Object first;
    public Object second;

    // ActionRunnable.run()'s former kind 1 and default branches.
    public final void run() {
        switch (this.kind) {
            case 1:
                Runnable runnable = (Runnable) this.first;
                AsyncResultHelper.ResultCallback resultCallback = (AsyncResultHelper.ResultCallback) this.second;
                // Only Exception is caught; Errors propagate. resultCallback must be a
                // DefaultResultCallback, or the cast throws inside the catch.
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    ((AsyncResultHelper.DefaultResultCallback) resultCallback).onError(e);
                    return;
                }
            default:
                PlayerHolder playerHolder = (PlayerHolder) this.first;
                PlayerConstants$PlayerState playerState = (PlayerConstants$PlayerState) this.second;
                // Each listener gets the same instance and state, in getListeners order. If one
                // throws, the later listeners are not notified.
                for (PlayerStateListener playerStateListener : playerHolder.player.getListeners()) {
                    playerStateListener.onStateChange(playerHolder.player.getInstance(), playerState);
                }
                return;
        }
    }
}
