/*
 * Callback that a tooltip's close button runs after starting the fade-out.
 */
package app.tooltip;

public interface DismissListener {
    void onDismiss();
}
