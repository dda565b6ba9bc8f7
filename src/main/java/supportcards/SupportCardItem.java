package supportcards;

import com.alsabex.selfcare.ui.support.SupportCardView;

/**
 * One FAQ card of a {@link SupportCardView}: its title and icon, the action it reports and to
 * whom, optional colours (0 keeps the defaults), whether it shows its arrow and takes taps.
 */
public class SupportCardItem {
    public final int titleResId;
    public final int iconResId;
    public final SupportCardView.CardActionListener listener;
    public final SupportCardView.CardActionType actionType;
    public final int textColorResId;
    public final int backgroundResId;
    public final boolean showNext;
    public final boolean enabled;

    public SupportCardItem(int titleResId, int iconResId, SupportCardView.CardActionListener listener,
                           SupportCardView.CardActionType actionType, int textColorResId, int backgroundResId,
                           boolean showNext, boolean enabled) {
        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.listener = listener;
        this.actionType = actionType;
        this.textColorResId = textColorResId;
        this.backgroundResId = backgroundResId;
        this.showNext = showNext;
        this.enabled = enabled;
    }
}
