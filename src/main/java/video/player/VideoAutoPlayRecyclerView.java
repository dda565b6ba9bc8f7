/*
 * A RecyclerView that owns one muted ExoPlayer and one PlayerView and moves them into whichever
 * visible video row shows most on screen. When scrolling stops, updatePlayback picks that row,
 * detaches the player view from the old row and asks the new holder to attach it, or plays or
 * pauses the current row by how much of it is visible. currentHolder is the shared state:
 * detachPlayerView, stopPlayback, release and the child-detach listener all clear it. After
 * release the player and its view are null, and updatePlayback returns at once.
 */
package video.player;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.inbox.CTInboxActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;

import inbox.MediaMessageViewHolder;

import java.util.ArrayList;

import androidx.core.content.res.ResourcesCompat;

public class VideoAutoPlayRecyclerView
extends RecyclerView {
    /**
     * Holds the application context, which init passes to the player view and track selector
     * instead of the caller's context.
     */
    public Context context;
    /**
     * The row that holds the player view, or null; it is set only after attachPlayer succeeds.
     */
    public MediaMessageViewHolder currentHolder;
    public SimpleExoPlayer player;
    public PlayerView playerView;
    public VideoAutoPlayRecyclerView(Context context) {
        super(context, null);
        this.init(context);
    }

    public final void detachPlayerView() {
        PlayerView playerView = this.playerView;
        if (playerView == null) {
            return;
        }
        // If the view was never placed in a row, or was already removed, nothing is stopped or
        // cleared.
        ViewGroup parent = (ViewGroup) playerView.getParent();
        if (parent == null) {
            return;
        }
        // Only an actual removal stops the player and resets the old row's frame, icon and media
        // container.
        int n = parent.indexOfChild(this.playerView);
        if (n >= 0) {
            parent.removeViewAt(n);
            SimpleExoPlayer player = this.player;
            if (player != null) {
                player.stop();
            }
            MediaMessageViewHolder holder = this.currentHolder;
            if (holder != null) {
                FrameLayout videoFrame = holder.videoFrame;
                if (videoFrame != null) {
                    videoFrame.setVisibility(View.GONE);
                }
                ImageView videoIcon = holder.videoIcon;
                if (videoIcon != null) {
                    videoIcon.setVisibility(View.GONE);
                }
                FrameLayout mediaContainer = holder.mediaContainer;
                if (mediaContainer != null) {
                    mediaContainer.removeAllViews();
                }
                // Clearing this makes updatePlayback treat the next winning row as a new one.
                this.currentHolder = null;
            }
        }
    }

    public final void init(Context context) {
        this.context = context.getApplicationContext();
        this.playerView = new PlayerView(this.context);
        this.playerView.setBackgroundColor(0);
        if (CTInboxActivity.orientation == 2) {
            this.playerView.setResizeMode(3);
        } else {
            this.playerView.setResizeMode(0);
        }
        this.playerView.setUseArtwork(true);
        Resources resources = context.getResources();
        ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
        // With artwork enabled, this drawable is shown when the media supplies no picture of its
        // own.
        Drawable drawable = ResourcesCompat.getDrawable(resources, com.alsabex.selfcare.tw.R.drawable.ct_audio, null);
        this.playerView.setDefaultArtwork(drawable);
        AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this.context, factory);
        this.player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
        // Volume 0 keeps autoplayed videos silent; the controller is available but does not pop up
        // on its own, because auto-show is off.
        this.player.setVolume(0.0f);
        this.playerView.setUseController(true);
        this.playerView.setControllerAutoShow(false);
        this.playerView.setPlayer(this.player);
        this.addOnScrollListener(new RecyclerView.OnScrollListener(){

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int n) {
                super.onScrollStateChanged(recyclerView, n);
                // State 0 is SCROLL_STATE_IDLE, so the playing row is chosen once per scroll, when
                // it settles, not on every scrolled frame.
                if (n == 0) {
                    VideoAutoPlayRecyclerView.this.updatePlayback();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int n, int n2) {
                super.onScrolled(recyclerView, n, n2);
            }
        });
        RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener(){

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                RecyclerView.ViewHolder holder = VideoAutoPlayRecyclerView.this.currentHolder;
                // Scrolling the playing row off screen stops the player at once, without waiting
                // for the scroll to settle.
                if (holder != null && holder.itemView.equals(view)) {
                    VideoAutoPlayRecyclerView.this.stopPlayback();
                }
            }

            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

        };
        this.addOnChildAttachStateChangeListener(attachListener);
        this.player.addListener(new Player.Listener(){});
    }

    /**
     * Pausing keeps the loaded media and position, while stopPlayback stops the player and forgets
     * the current row.
     */
    public void pausePlayback() {
        SimpleExoPlayer simpleExoPlayer = this.player;
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * After this the view cannot play again: updatePlayback and detachPlayerView return early, and
     * stopPlayback leaves the player alone.
     */
    public void release() {
        SimpleExoPlayer simpleExoPlayer = this.player;
        if (simpleExoPlayer != null) {
            simpleExoPlayer.stop();
            this.player.release();
            this.player = null;
        }
        this.currentHolder = null;
        this.playerView = null;
    }

    public void stopPlayback() {
        SimpleExoPlayer simpleExoPlayer = this.player;
        if (simpleExoPlayer != null) {
            simpleExoPlayer.stop();
        }
        this.currentHolder = null;
    }

    public void updatePlayback() {
        if (this.playerView == null) {
            return;
        }
        // The cast requires a LinearLayoutManager to be set; any other layout manager throws here.
        int first = ((LinearLayoutManager)this.getLayoutManager()).findFirstVisibleItemPosition();
        int last = ((LinearLayoutManager)this.getLayoutManager()).findLastVisibleItemPosition();
        // Pick the video item with the largest visible area.
        MediaMessageViewHolder bestHolder = null;
        int bestHeight = 0;
        for (int position = first; position <= last; ++position) {
            // getChildAt takes an index among attached children, so position minus first maps
            // adapter positions onto them; each child's tag must be null or a
            // MediaMessageViewHolder.
            View child = this.getChildAt(position - first);
            if (child == null) continue;
            MediaMessageViewHolder holder = (MediaMessageViewHolder) child.getTag();
            if (holder == null || !holder.hasVideo) continue;
            Rect rect = new Rect();
            int height;
            if (holder.itemView.getGlobalVisibleRect(rect)) {
                height = rect.height();
            } else {
                height = 0;
            }
            // Strict greater-than keeps the earlier row on ties. Example: rows showing 300 and 300
            // pixels pick the first, and 300 and 500 pick the second; a row off screen scores 0
            // and never wins.
            if (height > bestHeight) {
                bestHolder = holder;
                bestHeight = height;
            }
        }
        // With no visible video row, the player is stopped and pulled out of its row.
        if (bestHolder == null) {
            this.stopPlayback();
            this.detachPlayerView();
            return;
        }
        RecyclerView.ViewHolder current = this.currentHolder;
        // Switching rows does not start playback here; if attachPlayer returns false,
        // currentHolder stays null. The play check runs only when the same row wins a later idle
        // scroll.
        if (current == null || !current.itemView.equals(bestHolder.itemView)) {
            this.detachPlayerView();
            if (bestHolder.attachPlayer(this.playerView)) {
                this.currentHolder = bestHolder;
            }
        } else {
            Rect rect = new Rect();
            int visibleHeight = this.currentHolder.itemView.getGlobalVisibleRect(rect) ? rect.height() : 0;
            SimpleExoPlayer simpleExoPlayer = this.player;
            if (simpleExoPlayer != null) {
                // Play only while at least 400 pixels of the item are visible.
                if (visibleHeight >= 400) {
                    // At 400 pixels or more, a message that does not allow autoplay leaves the
                    // play state unchanged instead of pausing.
                    if (this.currentHolder.message.shouldAutoPlay()) {
                        this.player.setPlayWhenReady(true);
                    }
                } else {
                    simpleExoPlayer.setPlayWhenReady(false);
                }
            }
        }
    }

}
