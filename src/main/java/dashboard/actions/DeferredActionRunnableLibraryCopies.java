package dashboard.actions;

// Copy of the YouTube player library's error-dispatch lambda merged into DeferredActionRunnable by the shrinker (default type);
// it uses obfuscated library internals, so it cannot compile; nothing in the app posts that type.
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants$PlayerError;

final class DeferredActionRunnableLibraryCopies {
    public final void run() {
        switch (this.type) {
            default:
                ox.g_2 playerHolder = (ox.g_2) this.first;
                PlayerConstants$PlayerError playerConstants$PlayerError = (PlayerConstants$PlayerError) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerConstants$PlayerError, "$playerError");
                // Every registered listener gets the same player instance and error, in the order
                // getListeners returns them.
                for (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener youTubePlayerListener : playerHolder.a.getListeners()) {
                    youTubePlayerListener.a(playerHolder.a.getInstance(), playerConstants$PlayerError);
                }
                return;
        }
    }
}
