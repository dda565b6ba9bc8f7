/*
 * Describes one queued tooltip: its priority, the rank derived from it that orders the queue, and
 * either a payload with a caller-given presenter or the title, description, anchor view and
 * container drawn by a ViewTooltipPresenter; each constructor fills one set and leaves the other
 * null.
 */
package app.tooltip;

import android.app.Activity;
import android.view.View;

import com.alsabex.selfcare.ui.widget.tooltip.ToolTipRelativeLayout;

public class TooltipRequest {
    public final Activity activity;
    public final View anchorView;
    public final ToolTipRelativeLayout container;

    public final String description;
    public final DismissListener dismissListener;
    public final Object payload;

    public final int priority;
    public final TooltipPresenter presenter;
    public final int rank;
    public final String title;

    /**
     * The presenter may be null; the queue then ends its run when this request is polled.
     */
    public TooltipRequest(int priority, Object payload, TooltipPresenter tooltipPresenter, Activity activity) {
        this.priority = priority;
        this.rank = rankOf(priority);
        this.title = null;
        this.description = null;
        this.payload = payload;
        this.anchorView = null;
        this.container = null;
        this.presenter = tooltipPresenter;
        this.dismissListener = null;
        this.activity = activity;
    }

    /**
     * Always pairs the view fields with a new ViewTooltipPresenter.
     */
    public TooltipRequest(int priority, String title, String description, View anchorView, ToolTipRelativeLayout toolTipRelativeLayout, DismissListener dismissListener, Activity activity) {
        this.activity = activity;
        this.priority = priority;
        this.rank = rankOf(priority);
        this.title = title;
        this.description = description;
        this.payload = null;
        this.anchorView = anchorView;
        this.container = toolTipRelativeLayout;
        this.presenter = new TooltipQueue.ViewTooltipPresenter();
        this.dismissListener = dismissListener;
    }

    // Maps a priority to its queue rank; lower ranks are shown first.
    public final int rankOf(int priority) {
        // Priorities 100 to 500 in steps of 100 keep their value as rank.
        if (priority == 100) {
            return 100;
        }
        if (priority == 200) {
            return 200;
        }
        if (priority == 300) {
            return 300;
        }
        if (priority == 400) {
            return 400;
        }
        if (priority == 500) {
            return 500;
        }
        // The 69x priorities rank in reverse, so 699 (601) shows before 698 (602) and 697 (603);
        // any other priority, such as 250, ranks 700 and comes last.
        switch (priority) {
            case 697:
                return 603;
            case 698:
                return 602;
            case 699:
                return 601;
            default:
                return 700;
        }
    }
}
