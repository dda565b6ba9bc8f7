/*
 * A fixed dashboard card whose only behaviour is the click listener set in bindView. The tracker,
 * the navigation listener and a lazily created ProfileFlags proxy are public fields, so the click
 * listener can reach them through the card instance it is given. onDataChanged does nothing, so no
 * data model changes the card. The title comes from a string resource, and the card cannot be
 * collapsed.
 */
package com.alsabex.selfcare.ui.profile;

import android.content.Context;
import android.view.View;

import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dashboard.BaseDashboardCard;

import app.flags.ProfileFlags;
import app.flags.RemoteConfigProxyFactory;
import app.profile2.ProfileEditCallbacks;
import app.ui.click.ViewClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The profile screen's "buy a device" card: a tap is tracked and opens the store page the remote
 * config names (ViewClickListener case 7).
 */
public class BuyDeviceCardView extends BaseDashboardCard {
    public final ProfileEditCallbacks tracker;
    public final ProfileCardContainer.CardActionListener navigationListener;
    /**
     * The proxy is created on first access, not when the card is constructed.
     */
    public final Lazy<ProfileFlags> remoteConfig = LazyKt.lazy(() -> RemoteConfigProxyFactory.createProxy(ProfileFlags.class));

    public BuyDeviceCardView(Context context, ProfileEditCallbacks tracker, ProfileCardContainer.CardActionListener navigationListener) {
        super(context);
        this.tracker = tracker;
        this.navigationListener = navigationListener;
    }

    @Override
    public void bindView(View view) {
        // The listener is given the card itself and case number 7.
        view.setOnClickListener(new ViewClickListener(this, 7));
    }

    /** The card's content is fixed. */
    @Override
    public void onDataChanged(BaseDataModel model) {
    }

    @Override
    public String getTitle() {
        // The title is read from the context on each call, so it follows the current resources.
        return this.context.getString(R.string.profile_buy_device);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean isCollapsible() {
        return false;
    }
}
