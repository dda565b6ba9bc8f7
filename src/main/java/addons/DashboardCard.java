package addons;

import android.view.ViewGroup;

/**
 * A dashboard card that shows either its content or a placeholder; its host holds the card
 * container the card sits in.
 */
public class DashboardCard {
    /** Where the card is shown. */
    public interface Host {
    }

    public Host host;
    public ViewGroup contentContainer;
    public ViewGroup placeholderContainer;
    public boolean showContent;
}
