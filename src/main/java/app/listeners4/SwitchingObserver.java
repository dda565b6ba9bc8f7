/*
 * Routes each observed value to one of ten screen updates, chosen by the kind fixed at
 * construction; each case casts the single captured target and the value to the types that case
 * expects. The cases cover error reporting with dialog dismissal, progress-bar visibility, a
 * credit-cap payment dialog, a refresh spinner, plan-description display, building a name-label
 * form from quilt sections, filling a promotion dialog, enabling a submit button, and swapping
 * rebuy child screens. A few locals declared at the top of onChanged act as scratch values that
 * some cases only ever clear. If the kind does not match the target's type, a ClassCastException
 * follows.
 */
package app.listeners4;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.alsabex.api.http.exception.TransportLevelException;
import com.alsabex.api.retrofit.exception.GeneralServiceException;
import com.alsabex.commonui.views.LoadingTextView;
import com.alsabex.selfcare.sweetner.circlesinfinite.view.UnlimitedRollOverFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.deeplink.DeeplinkManager;
import com.alsabex.selfcare.ui.dialog.payoutstandingbill.CreditCapDialogFragment;
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment;
import com.alsabex.selfcare.v2.faq.view.SectionsFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.ralnenor.view.name.RalneNorLabelFragment;
import com.alsabex.selfcare.v2.ralnenor.view.name.RalneNorLabelViewModel.ViewEvent;
import com.alsabex.selfcare.v2.shop.view.PromotionDialogFragment;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderFragmentV2;
import com.alsabex.selfcare.v2.sphere.view.passport.rebuy.RebuyOrderDetailsFragment;
import com.alsabex.selfcare.v2.sphere.view.passport.rebuy.RebuyStatusFragment;
import com.alsabex.selfcare.v2.sphere.view.passport.rebuy.SpherePassportRebuyFragment;
import com.alsabex.selfcare.v2.sphere.widget.SpinnerErrorView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import app.databinding.BillHistoryBaseBinding;
import app.databinding.LottieBaseBinding;
import app.databinding.SphereCardOrderBinding;
import app.databinding.MainScreenBaseBinding;

import app.dashboard5.PriceFormatter;

import app.util.AppUtils;
import app.dispatch2.ClickListener;
import com.alsabex.selfcare.ui.dialog.payoutstandingbill.ActionClickListener;
import app.insurance.data.UserPreferences;
import billing.PaymentAmounts;
import errors.ErrorMapper;
import analytics.AnalyticsLogger;
import clicks.ClickHandler;
import quilt.ButtonComponent;
import components.DropdownComponent;
import quilt.ImageComponent;
import components.InputComponent;
import quilt.QuiltComponent;
import components.TitleComponent;
import tiles.TileSectionModel;
import app.image.ImageLoader;
import com.bumptech.glide.RequestManager;
import promotions.Promotion;
import promotions.ShareButton;
import selection.DeviceSelectedListener;
import spinner.StringSpinnerAdapter;
import viewmodel.ReportNetworkIssuesViewModel;
import viewmodel.ReportNetworkIssuesViewModel.PlanState;
import sphere.order.RebuyViewModel.State;

import retrofit2.HttpException;

/**
 * Observer whose behaviour is selected by {@code kind}; each case serves one screen.
 */
public final class SwitchingObserver implements Observer<Object> {

    /**
     * Cast by each case to its own type, either a fragment or a view binding; it is set once in
     * the constructor.
     */
    public final Object target;
    /**
     * Values 0 to 8 select their own cases; any other value runs the rebuy-state case at the end
     * of the switch.
     */
    public final int kind;

    public SwitchingObserver(Object target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int kindValue = kind;
        // enabled starts true and visible starts 0 (View.VISIBLE). Cases 0 and 5 only ever set
        // enabled false, and case 5 only ever sets visible to 8, so the defaults mean "act" and
        // "show".
        boolean enabled = true;
        int visible = 0;
        // Stays null unless case 7 finds a description, so a missing description clears that text
        // view.
        Spanned spanned = null;
        switch (kindValue) {
            case 0: {
                UnlimitedRollOverFragment fragment = (UnlimitedRollOverFragment) target;
                int defaultValue = UnlimitedRollOverFragment.DEFAULT_VALUE;
                // The target must be non-null or checkNotNullParameter throws before any error
                // handling.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                Object error = value;
                // The value is the latest error, or null when there is none; null leaves the
                // screen untouched and does not dismiss the dialog.
                if (error != null) {
                    // Transport errors show only their message, and service errors show title and
                    // message. HTTP errors are first mapped to a service exception; a null mapping
                    // passes null for both title and message.
                    if (error instanceof TransportLevelException) {
                        UnlimitedRollOverFragment.showError(fragment, null, ((TransportLevelException) error).getMessage(), null);
                    } else if (error instanceof GeneralServiceException) {
                        UnlimitedRollOverFragment.showError(fragment, ((GeneralServiceException) error).getTitle(), ((GeneralServiceException) error).getMessage(), null);
                    } else if (error instanceof HttpException) {
                        GeneralServiceException serviceException = ErrorMapper.map((Throwable) error);
                        UnlimitedRollOverFragment.showError(fragment, serviceException != null ? serviceException.getTitle() : null, serviceException != null ? serviceException.getMessage() : null, null);
                    } else {
                        // Any other error type shows a generic toast instead of the fragment's
                        // error display, and only while the fragment has a context.
                        Context context = fragment.getContext();
                        if (context != null) {
                            String string = fragment.getString(R.string.dialog_error_message_unknown);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_error_message_unknown)");
                            AppUtils.showToastMessage(context, string);
                        }
                    }
                    // After any report, the fragment's dialog is dismissed only if it exists and
                    // is showing. For example, a dialog that exists but is hidden clears enabled,
                    // and nothing is dismissed.
                    Dialog dialog = fragment.dialog;
                    if (!(dialog != null && dialog.isShowing())) {
                        enabled = false;
                    }
                    if (enabled) {
                        Dialog shownDialog = fragment.dialog;
                        if (shownDialog != null) {
                            shownDialog.dismiss();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                BillHistoryBaseBinding billHistoryBaseBinding = (BillHistoryBaseBinding) target;
                Integer visibility = (Integer) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billHistoryBaseBinding, "$binding");
                ProgressBar progressBar = billHistoryBaseBinding.progressBar;
                // A null visibility throws here before the progress bar changes; unlike case 4,
                // null is not tolerated.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(visibility, "it");
                progressBar.setVisibility(visibility);
                return;
            }
            case 2: {
                CreditCapDialogFragment fragment = (CreditCapDialogFragment) target;
                // The amounts must be non-null, or the expression check throws.
                PaymentAmounts amounts = (PaymentAmounts) value;
                int requestCode = CreditCapDialogFragment.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(amounts, "it");
                // Each widget is looked up through a fresh getView call, and each step is skipped
                // when the view or widget is missing, so a fragment with no view ignores the
                // amounts without error.
                View descriptionRoot = fragment.getView();
                TextView tv = descriptionRoot != null ? (TextView) descriptionRoot.findViewById(R.id.dialog_description) : null;
                if (tv != null) {
                    // The message combines the amount, formatted by PriceFormatter with the same
                    // arguments as the total cost below, with the refresh token read from the
                    // preferences holder at this moment.
                    tv.setText(fragment.getString(R.string.pay_now_confirmation_message, PriceFormatter.format(amounts.amount, true, 2),
                            ((UserPreferences) fragment.preferences.getValue()).getRefreshToken()));
                }
                View dismissRoot = fragment.getView();
                if (dismissRoot != null) {
                    ImageView imageView = (ImageView) dismissRoot.findViewById(R.id.dismiss_btn);
                    if (imageView != null) {
                        // setOnClickListener replaces any listener set by an earlier update, so
                        // repeated values leave one dismiss handler.
                        imageView.setOnClickListener(new ClickListener(fragment, 5));
                    }
                }
                View totalCostRoot = fragment.getView();
                tv = totalCostRoot != null ? (TextView) totalCostRoot.findViewById(R.id.dialog_total_cost) : null;
                if (tv != null) {
                    tv.setText(PriceFormatter.format(amounts.totalCost, true, 2));
                }
                View ctaRoot = fragment.getView();
                if (ctaRoot != null) {
                    LoadingTextView loadingTextView = (LoadingTextView) ctaRoot.findViewById(R.id.dialog_cta);
                    if (loadingTextView != null) {
                        loadingTextView.setText(fragment.getString(R.string.plus_confirm));
                        // The CTA listener is given the LoadingTextView as well as the fragment,
                        // and is reinstalled with each new amounts value.
                        loadingTextView.setOnClickListener(new ActionClickListener(fragment, loadingTextView, 3));
                    }
                }
                return;
            }
            case 3: {
                MainScreenBaseBinding mainScreenBaseBinding = (MainScreenBaseBinding) target;
                Boolean refreshing = (Boolean) value;
                int defaultValue = MVVMBaseFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainScreenBaseBinding, "$this_with");
                SwipeRefreshLayout swipeRefreshLayout = mainScreenBaseBinding.refreshLayout;
                // A null refreshing value throws; otherwise the layout's spinner follows the
                // boolean exactly.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(refreshing, "it");
                swipeRefreshLayout.setRefreshing(refreshing);
                return;
            }
            case 4: {
                SectionsFragment fragment = (SectionsFragment) target;
                Integer visibility = (Integer) value;
                int zero = SectionsFragment.ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null visibility is ignored here, unlike case 1, which throws on null.
                if (visibility != null) {
                    int intValue = visibility.intValue();
                    ProgressBar progressBar = fragment.progressBar;
                    // progressBar must already be assigned; otherwise
                    // UninitializedPropertyAccessException is raised instead of skipping.
                    if (progressBar != null) {
                        progressBar.setVisibility(intValue);
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                        throw null;
                    }
                }
                return;
            }
            case 5: {
                NetworkDiagnosisFragment fragment = (NetworkDiagnosisFragment) target;
                PlanState planState = (PlanState) value;
                int defaultState = NetworkDiagnosisFragment.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The plan sub-view binding is read twice and must be set both times. The plan
                // container is hidden only for PlanNone and shown for every other state.
                LottieBaseBinding lottieBaseBinding = fragment.getPlanSubViewBinding();
                if (lottieBaseBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("planSubViewBinding");
                    throw null;
                }
                lottieBaseBinding.planContainer.setVisibility(planState instanceof PlanState.PlanNone ? View.GONE : View.VISIBLE);
                LottieBaseBinding descriptionBinding = fragment.getPlanSubViewBinding();
                if (descriptionBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("planSubViewBinding");
                    throw null;
                }
                TextView textView = descriptionBinding.planDescription;
                ReportNetworkIssuesViewModel viewModel = fragment.getViewModel();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(planState, "it");
                // The view model is fetched here only to be null-checked; the visibility and text
                // rules below depend on planState alone.
                Objects.requireNonNull(viewModel);
                // The description shows for PlanBase, PlanUnlimitedAddon and PlanUnlimitedBoost.
                // Any other state, for example PlanNone, clears enabled and sets visible to 8
                // (View.GONE).
                if (!(kotlin.jvm.internal.Intrinsics.areEqual(planState, PlanState.PlanBase.INSTANCE) || kotlin.jvm.internal.Intrinsics.areEqual(planState, PlanState.PlanUnlimitedAddon.INSTANCE))) {
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(planState, PlanState.PlanUnlimitedBoost.INSTANCE)) {
                        enabled = false;
                    }
                    if (!enabled) {
                        visible = 8;
                    }
                }
                textView.setVisibility(visible);
                Objects.requireNonNull(fragment.getViewModel());
                // Text is chosen even when hidden. The addon and boost states have their own
                // strings, and every other state, including PlanNone, falls back to the base
                // description.
                textView.setText(fragment.getString(kotlin.jvm.internal.Intrinsics.areEqual(planState, PlanState.PlanUnlimitedAddon.INSTANCE) ? R.string.network_diagnosis_plan_subscription_description_unlimited_addon : kotlin.jvm.internal.Intrinsics.areEqual(planState, PlanState.PlanUnlimitedBoost.INSTANCE) ? R.string.network_diagnosis_plan_subscription_description_unlimited_day_pass : R.string.network_diagnosis_plan_subscription_description_base));
                return;
            }
            case 6: {
                RalneNorLabelFragment fragment = (RalneNorLabelFragment) target;
                ViewEvent viewEvent = (ViewEvent) value;
                int defaultValue = RalneNorLabelFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Content fills the form from the first two quilt sections, and Empty hands off to
                // another screen through the deeplink container; every other event, including
                // null, is ignored.
                if (viewEvent instanceof ViewEvent.Content) {
                    ViewEvent.Content content = (ViewEvent.Content) viewEvent;
                    // Section 0 supplies the title, image, input and dropdown. Section 1 is also
                    // read below, so a Content event must carry at least two sections.
                    Iterable iterable = ((TileSectionModel) content.data.getSections().get(0)).getItems();
                    // Holds the component found by the latest search below.
                    Object match = null;
                    if (iterable != null) {
                        // Each search keeps the first component of the wanted type and stops;
                        // later components of the same type are never used.
                        Iterator titleIterator = iterable.iterator();
                        while (true) {
                            if (!titleIterator.hasNext()) {
                                break;
                            }
                            Object next = titleIterator.next();
                            if (((QuiltComponent) next) instanceof TitleComponent) {
                                match = next;
                                break;
                            }
                        }
                        if (match instanceof TitleComponent) {
                            TitleComponent titleComponent = (TitleComponent) match;
                            // Views such as title are assigned elsewhere; reading any of them
                            // while unset throws UninitializedPropertyAccessException here and
                            // below.
                            TextView titleView = fragment.title;
                            if (titleView == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("title");
                                throw null;
                            }
                            TitleComponent.Data titleData = titleComponent.getData();
                            titleView.setText(titleData != null ? titleData.getText() : null);
                        }
                        // match is reused for every search; each later loop resets it to null when
                        // nothing is found, so an earlier hit cannot pass the next type check.
                        Iterator imageIterator = iterable.iterator();
                        while (true) {
                            if (!imageIterator.hasNext()) {
                                match = null;
                                break;
                            }
                            Object next = imageIterator.next();
                            if (((QuiltComponent) next) instanceof ImageComponent) {
                                match = next;
                                break;
                            }
                        }
                        if (match instanceof ImageComponent) {
                            ImageComponent imageComponent = (ImageComponent) match;
                            // The image is loaded centre-cropped through ImageLoader for this
                            // fragment. A component without data passes a null URL to load.
                            RequestManager requests = ImageLoader.with(fragment);
                            ImageComponent.Data imageData = imageComponent.getData();
                            RequestBuilder request = requests.load(imageData != null ? imageData.getImageUrl() : null).centerCrop();
                            ImageView imageView = fragment.imageView;
                            if (imageView != null) {
                                request.into(imageView);
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imageView");
                                throw null;
                            }
                        }
                        Iterator inputIterator = iterable.iterator();
                        while (true) {
                            if (!inputIterator.hasNext()) {
                                match = null;
                                break;
                            }
                            Object next = inputIterator.next();
                            if (((QuiltComponent) next) instanceof InputComponent) {
                                match = next;
                                break;
                            }
                        }
                        if (match instanceof InputComponent) {
                            InputComponent inputComponent = (InputComponent) match;
                            InputComponent.Data inputData = inputComponent.getData();
                            // Without input data the field is left as it was. With data, the hint
                            // and current value are set whether or not validation is present.
                            if (inputData != null) {
                                TextInputLayout textInputLayout = fragment.nameTextLayout;
                                if (textInputLayout == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("nameTextLayout");
                                    throw null;
                                }
                                textInputLayout.setHint(inputData.getHint());
                                InputComponent.Validation validation = inputData.getValidation();
                                if (validation != null) {
                                    Number maxLength = validation.getMaxLength();
                                    // The counter is enabled only when a max length is given. The
                                    // same limit is stored in the view model's maxNameLength.
                                    if (maxLength != null) {
                                        int maxLengthValue = maxLength.intValue();
                                        TextInputLayout counterLayout = fragment.nameTextLayout;
                                        if (counterLayout == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("nameTextLayout");
                                            throw null;
                                        }
                                        counterLayout.setCounterMaxLength(maxLengthValue);
                                        fragment.getViewModel().setMaxNameLength(maxLengthValue);
                                        TextInputLayout counterEnabledLayout = fragment.nameTextLayout;
                                        if (counterEnabledLayout == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("nameTextLayout");
                                            throw null;
                                        }
                                        // The counter is switched on here only after its limit has
                                        // been applied, so it does not appear with no maximum.
                                        counterEnabledLayout.setCounterEnabled(true);
                                    }
                                }
                                EditText editText = fragment.nameTextEdit;
                                if (editText == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("nameTextEdit");
                                    throw null;
                                }
                                // The field's text is replaced by the component's value on every
                                // Content event, overwriting anything typed earlier.
                                editText.setText(inputData.getValue());
                            }
                        }
                        Iterator dropdownIterator = iterable.iterator();
                        while (true) {
                            if (!dropdownIterator.hasNext()) {
                                match = null;
                                break;
                            }
                            Object next = dropdownIterator.next();
                            if (((QuiltComponent) next) instanceof DropdownComponent) {
                                match = next;
                                break;
                            }
                        }
                        if (match instanceof DropdownComponent) {
                            DropdownComponent dropdownComponent = (DropdownComponent) match;
                            DropdownComponent.Data labelData = dropdownComponent.getData();
                            if (labelData != null) {
                                // Label and options are read independently. A null label leaves
                                // the spinner's label unchanged, while the options can still be
                                // installed.
                                String label = labelData.getLabel();
                                if (label != null) {
                                    SpinnerErrorView spinnerErrorView = fragment.deviceSpinner;
                                    if (spinnerErrorView == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceSpinner");
                                        throw null;
                                    }
                                    spinnerErrorView.setLabel(label);
                                }
                            }
                            DropdownComponent.Data optionsData = dropdownComponent.getData();
                            if (optionsData != null) {
                                List<String> options = optionsData.getOptions();
                                if (options != null) {
                                    SpinnerErrorView optionsSpinner = fragment.deviceSpinner;
                                    if (optionsSpinner == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceSpinner");
                                        throw null;
                                    }
                                    Context spinnerContext = optionsSpinner.getContext();
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spinnerContext, "context");
                                    // The adapter is rebuilt from the options list on each Content
                                    // event, and its drop-down rows use the simple spinner item
                                    // layout.
                                    StringSpinnerAdapter spinnerAdapter = new StringSpinnerAdapter(spinnerContext, options);
                                    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
                                    optionsSpinner.setAdapter((ArrayAdapter<String>) spinnerAdapter);
                                    // The selection listener is attached before the initial
                                    // selection is applied below.
                                    optionsSpinner.setSelectedListener(new DeviceSelectedListener(fragment));
                                    DropdownComponent.Data selectionData = dropdownComponent.getData();
                                    // The selection is the index of the selected string in
                                    // options. For example, options [A, B] with B selected gives
                                    // 1, and a null or unknown selection gives -1.
                                    int selectedIndex = CollectionsKt.indexOf(options, selectionData != null ? selectionData.getSelected() : null);
                                    SpinnerErrorView selectionSpinner = fragment.deviceSpinner;
                                    if (selectionSpinner != null) {
                                        selectionSpinner.setSelection(selectedIndex);
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deviceSpinner");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                    // Section 1 supplies the save button and is read even when section 0 had no
                    // items.
                    Iterable buttonSection = ((TileSectionModel) content.data.getSections().get(1)).getItems();
                    // A null item list in section 1 ends processing with the save button
                    // untouched.
                    if (buttonSection != null) {
                        Iterator buttonIterator = buttonSection.iterator();
                        while (true) {
                            if (!buttonIterator.hasNext()) {
                                match = null;
                                break;
                            }
                            Object next = buttonIterator.next();
                            if (((QuiltComponent) next) instanceof ButtonComponent) {
                                match = next;
                                break;
                            }
                        }
                        if (match instanceof ButtonComponent) {
                            ButtonComponent buttonComponent = (ButtonComponent) match;
                            Button button = fragment.saveButton;
                            if (button == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveButton");
                                throw null;
                            }
                            ButtonComponent.Data buttonData = buttonComponent.getData();
                            button.setText(buttonData != null ? buttonData.getText() : null);
                            Button visibleButton = fragment.saveButton;
                            if (visibleButton == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveButton");
                                throw null;
                            }
                            // The button is made visible only when a ButtonComponent exists, and
                            // its click goes to a DialogClickListener created with the fragment
                            // and kind 10.
                            visibleButton.setVisibility(View.VISIBLE);
                            Button clickableButton = fragment.saveButton;
                            if (clickableButton != null) {
                                clickableButton.setOnClickListener(new com.alsabex.selfcare.dashboard.telco.view.dialog.DialogClickListener(fragment, 10));
                                return;
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("saveButton");
                                throw null;
                            }
                        }
                        return;
                    }
                    return;
                } else if (viewEvent instanceof ViewEvent.Empty) {
                    // Empty opens screen 60000 with the flag true and this fragment's own
                    // arguments; an unset container throws rather than skipping.
                    DeeplinkManager.DeeplinkContainer deeplinkContainer = fragment.deeplinkContainer;
                    if (deeplinkContainer != null) {
                        deeplinkContainer.openFragmentWithArgs(60000, true, fragment.getArguments());
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("deeplinkContainer");
                        throw null;
                    }
                } else {
                    return;
                }
            }
            case 7: {
                PromotionDialogFragment fragment = (PromotionDialogFragment) target;
                Promotion promotion = (Promotion) value;
                int defaultValue = PromotionDialogFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Every widget is found anew through getDialog and skipped when the dialog or
                // widget is absent. The promotion is dereferenced as soon as any widget is found,
                // so it must be non-null.
                Dialog skipDialog = fragment.getDialog();
                TextView skipView = skipDialog != null ? (TextView) skipDialog.findViewById(R.id.tvSkip) : null;
                if (skipView != null) {
                    String skipText = promotion.getSkipText();
                    // Skip text and description are rendered from HTML with
                    // AnalyticsLogger.fromHtml; a null string clears the text instead.
                    skipView.setText(skipText != null ? AnalyticsLogger.fromHtml(skipText) : null);
                }
                Dialog shareDialog = fragment.getDialog();
                if (shareDialog != null) {
                    TextView shareView = (TextView) shareDialog.findViewById(R.id.btnShare);
                    if (shareView != null) {
                        ShareButton shareButton = promotion.getShareButton();
                        shareView.setText(shareButton != null ? shareButton.getText() : null);
                        // The share handler captures this promotion, so each new value installs a
                        // handler bound to it.
                        shareView.setOnClickListener(new ClickHandler(fragment, promotion, 5));
                    }
                }
                Dialog titleDialog = fragment.getDialog();
                TextView titleView = titleDialog != null ? (TextView) titleDialog.findViewById(R.id.tvTitle) : null;
                if (titleView != null) {
                    titleView.setText(promotion.getTitle());
                }
                Dialog subtitleDialog = fragment.getDialog();
                TextView subtitleView = subtitleDialog != null ? (TextView) subtitleDialog.findViewById(R.id.tvSubTitle) : null;
                if (subtitleView != null) {
                    subtitleView.setText(promotion.getSubtitle());
                }
                Dialog descriptionDialog = fragment.getDialog();
                TextView descriptionView = descriptionDialog != null ? (TextView) descriptionDialog.findViewById(R.id.tvDesc) : null;
                if (descriptionView != null) {
                    String description = promotion.getDescription();
                    if (description != null) {
                        // spanned is the shared local declared at the top and is still null when
                        // the description is missing.
                        spanned = AnalyticsLogger.fromHtml(description);
                    }
                    descriptionView.setText(spanned);
                }
                Dialog imageDialog = fragment.getDialog();
                if (imageDialog != null) {
                    ImageView promotionImage = (ImageView) imageDialog.findViewById(R.id.ivPromotion);
                    if (promotionImage != null) {
                        // The image is centre-cropped, shows a placeholder drawable while loading,
                        // and uses DiskCacheStrategy.ALL so that Glide caches both source and
                        // transformed data on disk.
                        RequestBuilder<Drawable> request = Glide.with(promotionImage).load(promotion.getImageUrl());
                        // Shared options instance, created on first use.
                        request.apply(new com.bumptech.glide.request.RequestOptions().centerCrop().placeholder(R.drawable.ic_validity_blue).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into(promotionImage);
                        return;
                    }
                    return;
                }
                return;
            }
            case 8: {
                SphereCardOrderFragmentV2 sphereCardOrderFragmentV2 = (SphereCardOrderFragmentV2) target;
                Boolean buttonEnabled = (Boolean) value;
                SphereCardOrderFragmentV2.Companion companion = SphereCardOrderFragmentV2.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereCardOrderFragmentV2, "this$0");
                SphereCardOrderBinding sphereCardOrderBinding = sphereCardOrderFragmentV2.binding;
                // The binding must be set or UninitializedPropertyAccessException is thrown. A
                // null enabled value also throws before the button changes.
                if (sphereCardOrderBinding != null) {
                    Button submitButton = sphereCardOrderBinding.submitButton;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonEnabled, "it");
                    submitButton.setEnabled(buttonEnabled);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                SpherePassportRebuyFragment spherePassportRebuyFragment = (SpherePassportRebuyFragment) target;
                State state = (State) value;
                int defaultValue = SpherePassportRebuyFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spherePassportRebuyFragment, "this$0");
                // OrderDetails shows the order-details screen with the parent's arguments, and
                // Status reports back to the target fragment and shows the status screen; other
                // states, including null, do nothing.
                if (state instanceof State.OrderDetails) {
                    Bundle arguments = spherePassportRebuyFragment.getArguments();
                    RebuyOrderDetailsFragment rebuyOrderDetailsFragment = new RebuyOrderDetailsFragment();
                    rebuyOrderDetailsFragment.setArguments(arguments);
                    FragmentManager childFragmentManager = spherePassportRebuyFragment.getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction orderDetailsTransaction = childFragmentManager.beginTransaction();
                    // replace targets the container, so each state change discards whichever child
                    // screen was shown there, and the tag names the new one.
                    orderDetailsTransaction.replace(R.id.container, rebuyOrderDetailsFragment, "RebuyOrderDetailsFrag");
                    orderDetailsTransaction.commit();
                    return;
                } else if (state instanceof State.Status) {
                    boolean success = ((State.Status) state).success;
                    Fragment targetFragment = spherePassportRebuyFragment.getTargetFragment();
                    // A target fragment is required; without one, checkNotNull throws before any
                    // result is sent or the screen changes.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(targetFragment);
                    // Result code 2000 is delivered with no data before the status screen replaces
                    // the current child.
                    targetFragment.onActivityResult(spherePassportRebuyFragment.getTargetRequestCode(), 2000, null);
                    Bundle bundle = new Bundle();
                    // The success flag travels to the status screen under the x-status key.
                    bundle.putBoolean("x-status", success);
                    RebuyStatusFragment rebuyStatusFragment = new RebuyStatusFragment();
                    rebuyStatusFragment.setArguments(bundle);
                    FragmentManager statusFragmentManager = spherePassportRebuyFragment.getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction statusTransaction = statusFragmentManager.beginTransaction();
                    statusTransaction.replace(R.id.container, rebuyStatusFragment, "RebuyStatusFrag");
                    statusTransaction.commit();
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
