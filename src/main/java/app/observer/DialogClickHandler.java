/*
 * Handles a dialog button click in one of two ways, picked by the kind given at construction. Kind
 * 0 opens the system location source settings and then backs out of the fragment's activity. Any
 * other kind sets a boolean preference, starts the activity from ChuckerIntents.getLaunchIntent
 * and dismisses the dialog. Both fields are typed Object and cast per kind, so the caller must
 * pair the kind with matching objects or the click throws ClassCastException.
 */
package app.observer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alsabex.selfcare.discover.movies.MoviesNearbyFragment;
import com.alsabex.selfcare.ui.widget.ServerOptionView;

import kotlin.jvm.internal.Intrinsics;
import share.ChuckerIntents;
import featureflags.SharedPreferencesStore;

import java.util.function.Consumer;

import java.util.List;
import java.util.Objects;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * For kind 0 this holds a Context; for any other kind, a ServerOptionView.
     */
    public final Object target;
    /**
     * For kind 0 this holds the MoviesNearbyFragment; for any other kind, the
     * SharedPreferencesStore.
     */
    public final Object source;
    public final int kind;

    public DialogClickHandler(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.target = primary;
        this.source = secondary;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                Context it = (Context) this.target;
                MoviesNearbyFragment fragment = (MoviesNearbyFragment) this.source;

                int flag = MoviesNearbyFragment.defaultFlag;
                Intrinsics.checkNotNullParameter(it, "$it");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The settings screen is started before the back press, so it opens even when the
                // fragment no longer has an activity.
                it.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                FragmentActivity activity = fragment.getActivity();
                // getActivity() is null once the fragment is detached; then only the settings
                // screen opens.
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            default: {
                ServerOptionView view = (ServerOptionView) this.target;
                SharedPreferencesStore store = (SharedPreferencesStore) this.source;
                List<Consumer<ServerOptionView.ServerType>> list = ServerOptionView.serverTypeListeners;
                Objects.requireNonNull(view);
                // The preference is written before the launch, so it is already stored when the
                // new activity starts.
                store.putBoolean("CHUCKER_SCREEN", true);
                view.getContext().startActivity(ChuckerIntents.getLaunchIntent(view.getContext()));
                // Only this branch dismisses explicitly; kind 0 leaves the dialog to the
                // framework.
                dialog.dismiss();
            }
        }
    }
}
