package app.tooltip;

import java.util.concurrent.atomic.AtomicReference;

import app.dashboard.callback2.DashboardView;

/**
 * App-wide tooltip entry: holds the screen that shows tooltips now. Until a screen is set, tooltip
 * calls are dropped.
 */
public final class TooltipController {
    public static final TooltipController shared = new TooltipController();

    public final AtomicReference<DashboardView> holder =
            new AtomicReference<DashboardView>(new DashboardView.DashboardViewAdapter() {});
}
