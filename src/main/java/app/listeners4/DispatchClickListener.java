/*
 * Routes a click to one of four handlers chosen by kind. target and payload are cast to the types
 * that branch expects, so the caller must pair them correctly. Each branch either tracks an
 * action, forwards it to a handler or view model, or reports a selected product code to a
 * listener. Kinds 0 to 2 have their own cases, and any other value runs the default roaming
 * branch.
 */
package app.listeners4;

import android.content.Context;
import android.view.View;

import com.alsabex.api.model.common.Action;

import app.analytics.actions.ActionTracker;
import kotlin.jvm.internal.Intrinsics;
import app.dashboard6.QuiltImageToggleDelegate;
import app.shop.RoamingCardAdapter;
import app.settings.SettingsAdapter;
import app.roaming.SecurityItem;
import app.shop.models.ShopCategory;

/**
 * Click listener that performs one of several actions, selected by {@code kind}.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Only the default branch assigns this. It stays null when the product item is null, and
        // onUrlSelected then receives null.
        String str = null;
        switch (kind) {

            case 0: {
                SweetenerAdapter sweetenerAdapter = (SweetenerAdapter) target;
                InfiniteManageModel.TitleItem data = (InfiniteManageModel.TitleItem) payload;
                Intrinsics.checkNotNullParameter(sweetenerAdapter, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                Context context = sweetenerAdapter.context;
                // The action is tracked only when the adapter has a context. That context must
                // implement ActionTracker, or the cast throws.
                if (context != null) {
                    ((ActionTracker) context).track(data.getZendeskAction(), null);
                }
                return;
            }
            case 1: {
                QuiltImageToggleDelegate quiltImageToggleDelegate = (QuiltImageToggleDelegate) target;
                Action action = (Action) payload;
                Intrinsics.checkNotNullParameter(quiltImageToggleDelegate, "this$0");
                Intrinsics.checkNotNullParameter(action, "$action");
                quiltImageToggleDelegate.getActionHandler().sendAction(action);
                return;
            }
            case 2: {
                SettingsAdapter settingsAdapter = (SettingsAdapter) target;
                SecurityItem securitySettings = (SecurityItem) payload;
                int defaultType = SettingsAdapter.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(settingsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(securitySettings, "$securitySettings");
                // Navigation gets the security item's value, not the item itself.
                settingsAdapter.viewModel.navigateToSettings(securitySettings.getValue());
                return;
            }
            default: {
                RoamingCardAdapter.RoamingCardViewHolder roamingCardViewHolder = (RoamingCardAdapter.RoamingCardViewHolder) target;
                ShopCategory.ProductsItem data = (ShopCategory.ProductsItem) payload;

                int defaultType = RoamingCardAdapter.RoamingCardViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(roamingCardViewHolder, "this$0");
                if (data != null) {
                    str = data.getCode();
                }
                // Passes the product code, or null, to the view holder's listener; the listener
                // decides what to open.
                roamingCardViewHolder.getListener().onUrlSelected(str);
                return;
            }
        }
    }
}
