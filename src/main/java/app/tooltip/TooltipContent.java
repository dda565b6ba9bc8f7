/*
 * Holds a tooltip's anchor view, title and description as plain strings; the spannable constructor
 * arguments are not stored.
 */
package app.tooltip;

import android.text.SpannableStringBuilder;
import android.view.View;

public class TooltipContent {
    public final View anchorView;
    public final String description;
    public final String title;

    public TooltipContent(View anchorView, String description, String title, SpannableStringBuilder spanableDesscription, SpannableStringBuilder spanableTitle) {
        this.anchorView = anchorView;
        this.description = description;
        this.title = title;
    }
}
