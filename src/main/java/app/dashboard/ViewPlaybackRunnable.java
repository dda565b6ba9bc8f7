/*
 * Carries out one of two deferred UI actions, chosen by the kind given at construction. Kind 0
 * scrolls the quilt fragment's RecyclerView by a vertical pixel offset. Any other kind sends a
 * playback-rate change to a YouTube player WebView as a javascript URL. Target and value are
 * stored as Object and cast in run, so they must match the kind.
 */
package app.dashboard;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.v2.quiltV2.view.QuiltV2Fragment;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;

import kotlin.NoWhenBranchMatchedException;

public final class ViewPlaybackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public ViewPlaybackRunnable(Object target, Object value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    // kind 0 scrolls the quilt list, any other kind sets the player's playback rate
    @Override
    public final void run() {
        // Every listed enum case below assigns the rate; any other case throws.
        float rate;
        switch (this.kind) {
            case 0:
                QuiltV2Fragment quiltV2Fragment = (QuiltV2Fragment) this.target;
                Integer num = (Integer) this.value;
                int state = QuiltV2Fragment.defaultState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quiltV2Fragment, "this$0");
                RecyclerView recyclerView = quiltV2Fragment.recyclerView;
                if (recyclerView != null) {
                    // A null offset fails here instead of with an unboxing NullPointerException.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(num, "y");
                    // Scrolls vertically only, by the given pixels (negative moves up), over 200
                    // ms with ease-in-out timing.
                    recyclerView.smoothScrollBy(0, num.intValue(), new AccelerateDecelerateInterpolator(), 200);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rv");
                throw null;
            default:
                // The player is handled as a WebView so that loadUrl can run script in its page.
                WebView webView = (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer) this.target;
                PlayerConstants.PlaybackRate playbackRate = (PlayerConstants.PlaybackRate) this.value;
                int playerState = 0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playbackRate, "$playbackRate");
                StringBuilder builder = new StringBuilder();
                builder.append("javascript:setPlaybackRate(");
                // Maps the enum to a number, with UNKNOWN falling back to normal speed; for
                // example RATE_1_5 builds javascript:setPlaybackRate(1.5) and UNKNOWN builds
                // javascript:setPlaybackRate(1.0).
                switch (playbackRate) {
                    case UNKNOWN:
                    case RATE_1:
                        rate = 1.0f;
                        break;
                    case RATE_0_25:
                        rate = 0.25f;
                        break;
                    case RATE_0_5:
                        rate = 0.5f;
                        break;
                    case RATE_1_5:
                        rate = 1.5f;
                        break;
                    case RATE_2:
                        rate = 2.0f;
                        break;
                    default:
                        // An enum constant not listed above throws NoWhenBranchMatchedException,
                        // and no rate is sent.
                        throw new NoWhenBranchMatchedException();
                }
                builder.append(rate);
                builder.append(')');
                // Loading a javascript: URL calls setPlaybackRate inside the loaded player page
                // instead of navigating away.
                webView.loadUrl(builder.toString());
                return;
        }
    }
}
