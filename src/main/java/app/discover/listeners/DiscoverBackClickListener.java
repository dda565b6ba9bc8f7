/*
 * Handles the back button on the search screen: it hides the soft keyboard for the stored view,
 * then asks the hosting activity to handle back.
 */
package app.discover.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.alsabex.selfcare.discover.search.DiscoverSearchFragment;

import kotlin.jvm.internal.Intrinsics;

import app.dashboard5.ViewUtils;

public final class DiscoverBackClickListener implements View.OnClickListener {
    public final DiscoverSearchFragment fragment;
    public final View view;

    /**
     * Both the view and the fragment are stored at construction, so the keyboard is hidden for the
     * stored view, not the clicked one.
     */
    public DiscoverBackClickListener(View view, DiscoverSearchFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View clickedView) {
        View rootView = this.view;
        Fragment searchFragment = this.fragment;
        int initValue = DiscoverSearchFragment.initialValue;
        Intrinsics.checkNotNullParameter(rootView, "$view");
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        // The keyboard is hidden first, so it does not stay open after the screen goes back.
        ViewUtils.hideKeyboard(rootView);
        ComponentActivity activity = searchFragment.getActivity();
        // A detached fragment has no activity, so the keyboard is still hidden but no back action
        // is taken.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
