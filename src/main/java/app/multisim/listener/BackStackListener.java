/*
 * Refreshes a multi-SIM details screen when the back stack changes: only while the fragment is on
 * top does it ask its view model to load a Refresh event for the fragment's sin, passing false as
 * the first argument.
 */
package app.multisim.listener;

import androidx.fragment.app.FragmentManager;

import com.alsabex.selfcare.v2.multisim.view.MultiSimDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

import multisim.DetailsViewModel;

import app.viewmodel.base.ActionViewModel;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final MultiSimDetailsFragment fragment;

    @Override
    public final void onBackStackChanged() {
        MultiSimDetailsFragment multiSimDetailsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(multiSimDetailsFragment, "this$0");
        if (multiSimDetailsFragment.isTopOfBackStack()) {
            ActionViewModel viewModel = multiSimDetailsFragment.getViewModel();
            String str = multiSimDetailsFragment.sin;
            // sin must be set by then; a null sin throws UninitializedPropertyAccessException and
            // nothing is loaded.
            if (str != null) {
                viewModel.load(false, new DetailsViewModel.Event.Refresh(str));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sin");
                throw null;
            }
        }
    }

    public BackStackListener(MultiSimDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
