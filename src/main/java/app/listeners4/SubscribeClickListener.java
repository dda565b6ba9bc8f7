/*
 * Starts an add-on purchase when the subscribe button is clicked. The request carries the SKU, the
 * fragment's plan type and a fresh random id. It is subscribed at once and added to the view
 * model's disposables, so it is cleared together with that view model. After the request is sent,
 * the dialog is made non-cancelable and the button shows loading.
 */
package app.listeners4;

import android.content.Context;
import android.view.View;

import com.alsabex.commonui.views.LoadingTextView;
import com.alsabex.selfcare.network.addon.data.PurchaseAddonApiRequest;
import com.alsabex.selfcare.sweetner.circlesinfinite.viewmodel.CirclesInfiniteViewModel;

import java.util.Objects;

import app.callbacks3.DispatchingConsumer;
import app.poll.actions.ActionResultConsumer;
import rx.DisposableUtils;
import app.util3.AppUtils;

public final class SubscribeClickListener implements View.OnClickListener {
	public final SubscribeFragment fragment;
	public final String sku;
	public final LoadingTextView button;

	public SubscribeClickListener(SubscribeFragment subscribeFragment, String sku, LoadingTextView loadingTextView) {
		this.fragment = subscribeFragment;
		this.sku = sku;
		this.button = loadingTextView;
	}

	@Override
	public final void onClick(View view) {
		SubscribeFragment subscribeFragment = this.fragment;
		String sku = this.sku;
		LoadingTextView loadingTextView = this.button;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscribeFragment, "this$0");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sku, "$sku");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadingTextView, "$this_apply");
		CirclesInfiniteViewModel circlesInfiniteViewModel = subscribeFragment.viewModel;
		String type = subscribeFragment.planType;
		Objects.requireNonNull(circlesInfiniteViewModel);
		// A null plan type throws here, before any request is sent.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
		// Success goes to ActionResultConsumer with this SKU and kind 1. Errors go to
		// DispatchingConsumer with kind 6. Both receive the view model.
		DisposableUtils.add(circlesInfiniteViewModel.disposables, circlesInfiniteViewModel.apiClient.purchaseAddon(new PurchaseAddonApiRequest(sku, type, String.valueOf(AppUtils.randomId()))).subscribe(new ActionResultConsumer(sku, circlesInfiniteViewModel, 1), new DispatchingConsumer(circlesInfiniteViewModel, 6)));
		// Run after the request starts, so the dialog cannot be dismissed while the purchase is
		// pending.
		subscribeFragment.setCancelable(false);
		Context context = loadingTextView.getContext();
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
		loadingTextView.setLoading(context, true);
	}
}
