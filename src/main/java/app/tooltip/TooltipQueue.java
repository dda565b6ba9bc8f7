/*
 * Shows queued tooltip requests one at a time on a Handler, lowest rank first. addListener stores
 * each request both in a rank-ordered priority queue and in a list for its priority, letting
 * seekTo drop a whole priority. start posts showNext, which polls the next request and passes it
 * to its presenter with scheduleNext; the presenter runs scheduleNext when done, which reposts
 * showNext after 700 ms. A run ends when the queue is empty, a request has no presenter, or stop
 * is called.
 */
package app.tooltip;

import android.app.Activity;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.widget.tooltip.ToolTip;
import com.alsabex.selfcare.ui.widget.tooltip.ToolTipRelativeLayout;
import com.alsabex.selfcare.ui.widget.tooltip.ToolTipView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.PriorityQueue;

import app.activity.ActivityUtils;
import app.api3.Dispatcher;
import app.api3.Player2;
import app.display.ScreenUtils;
import app.insurance.data.CredentialsPreferences;
import logging.AppLog;
import app.model2.PlanInfo;

public class TooltipQueue implements Player2 {
    /**
     * Queued requests grouped by priority so seekTo can find them; only the eight priorities given
     * a list in the constructor can be added or dropped, since get returns null for any other.
     */
    public HashMap<Integer, List<TooltipRequest>> buckets;
    public Handler handler;
    /**
     * Ordered by RankComparator, so poll returns the lowest rank; requests of equal rank come out
     * in no guaranteed order.
     */
    public PriorityQueue<TooltipRequest> queue;
    /**
     * Set by start and cleared by stop or when showNext runs out; while true, start does nothing.
     */
    public boolean showing;
    public Runnable showNext = new Runnable() {
        @Override
        public void run() {
            if (TooltipQueue.this.showing) {
                TooltipRequest poll = (TooltipRequest) TooltipQueue.this.queue.poll();
                // The polled request also leaves its priority list, so the list and the queue keep
                // the same members.
                if (poll != null) {
                    ((List) TooltipQueue.this.buckets.get(Integer.valueOf(poll.priority))).remove(poll);
                }
                TooltipQueue tooltipQueue = TooltipQueue.this;
                // An empty queue or a request without a presenter ends the run, and that request
                // is dropped.
                if (poll == null || poll.presenter == null) {
                    tooltipQueue.showing = false;
                } else {
                    // The next request appears only after the presenter runs scheduleNext; if it
                    // never does, showing stays true and start does nothing until stop is called.
                    poll.presenter.show(poll, TooltipQueue.this.scheduleNext);
                }
            }
        }
    };
    public Runnable scheduleNext = new Runnable() {
        @Override
        public void run() {
            TooltipQueue.this.handler.postDelayed(TooltipQueue.this.showNext, 700);
        }
    };

    /**
     * Orders by ascending rank, so a rank 100 request is polled before a rank 601 one.
     */
    public class RankComparator implements Comparator<TooltipRequest> {

        public RankComparator() {
        }

        @Override
        public int compare(TooltipRequest a, TooltipRequest b) {
            int rankA = a.rank;
            int rankB = b.rank;
            if (rankA < rankB) {
                return -1;
            }
            return rankA > rankB ? 1 : 0;
        }
    }

    /**
     * Handles payload requests by navigating to the PlanInfo item instead of drawing a tooltip; a
     * null payload does nothing and other payload types fail the cast. Of its three branches only
     * the confirm one passes onTooltipShown on, so the queue continues from here only through that
     * branch.
     */
    public static class CardTooltipPresenter implements TooltipPresenter {
        @Override
        public void show(TooltipRequest tooltipRequest, Runnable onTooltipShown) {
            if (tooltipRequest.payload != null) {
                Dispatcher dispatcher = AmApplication.getInstance().getComponent().getNavigation().getDispatcher();
                boolean requiresConfirm = AmApplication.getInstance().getComponent().getPreferences().requiresConfirm();
                PlanInfo itemToShow = (PlanInfo) tooltipRequest.payload;
                if (CredentialsPreferences.getInstance().isFirstRegister()) {
                    dispatcher.showItem(itemToShow, false);
                } else if (requiresConfirm) {
                    dispatcher.confirmItem(itemToShow, onTooltipShown);
                } else {
                    dispatcher.openScreen(itemToShow.id, itemToShow.subtitle, true, null, -1);
                }
            }
        }
    }

    /**
     * Draws a tooltip view in the request's container, pointing at its anchor view.
     */
    public static class ViewTooltipPresenter implements TooltipPresenter {
        @Override
        public void show(TooltipRequest tooltipRequest, Runnable onTooltipShown) {
            Activity activity = tooltipRequest.activity;
            // A null or finishing activity, a null anchor or an activity ActivityUtils reports
            // invalid shows nothing and does not run onTooltipShown.
            if (activity != null && !activity.isFinishing()) {
                View anchorView = tooltipRequest.anchorView;
                if (anchorView != null) {
                    String description = tooltipRequest.description;
                    String title = tooltipRequest.title;
                    TooltipContent content = new TooltipContent(anchorView, description, title, null, null);
                    Activity tooltipActivity = tooltipRequest.activity;
                    ToolTipRelativeLayout container = tooltipRequest.container;
                    DismissListener dismissListener = tooltipRequest.dismissListener;
                    if (!ActivityUtils.isInvalid(tooltipActivity)) {
                        // A container with any child counts as already showing a tooltip, so this
                        // request is dropped without running onTooltipShown.
                        if (container.getChildCount() > 0) {
                            AppLog.tag("CustomToolTipView").info("Tooltip already showing");
                        } else {
                            int screenHeight = ScreenUtils.getScreenHeight(anchorView.getContext());
                            int[] location = new int[2];
                            anchorView.getLocationOnScreen(location);
                            float anchorY = location[1];
                            AppLog.tag("CustomToolTipView")
                                    .debug("canShowTip: screenHeight: " + screenHeight + " Anchor yPosition : " + anchorY);
                            // The anchor counts as visible only when it lies more than 10px inside the screen's top and bottom
                            boolean anchorVisible = anchorY > 10.0f && anchorY < screenHeight - 10;
                            // On a 1920px screen an anchor at y 5 or y 1915 is skipped, and the
                            // queue goes on 200 ms later as if the tooltip had been closed.
                            if (!anchorVisible) {
                                if (onTooltipShown != null) {
                                    container.postDelayed(onTooltipShown, 200);
                                }
                                AppLog.tag("CustomToolTipView").debug("Ignore showing view as anchor view not visible");
                            } else {
                                View tooltipLayout = LayoutInflater.from(tooltipActivity).inflate(R.layout.tool_tip_view_layout, null);
                                View closeButton = tooltipLayout.findViewById(R.id.close_button);
                                TextView descriptionView = (TextView) tooltipLayout.findViewById(R.id.dialog_description);
                                TextView titleView = (TextView) tooltipLayout.findViewById(R.id.dialog_title);
                                ToolTip toolTip = new ToolTip();
                                toolTip.contentView = tooltipLayout;
                                toolTip.showShadow = true;
                                toolTip.animationType = ToolTip.AnimationType.FROM_MASTER_VIEW;
                                descriptionView.setText(Html.fromHtml(description));
                                titleView.setText(Html.fromHtml(title));
                                // Fades the container in over 400 ms and lets it take clicks;
                                // TooltipClickListener undoes both.
                                container.setAlpha(0f);
                                container.animate().setDuration(400).alpha(1f);
                                container.setClickable(true);
                                ToolTipView toolTipView = new ToolTipView(container.getContext());
                                toolTipView.setToolTip(toolTip, anchorView);
                                container.addView(toolTipView);
                                tooltipLayout.setClickable(true);
                                // Only the close button closes the tooltip and moves the queue on;
                                // the tooltip view itself takes no clicks.
                                closeButton.setOnClickListener(new TooltipClickListener(content, container, toolTipView, onTooltipShown, dismissListener));
                                toolTipView.setClickable(false);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every runnable is posted to the given handler, so tooltips are shown on its thread; each of
     * the eight accepted priorities gets an empty list.
     */
    public TooltipQueue(Handler handler) {
        this.handler = handler;
        this.queue = new PriorityQueue<>(20, new RankComparator());
        this.buckets = new HashMap<>();
        this.buckets.put(100, new ArrayList());
        this.buckets.put(200, new ArrayList());
        this.buckets.put(300, new ArrayList());
        this.buckets.put(400, new ArrayList());
        this.buckets.put(500, new ArrayList());
        this.buckets.put(698, new ArrayList());
        this.buckets.put(697, new ArrayList());
        this.buckets.put(699, new ArrayList());
    }

    /** Queues a request; it waits for start() or for the run already going. */
    @Override
    public void addListener(TooltipRequest request) {
        // The request must sit in both structures, since showNext takes it out of its list and
        // seekTo takes it out of the queue.
        queue.add(request);
        buckets.get(request.priority).add(request);
    }

    /** Starts showing queued requests unless a run is already going. */
    @Override
    public void start() {
        if (!showing) {
            showing = true;
            handler.post(showNext);
        }
    }

    /** Ends the run; queued requests stay for the next start(). */
    @Override
    public void stop() {
        showing = false;
        // A tooltip already on screen stays; closing it later posts showNext through scheduleNext,
        // which then returns because showing is false.
        handler.removeCallbacks(showNext);
    }

    /** Drops every queued request of the given priority. */
    @Override
    public void seekTo(int priority) {
        List<TooltipRequest> bucket = buckets.get(priority);
        // TooltipRequest does not override equals, so removeAll drops exactly the instances in
        // this list.
        queue.removeAll(bucket);
        bucket.clear();
    }
}
