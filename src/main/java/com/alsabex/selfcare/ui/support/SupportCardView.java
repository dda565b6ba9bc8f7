/*
 * Builds a horizontal row with one inflated card per SupportCardItem, and the cards share the
 * width equally. Each card's icon, text colour, background and "next" arrow come from its item. A
 * click handler is attached only when the item is enabled and has a listener, and it sends the
 * item's CardActionType to that listener. getView uses the inflater it is passed and never reuses
 * convertView, so every call builds new views.
 */
package com.alsabex.selfcare.ui.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.tw.R;

import java.util.List;

import profile.BaseProfileItem;
import supportcards.SupportCardItem;

/**
 * One row of the support list holding FAQ cards side by side; a tapped card reports its action
 * type to the card's listener.
 */
public class SupportCardView extends BaseProfileItem {

    /** The FAQ topics a card opens. */
    public enum CardActionType {
        ACTION_FAQ_MYPLAN,
        ACTION_FAQ_PORTING,
        ACTION_FAQ_BILLING,
        ACTION_FAQ_ROAMING,
        ACTION_FAQ_SIGNUP,
        ACTION_FAQ_BUY_DEVICE,
        ACTION_FAQ_PLANS,
        ACTION_FAQ_NETWORK,
        ACTION_FAQ_SHOW_ALL,
        ACTION_FAQ_FB_CHAT,
        ACTION_FAQ_ZENDESK_REQUEST,
        ACTION_FAQ_EMAIL,
        ACTION_FAQ_VOICEMAIL
    }

    /** Receives a tapped card's action type. */
    public interface CardActionListener {
        /**
         * Called from a card's click handler with that card's item's action type.
         */
        void onCardAction(CardActionType actionType);
    }

    public final Context context;
    public final LayoutInflater inflater;
    public final List<? extends SupportCardItem> items;

    public SupportCardView(Context context, LayoutInflater inflater, List<? extends SupportCardItem> items) {
        this.context = context;
        this.inflater = inflater;
        this.items = items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.support_description_view;
    }

    @Override
    public View getView(View convertView, LayoutInflater inflater, ViewGroup parent) {
        // A new row is built on each call, so cards from an earlier bind are never left behind.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (final SupportCardItem item : items) {
            // The card is inflated against the row without being attached, so its layout
            // parameters resolve for a LinearLayout. The weighted parameters below then replace
            // them.
            View card = inflater.inflate(R.layout.support_description_view, row, false);
            ImageView icon = card.findViewById(R.id.support_description_view_icon);
            TextView title = card.findViewById(R.id.support_description_view_title);
            // The icon is made visible only for a nonzero resource id. Otherwise it keeps the
            // visibility set in its layout.
            if (item.iconResId != 0) {
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(item.iconResId);
            }
            title.setText(item.titleResId);
            // A value of 0 or less counts as unset, since resource ids are positive. With such a
            // value the layout's own text colour stays.
            if (item.textColorResId > 0) {
                title.setTextColor(context.getResources().getColor(item.textColorResId));
            }
            if (item.backgroundResId > 0) {
                card.setBackgroundResource(item.backgroundResId);
            }
            // Visibility is set in both directions, so the arrow always follows showNext.
            card.findViewById(R.id.support_description_view_next).setVisibility(item.showNext ? View.VISIBLE : View.GONE);
            // A disabled item, or one without a listener, gets no click handler, so tapping that
            // card does nothing.
            if (item.enabled && item.listener != null) {
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // item is final so the anonymous class can capture it. Each card reports
                        // its own item's action type.
                        item.listener.onCardAction(item.actionType);
                    }
                });
            }
            // Width 0 with weight 1 splits the row equally, so three cards each get a third of the
            // width.
            row.addView(card, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }

    @Override
    public void onDataChanged(BaseDataModel data) {
    }
}
