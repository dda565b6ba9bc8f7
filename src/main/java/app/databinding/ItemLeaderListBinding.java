/*
 * Holds one leaderboard row's rank badge frame, rank text, avatar frame and name text as final
 * fields for the code that fills them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_leader_list that its users fill.
 */
public abstract class ItemLeaderListBinding extends ViewDataBinding {
    public final FrameLayout rankBadge;
    public final TextView rankText;
    public final FrameLayout avatarFrame;
    public final TextView leaderName;

    /**
     * The four views come in the same order as the fields: badge, rank text, avatar frame, then
     * name.
     */
    protected ItemLeaderListBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout rankBadge, TextView rankText, FrameLayout avatarFrame, TextView leaderName) {
        super(bindingComponent, root, localFieldCount);
        this.rankBadge = rankBadge;
        this.rankText = rankText;
        this.avatarFrame = avatarFrame;
        this.leaderName = leaderName;
    }
}
