/*
 * A single profile row built only from resources: a fixed title, an empty value text, the "next"
 * arrow shown, and a click listener that is given the item itself. The item keeps the action
 * listener and a lazily created ProfileFlags proxy as public fields, so they can be reached
 * through the instance passed to that click listener. onDataChanged does nothing, so data updates
 * never change the row.
 */
package com.alsabex.selfcare.ui.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.tw.R;

import app.flags.ProfileFlags;
import app.flags.RemoteConfigProxyFactory;
import app.ui.click.ActionClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import profile.BaseProfileItem;

/**
 * A personal-details row that opens the change-number page the remote config names
 * (ActionClickListener case 7).
 */
public class ChangeNumberItem extends BaseProfileItem {
    public final ProfileCardContainer.CardActionListener listener;
    public final Lazy<ProfileFlags> remoteConfig = LazyKt.lazy(() -> RemoteConfigProxyFactory.createProxy(ProfileFlags.class));

    public ChangeNumberItem(Context context, ProfileCardContainer.CardActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(View convertView, LayoutInflater inflater, ViewGroup parent) {
        // A recycled row is reused. The texts, the arrow and the click listener are all set again
        // below, so none of these carry over from the row's earlier use.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.profile_user_item_layout, parent, false);
        ((TextView) view.findViewById(R.id.title_text)).setText(R.string.profile_change_number);
        ((TextView) view.findViewById(R.id.value_text)).setText(null);
        ((ImageView) view.findViewById(R.id.next_action)).setVisibility(View.VISIBLE);
        // The listener is given this item and case number 7.
        view.setOnClickListener(new ActionClickListener(this, 7));
        return view;
    }

    @Override
    public int getLayoutId() {
        // This is the same layout that getView inflates when it has no recycled view.
        return R.layout.profile_user_item_layout;
    }

    /** The row's text comes from resources only. */
    @Override
    public void onDataChanged(BaseDataModel data) {
    }
}
