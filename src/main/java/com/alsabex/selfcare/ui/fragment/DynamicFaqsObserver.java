package com.alsabex.selfcare.ui.fragment;

import help.center.DynamicFaqsResponse;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Receives the help screen's top FAQs and fills its list; on an error the list is built without
 * them. The request is disposed with the screen's other subscriptions.
 */
public final class DynamicFaqsObserver implements SingleObserver<DynamicFaqsResponse> {
    public final SupportHelpFragment fragment;

    public DynamicFaqsObserver(SupportHelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.disposables.add(d);
    }

    @Override
    public void onSuccess(DynamicFaqsResponse response) {
        showItems(response);
    }

    @Override
    public void onError(Throwable e) {
        showItems(null);
    }

    private void showItems(DynamicFaqsResponse response) {
        // The list exists only when initListUI ran, which it skips for a gone or finishing activity.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.adapter == null) {
            return;
        }
        fragment.listLayout.listView.setAdapter(fragment.adapter.buildItems(response));
    }
}
