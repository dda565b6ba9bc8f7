package com.alsabex.selfcare.ui.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.tw.R;

import profile.BaseProfileItem;

/**
 * A card of the dashboard, profile and bonus lists: a header (logo, title, subtitle, badge, info
 * button and action icon) over the card's own layout. A collapsible card folds its content when its
 * header is tapped; an expandable card shows its large view only while expanded. The header is
 * redrawn from the getters below by {@link #invalidateCard()}.
 */
public abstract class BaseDashboardCard extends BaseProfileItem {

    /** Told when a card's data or size has changed, so its list can update. */
    public interface Listener {
        void onItemChanged(BaseProfileItem item, boolean changed);
    }

    /** The views of the card frame; built once by {@link #getView}. */
    public static class HeaderViews {
        public final LinearLayout rootView;
        public final LinearLayout headerBackground;
        public final ImageView logoView;
        public final TextView titleView;
        public final TextView subtitleView;
        public final ImageView badgeIcon;
        public final ImageView infoButton;
        public final ImageView iconView;
        public final View divider;
        public final FrameLayout contentView;

        public HeaderViews(Context context) {
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            rootView = new LinearLayout(context);
            rootView.setOrientation(LinearLayout.VERTICAL);
            headerBackground = new LinearLayout(context);
            headerBackground.setGravity(android.view.Gravity.CENTER_VERTICAL);
            headerBackground.setPadding(pad, pad / 2, pad, pad / 2);
            logoView = new ImageView(context);
            LinearLayout titles = new LinearLayout(context);
            titles.setOrientation(LinearLayout.VERTICAL);
            titleView = new TextView(context);
            titleView.setTextSize(16);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            subtitleView = new TextView(context);
            titles.addView(titleView);
            titles.addView(subtitleView);
            badgeIcon = new ImageView(context);
            badgeIcon.setVisibility(View.GONE);
            infoButton = new ImageView(context);
            infoButton.setImageResource(R.drawable.ud_info_icon);
            infoButton.setVisibility(View.GONE);
            iconView = new ImageView(context);
            headerBackground.addView(logoView);
            headerBackground.addView(titles, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            headerBackground.addView(badgeIcon);
            headerBackground.addView(infoButton);
            headerBackground.addView(iconView);
            divider = new View(context);
            divider.setBackgroundColor(Color.LTGRAY);
            contentView = new FrameLayout(context);
            rootView.addView(headerBackground);
            rootView.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            rootView.addView(contentView);
        }
    }

    public Context context;
    public HeaderViews header;
    public Listener changeListener;
    public boolean expanded;
    public boolean collapsed;

    public BaseDashboardCard(Context context) {
        this.context = context;
    }

    /** Finds and fills the card's own views, inflated from {@link #getLayoutId()}. */
    public abstract void bindView(View view);

    @Override
    public abstract void onDataChanged(BaseDataModel model);

    /**
     * Builds the card once: the frame, then the card's layout (none when the id is 0) inside it.
     * Later calls hand back the same view.
     */
    @Override
    public View getView(View convertView, LayoutInflater inflater, ViewGroup parent) {
        if (header != null) {
            return header.rootView;
        }
        header = new HeaderViews(context);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            inflater.inflate(layoutId, header.contentView, true);
        }
        header.headerBackground.setOnClickListener(v -> {
            if (isExpandable()) {
                setExpanded(!isExpanded());
            } else if (isCollapsible()) {
                collapsed = !collapsed;
                invalidateCard();
                notifyDataUpdated();
            }
        });
        header.iconView.setOnClickListener(v -> onActionClicked(collapsed));
        bindView(header.rootView);
        invalidateCard();
        return header.rootView;
    }

    /** Redraws the frame from the getters; does nothing before the view is built. */
    public void invalidateCard() {
        if (header == null) {
            return;
        }
        int pad = isFullWidth() ? 0 : (int) (16 * context.getResources().getDisplayMetrics().density);
        header.rootView.setPadding(pad, 0, pad, 0);
        header.headerBackground.setVisibility(isHeaderVisible() ? View.VISIBLE : View.GONE);
        header.titleView.setText(getTitle());
        header.titleView.setVisibility(isTitleVisible() ? View.VISIBLE : View.GONE);
        String subtitle = getSubtitle();
        header.subtitleView.setText(subtitle);
        header.subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        int logo = getLogoResId();
        header.logoView.setVisibility(logo != 0 ? View.VISIBLE : View.GONE);
        if (logo != 0) {
            header.logoView.setImageResource(logo);
        }
        int icon = getIconResId();
        header.iconView.setVisibility(icon != 0 && showsArrow() ? View.VISIBLE : View.GONE);
        if (icon != 0) {
            header.iconView.setImageResource(icon);
        }
        header.badgeIcon.setVisibility(isNewOffer() ? View.VISIBLE : View.GONE);
        header.divider.setVisibility(isDividerVisible() ? View.VISIBLE : View.GONE);
        header.contentView.setVisibility(isCollapsible() && collapsed ? View.GONE : View.VISIBLE);
        View large = header.rootView.findViewById(R.id.large_cardview);
        if (large != null && isExpandable()) {
            large.setVisibility(isExpanded() ? View.VISIBLE : View.GONE);
        }
        header.rootView.setAlpha(isDisabled() ? 0.5f : 1f);
        applyColors(header);
    }

    /** Redraws the card; cards with lists rebuild them here. */
    public void refresh() {
        invalidateCard();
    }

    /** Tells the listener that this card changed. */
    public void notifyDataUpdated() {
        if (changeListener != null) {
            changeListener.onItemChanged(this, true);
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        invalidateCard();
        notifyDataUpdated();
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** The colour given as "#rrggbb" text, or the default colour resource when it is absent or bad. */
    public int resolveColor(String color, int defaultColorRes) {
        if (color != null) {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException ignored) {
                // falls back to the default
            }
        }
        return context.getColor(defaultColorRes);
    }

    /** Sets the header's colours; called at the end of every redraw. */
    public void applyColors(HeaderViews views) {
    }

    /** The action icon was tapped; collapsed is the card's current fold state. */
    public void onActionClicked(boolean collapsed) {
    }

    /** The card left its list. */
    public void onDetached() {
    }

    public String getTitle() {
        return "";
    }

    public String getSubtitle() {
        return null;
    }

    /** The name the card is tracked under. */
    public String getAnalyticsName() {
        return getTitle();
    }

    public int getIconResId() {
        return 0;
    }

    public int getLogoResId() {
        return 0;
    }

    public boolean showsArrow() {
        return true;
    }

    public boolean isNewOffer() {
        return false;
    }

    public boolean isCollapsible() {
        return true;
    }

    public boolean isExpandable() {
        return false;
    }

    public boolean isHeaderVisible() {
        return true;
    }

    public boolean isTitleVisible() {
        return true;
    }

    public boolean isDividerVisible() {
        return true;
    }

    public boolean isFullWidth() {
        return false;
    }

    public boolean isDisabled() {
        return false;
    }

    // The list that holds the card reads these.

    public boolean hasFooter() {
        return false;
    }

    public boolean isVisibleOnDashboard() {
        return true;
    }

    public boolean isRemovable() {
        return false;
    }

    public boolean isEditable() {
        return false;
    }

    public boolean isRefreshable() {
        return true;
    }
}
