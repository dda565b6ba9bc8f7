package app.ui.handlers;

// Copies of a futures-collector step and the YouTube player's playback-rate dispatch merged into DispatchRunnable by the shrinker
// (case 1 and default); they use library internals, so they cannot compile; the app posts only case 0.
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants$PlaybackRate;
import player.PlayerHolder;
import futures.ResultFuture;
import pending.PendingItems;
import app.youtube.listener.YouTubePlayerListener;

final class DispatchRunnableLibraryCopies {
    public final void run() {
        switch (caseId) {
            case 1:
                PendingItems pendingItems = (PendingItems) first;
                ResultFuture resultFuture = (ResultFuture) second;
                // Queue the future until results exist, then resolve it directly.
                synchronized (pendingItems) {
                    if (pendingItems.results == null) {
                        pendingItems.pendingFutures.add(resultFuture);
                    } else {
                        // get() runs while the lock is held, so any wait inside it also holds the
                        // lock.
                        pendingItems.results.add(resultFuture.get());
                    }
                }
                return;
            default:
                PlayerHolder playerHolder = (PlayerHolder) first;
                PlayerConstants$PlaybackRate playbackRate = (PlayerConstants$PlaybackRate) second;
                Intrinsics.checkNotNullParameter(playerHolder, "this$0");
                Intrinsics.checkNotNullParameter(playbackRate, "$playbackRate");
                // Every listener receives the same player instance and rate, in the order
                // getListeners() returns them.
                for (YouTubePlayerListener listener : playerHolder.playerView.getListeners()) {
                    listener.onPlaybackRateChange(playerHolder.playerView.getInstance(), playbackRate);
                }
                return;
        }
    }
}
