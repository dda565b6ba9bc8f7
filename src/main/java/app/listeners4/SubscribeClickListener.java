package app.listeners4;

import android.content.Context;
import android.view.View;

import com.alsabex.commonui.views.LoadingTextView;
import com.alsabex.selfcare.network.addon.data.PurchaseAddonApiRequest;
import com.alsabex.selfcare.sweetner.circlesinfinite.viewmodel.CirclesInfiniteViewModel;

import java.util.Objects;

import app.callbacks3.DispatchingConsumer;
import app.poll.actions.ActionResultConsumer;
import app.rx.DisposableUtils;
import app.util3.AppUtils;

/**
 * Starts an add-on purchase for the sku and locks the dialog while the request runs.
 */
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
		d0.d.j(subscribeFragment, "this$0");
		d0.d.j(sku, "$sku");
		d0.d.j(loadingTextView, "$this_apply");
		CirclesInfiniteViewModel circlesInfiniteViewModel = subscribeFragment.viewModel;
		String type = subscribeFragment.planType;
		Objects.requireNonNull(circlesInfiniteViewModel);
		d0.d.j(type, "type");
		// Each click sends a fresh random id with the request. The subscription is added to the
		// view model's disposables, and results and errors go to separate consumers.
		DisposableUtils.add(circlesInfiniteViewModel.disposables, circlesInfiniteViewModel.apiClient.purchaseAddon(new PurchaseAddonApiRequest(sku, type, String.valueOf(AppUtils.randomId()))).subscribe(new ActionResultConsumer(sku, circlesInfiniteViewModel, 1), new DispatchingConsumer(circlesInfiniteViewModel, 6)));
		// The request is sent before the dialog is locked and the button set to loading. Nothing
		// in this listener turns loading off again.
		subscribeFragment.setCancelable(false);
		Context context = loadingTextView.getContext();
		d0.d.i(context, "context");
		loadingTextView.setLoading(context, true);
	}
}
