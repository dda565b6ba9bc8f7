/*
 * Closes a shown tooltip when its close button is clicked: the container fades out over 400 ms and
 * stops taking clicks, the tooltip view hides, the next step is scheduled and the dismiss listener
 * is told.
 */
package app.tooltip;

import android.view.View;

import com.alsabex.selfcare.ui.widget.tooltip.ToolTipRelativeLayout;
import com.alsabex.selfcare.ui.widget.tooltip.ToolTipView;

public class TooltipClickListener implements View.OnClickListener {

    public final ToolTipRelativeLayout container;
    public final ToolTipView toolTipView;
    public final Runnable nextRunnable;
    public final DismissListener dismissListener;

    public TooltipClickListener(
        TooltipContent tooltipContent,
        ToolTipRelativeLayout container,
        ToolTipView toolTipView,
        Runnable nextRunnable,
        DismissListener dismissListener) {
        this.container = container;
        this.toolTipView = toolTipView;
        this.nextRunnable = nextRunnable;
        this.dismissListener = dismissListener;
    }

    @Override
    public void onClick(View v) {
        this.container.animate().setDuration(400).alpha(0f);
        this.toolTipView.hide();
        this.container.setClickable(false);
        Runnable runnable = this.nextRunnable;
        if (runnable != null) {
            // When the queue shows the tooltip, nextRunnable is scheduleNext, so the next tooltip
            // follows 200 ms plus the queue's 700 ms later, about 900 ms after the click.
            this.container.postDelayed(runnable, 200);
        }

        DismissListener dismissListener = this.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
