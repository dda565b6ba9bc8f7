/*
 * Shows one queued tooltip request; running onTooltipShown lets the queue continue.
 */
package app.tooltip;

public interface TooltipPresenter {
    void show(TooltipRequest tooltipRequest, Runnable onTooltipShown);
}
