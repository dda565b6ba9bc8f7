/*
 * Wires two unrelated callbacks onto one object, and each role casts the untyped receiver to the
 * type it expects. As a dashboard card listener, the receiver must be a DashboardCard. It tells
 * the host container whether the card is a graph card, then shows either the content or the
 * placeholder container according to showContent. As a Play services failure listener, the
 * receiver must be an AsyncLocationManager. It tries to launch the resolution flow for resolvable
 * location errors, then hands the failure to the manager and logs it.
 */
package app.speedtest;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.view.View;
import android.view.ViewGroup;


import addons.DashboardCard;
import cardhost.DashboardCardHost;
import com.alsabex.selfcare.core.controller.network.AsyncLocationManager;
import com.alsabex.selfcare.ui.dashboard.BaseDashboardCard;
import com.alsabex.selfcare.ui.dashboard.DashboardCardContainerGraphApi;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import graphcard.GraphCard;
import profile.BaseProfileItem;

import java.util.Objects;

public final class DashboardLocationListener implements com.google.android.gms.tasks.OnFailureListener, BaseDashboardCard.Listener {

    public final Object receiver;

    public DashboardLocationListener(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onItemChanged(BaseProfileItem baseProfileItem, boolean changed) {
        // Throws ClassCastException if this instance was built with a location manager as its
        // receiver.
        DashboardCard card = (DashboardCard) this.receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(card, "this$0");
        DashboardCard.Host host = card.host;
        boolean isGraphCard = (Object) card instanceof GraphCard;
        ((DashboardCardContainerGraphApi) ((DashboardCardHost) host).container).setGraphCard(isGraphCard);
        ViewGroup viewGroup = card.contentContainer;
        if (viewGroup != null) {
            // Content and placeholder always take opposite
            // states, so only one shows when both containers exist.
            viewGroup.setVisibility(card.showContent ? View.VISIBLE : View.GONE);
        }
        ViewGroup viewGroup2 = card.placeholderContainer;
        if (viewGroup2 != null) {
            viewGroup2.setVisibility(!card.showContent ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        AsyncLocationManager asyncLocationManager = (AsyncLocationManager) this.receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(asyncLocationManager, "this$0");
        // Failures that are not resolvable skip the dialog and go straight to the manager's
        // failure handling.
        if (exc instanceof ResolvableApiException) {
            try {
                // Let the user resolve the location settings problem
                ApiException apiException = (ResolvableApiException) exc;
                // The manager's context must be an Activity, because only an Activity can start
                // the resolution for a result; the catch below does not cover a failed cast.
                Activity activity = (Activity) asyncLocationManager.context;
                Status status = apiException.getStatus();
                if (status.hasResolution()) {
                    PendingIntent resolution = status.getResolution();
                    Objects.requireNonNull(resolution, "null reference");
                    // The outcome comes back to this activity's result callback with request code
                    // 1.
                    activity.startIntentSenderForResult(resolution.getIntentSender(), 1, null, 0, 0, 0);
                }
            } catch (IntentSender.SendIntentException unused) {
            }
        }
        // Runs in every case: after a launched resolution, after a swallowed SendIntentException,
        // or when there was nothing to resolve.
        asyncLocationManager.handleLocationFailure();
        timber.log.Timber.tag("AsyncLocationManager").e("error " + exc.getMessage(), new Object[0]);
    }
}
