/*
 * Handles a click by branching on an integer selector fixed at construction. The two untyped
 * fields are cast to the pair of objects that branch expects, so the caller must pass a kind that
 * matches the objects it supplies, or a ClassCastException follows. Some branches forward an item
 * or action to a callback or view model. Others start network work: a multipart bill upload
 * through RxJava, or an add-on purchase or order that also locks the dialog and shows a loading
 * state. Each branch returns after its own work, and nothing is kept between clicks.
 */
package app.listeners4;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.alsabex.api.model.common.Action;
import com.alsabex.api.model.shop.DiscountAddon;
import com.alsabex.commonui.views.LoadingTextView;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.BannerItem;
import com.alsabex.selfcare.sweetner.circlesinfinite.view.SubscriptionBillFragment;
import com.alsabex.selfcare.sweetner.circlesinfinite.viewmodel.CirclesInfiniteViewModel;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel;
import com.alsabex.selfcare.v2.nps.view.fragment.NpsEndDialog;
import com.alsabex.selfcare.v2.quiltV2.adapter.cadapters.QuiltCardDelegate;
import com.alsabex.selfcare.v2.ralnenor.view.productdescription.RalneNorOrderViewModel;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.addon.AddonApi;
import app.addon.AddonRepository;
import app.plans.DiscountAddonItem;
import app.boost.BoostAddonItem;
import app.analytics.vas.VasAnalytics;
import dashboard.banner.BannerViewHolder;
import bills.ui.BillsAdapter;
import app.article.ui.CurrentFooterItem;
import app.callbacks.ActionConsumer;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch2.ConsumerDispatcher;
import app.dispatch2.ResultConsumer;
import app.databinding.SubscriptionBillBinding;
import app.function.UnaryFunction;
import app.dashboard5.FlowableRetryTransformer;
import util.ImageFiles;
import app.nps.model.NpsCard;
import app.feed.cards.BannerCard;
import io.reactivex.Single;
import io.reactivex.Scheduler;
import app.util3.AppUtils;
import io.reactivex.schedulers.Schedulers;
import analytics2.RalneNorTracker;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import app.shop.PurchaseViewModel;

/**
 * Click listener that performs one of several actions, selected by {@code kind}.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 5 have their own cases, and any other value runs
     * the default order-confirmation branch.
     */
    public final int kind;
    /**
     * First object a branch works on, usually the enclosing owner such as a binding, adapter or
     * dialog item. Its runtime type must match the kind.
     */
    public final Object target;
    /**
     * Second object a branch uses, such as the clicked item or a view. Only branch 5 checks it for
     * null and goes on; most other branches reject null through the Intrinsics checks.
     */
    public final Object payload;

    /**
     * Arguments come in the order target, payload, kind, while the fields are assigned kind first.
     * Order has no effect because the fields are independent.
     */
    public ActionClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Only branch 5 assigns this. It stays null there when the button model is null, and the
        // null is still handed on.
        Action action = null;
        switch (kind) {

            case 0: {
                SubscriptionBillBinding binding = (SubscriptionBillBinding) target;
                SubscriptionBillFragment fragment = (SubscriptionBillFragment) payload;

                int requestCode = SubscriptionBillFragment.REQUEST_CODE;
                // These checks throw NullPointerException naming the parameter before any work
                // starts, so a null binding or fragment never reaches the upload.
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Date and amount are taken as typed text without parsing or validation. Empty
                // fields become empty text parts.
                String date = binding.invoiceDate.getText().toString();
                String amount = binding.amountInput.getText().toString();
                Uri uri = fragment.getUploadedBillUri();
                // Nothing is sent without a chosen bill image, or when copying it to a local file
                // yields null.
                if (uri != null) {
                    // The content URI is copied into a real file because the JPEG request body
                    // below is built from a File.
                    final File file = ImageFiles.copyToFile(fragment.getContext(), "/Acme/Images/.profiles/.my", "my_profile_image.jpg", uri, 1);

                    if (file != null) {
                        CirclesInfiniteViewModel infiniteViewModel = fragment.getViewModel();
                        String type = fragment.getSelectedSubscriptionId();
                        Objects.requireNonNull(infiniteViewModel);
                        Intrinsics.checkNotNullParameter(date, "date");
                        Intrinsics.checkNotNullParameter(amount, "amount");
                        Intrinsics.checkNotNullParameter(type, "type");
                        AddonRepository addonRepository = infiniteViewModel.apiClient;
                        Objects.requireNonNull(addonRepository);
                        RequestBody.Companion companion = RequestBody.Companion;
                        // Each form field becomes a text/plain part, keyed in the map by the field
                        // name the upload call receives.
                        RequestBody date2 = companion.create(MediaType.Companion.parse("text/plain"), date);
                        RequestBody subscribedAmount = companion.create(MediaType.Companion.parse("text/plain"), amount);
                        RequestBody planType = companion.create(MediaType.Companion.parse("text/plain"), type);

                        HashMap<String, RequestBody> map = new HashMap<>();
                        map.put("subscription_date", date2);
                        map.put("subscription_amount", subscribedAmount);
                        map.put("subscription_type", planType);

                        AddonApi addonApi = addonRepository.api;
                        RequestBody body = companion.create(MediaType.Companion.parse("image/jpeg"), file);
                        // The image travels as a form-data part named subscription_invoice,
                        // carrying the copied file's name as its filename.
                        MultipartBody.Part invoicePart = MultipartBody.Part.Companion.createFormData("subscription_invoice", file.getName(), body);

                        // The request runs on the IO scheduler. It is then observed on the Android
                        // main thread and passed through FlowableRetryTransformer built with 0L.
                        Single upload = addonApi.uploadUserSubscriptions(map, invoicePart).subscribeOn(Schedulers.io());
                        Scheduler mainThread = AndroidSchedulers.mainThread();
                        Single specs = new SingleObserveOn<>(upload, mainThread).compose(new FlowableRetryTransformer(0L));
                        Objects.requireNonNull(specs, "source is null");
                        // The three consumers are all bound to the view model: one runs on
                        // subscribe, one receives the success value and one receives the error.
                        ConsumerDispatcher consumerDispatcher = new ConsumerDispatcher(infiniteViewModel, 4);
                        ResultConsumer resultConsumer = new ResultConsumer(infiniteViewModel, 3);
                        ActionConsumer actionConsumer = new ActionConsumer(infiniteViewModel, 3);
                        ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver<>(resultConsumer, actionConsumer);
                        Objects.requireNonNull(consumerSingleObserver, "observer is null");
                        try {
                            // Subscribing starts the upload. The catch blocks follow RxJava's
                            // subscribe pattern: NullPointerException is rethrown as is, fatal
                            // errors propagate, and any other throwable is wrapped in a
                            // NullPointerException carrying it as the cause.
                            specs.doOnSubscribe(consumerDispatcher).subscribe(consumerSingleObserver);
                        } catch (NullPointerException e2) {
                            throw e2;
                        } catch (Throwable th2) {
                            Exceptions.throwIfFatal(th2);
                            NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                            nullPointerException.initCause(th2);
                            throw nullPointerException;
                        }
                        // Adding the observer to the view model's disposables ties the upload's
                        // lifetime to that container, so clearing it disposes the request.
                        AppUtils.addTo(consumerSingleObserver, infiniteViewModel.disposables);
                    }
                }
                return;
            }
            case 1: {
                BillsAdapter billsAdapter = (BillsAdapter) target;
                CurrentFooterItem data = (CurrentFooterItem) payload;
                int defaultValue = 0;
                Intrinsics.checkNotNullParameter(billsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                BillsViewModel viewModel = billsAdapter.viewModel;
                CurrentFooterItem.FooterDataHolder footerDataHolder = data.getFooter();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(footerDataHolder, "data");
                // Observers of downloadState receive the footer holder. This listener performs no
                // download itself.
                viewModel.downloadState.setValue(footerDataHolder);
                return;
            }
            case 2: {
                UnaryFunction unaryFunction = (UnaryFunction) target;
                BannerItem item = (BannerItem) payload;
                int viewType = BannerViewHolder.viewType;
                Intrinsics.checkNotNullParameter(unaryFunction, "$clickListener");
                Intrinsics.checkNotNullParameter(item, "$item");
                // Passes the banner item to the caller-supplied function, which decides what the
                // click does.
                unaryFunction.invoke(item);
                return;
            }
            case 3: {
                DiscountAddonItem addonDialog = (DiscountAddonItem) target;
                LoadingTextView loadingView = (LoadingTextView) payload;

                int viewType = DiscountAddonItem.viewType;
                Intrinsics.checkNotNullParameter(addonDialog, "this$0");
                Intrinsics.checkNotNullParameter(loadingView, "$this_apply");
                ((PurchaseViewModel) addonDialog.ssViewModel).purchaseAddon(((BoostAddonItem) addonDialog.item).addonId);
                // Making the dialog non-cancelable and showing loading keeps the user from
                // dismissing it while the purchase is pending. The click is then tracked with the
                // same add-on id under the boost identifier name.
                addonDialog.setCancelable(false);
                Context context = loadingView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                loadingView.setLoading(context, true);
                ((VasAnalytics) addonDialog.instrumentation)
                        .getVasTracker()
                        .trackClick(((BoostAddonItem) addonDialog.item).addonId, ViewIdentifierType.boost.name(), null);
                return;
            }
            case 4: {
                NpsEndDialog npsEndDialog = (NpsEndDialog) target;
                NpsCard model = (NpsCard) payload;

                int defaultCode = NpsEndDialog.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(npsEndDialog, "this$0");
                // Submits the card's type as the response. Only the dialog is null-checked, so a
                // null card fails with NullPointerException at getType.
                npsEndDialog.getViewModel().submitResponse(model.getType());
                return;
            }
            case 5: {
                QuiltCardDelegate delegate = (QuiltCardDelegate) target;
                BannerCard.BannerButton model = (BannerCard.BannerButton) payload;
                Intrinsics.checkNotNullParameter(delegate, "this$0");
                // A null button still calls the handler, passing a null action rather than
                // skipping the call.
                if (model != null) {
                    action = model.getAction();
                }
                delegate.actionHandler.handle(action);
                return;
            }
            default: {
                DiscountAddonItem discountAddonItem = (DiscountAddonItem) target;
                LoadingTextView loadingTextView = (LoadingTextView) payload;
                int viewType = DiscountAddonItem.viewType;
                Intrinsics.checkNotNullParameter(discountAddonItem, "this$0");
                Intrinsics.checkNotNullParameter(loadingTextView, "$this_apply");
                RalneNorTracker ralneNorTracker =
                        (RalneNorTracker) discountAddonItem.instrumentation;
                // The tracked label is the button title. String.valueOf turns a missing button or
                // title into the text "null".
                DiscountAddon.Button button = ((DiscountAddon) discountAddonItem.item).getButton();
                String str = null;
                if (button != null) {
                    str = button.getTitle();
                }
                ralneNorTracker.trackConfirmClick(String.valueOf(str));
                RalneNorOrderViewModel ralneNorOrderViewModel =
                        (RalneNorOrderViewModel) discountAddonItem.ssViewModel;
                RalneNorOrderViewModel.ActionStatus actionStatus = RalneNorOrderViewModel.ActionStatus.ordering;
                Objects.requireNonNull(ralneNorOrderViewModel);
                Intrinsics.checkNotNullParameter(actionStatus, "<set-?>");
                // Sets the status to ordering before requestRefresh(false) is called on the same
                // view model. It then locks the dialog and shows loading, as branch 3 does.
                ralneNorOrderViewModel.actionStatus = actionStatus;
                ((RalneNorOrderViewModel) discountAddonItem.ssViewModel).requestRefresh(false);
                discountAddonItem.setCancelable(false);
                Context context2 = loadingTextView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                loadingTextView.setLoading(context2, true);
                return;
            }
        }
    }
}
