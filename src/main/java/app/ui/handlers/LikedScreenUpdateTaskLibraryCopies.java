/*
 * Runs one of two steps, chosen by kind, on the untyped target and payload fields, which are cast
 * again in each branch, so kind must match what they hold or a cast throws. For kind 1 the
 * transport held by sender goes to the transport runtime at HIGHEST priority when it is an s_2;
 * otherwise it is logged under ForcedSender, and the payload latch is then counted down. Any other
 * kind reports the payload's playback quality to each listener of the target player.
 */
package app.ui.handlers;

// Copies of the datatransport forced-sender step and the YouTube player's playback-quality dispatch merged into
// LikedScreenUpdateTask by the shrinker (kinds 1 and up); they use obfuscated library internals, so they cannot compile.
import aq.s_2;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.Priority;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants$PlaybackQuality;
import gu.b0_2;
import com.google.android.datatransport.runtime.logging.Logging;
import ku.d;
import com.google.android.datatransport.Transport;
import java.util.concurrent.CountDownLatch;
import android.database.SQLException;
import java.util.Objects;

final class LikedScreenUpdateTaskLibraryCopies {
    public final void run() {
        switch (kind) {
        case 1:
            d sender = (d) target;
            CountDownLatch countDownLatch = (CountDownLatch) payload;
            Objects.requireNonNull(sender);
            try {
                Transport<b0_2> transport = sender.h;
                Priority priority = Priority.HIGHEST;
                if (transport instanceof s_2) {
                    TransportRuntime.getInstance().d.a(((s_2) transport).a.e(priority), 1);
                } else {
                    Logging.f("ForcedSender", "Expected instance of `TransportImpl`, got `%s`.", transport);
                }
            } catch (SQLException e) {
            }
            // countDown sits after the try, so a thread waiting on the latch is released even when
            // an SQLException was raised and dropped above.
            countDownLatch.countDown();
            break;
        default:
            ox.g_2 player = (ox.g_2) target;
            PlayerConstants$PlaybackQuality playbackQuality = (PlayerConstants$PlaybackQuality) payload;
            // Both null checks run before the loop, so a null player or quality throws before any
            // listener hears of the change.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playbackQuality, "$playbackQuality");
            for (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener listener : player.a.getListeners()) {
                listener.j(player.a.getInstance(), playbackQuality);
            }
            break;
        }
    }
}
