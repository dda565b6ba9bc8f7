/*
 * Swipe-to-refresh listener that forwards each pull gesture to the presenter's attached view by
 * calling refresh on it.
 */
package app.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import presenter.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BasePresenter presenter;

    public RefreshListener(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onRefresh() {
        BasePresenter presenter = this.presenter;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        SettingsBinder settingsBinder = (SettingsBinder) presenter.view;
        // The presenter's view is null when no view is attached, and the gesture is then ignored.
        // The cast assumes the attached view is a SettingsBinder.
        if (settingsBinder != null) {
            settingsBinder.refresh();
        }
    }
}
