/*
 * Routes LiveData emissions to one of fourteen screen updates, chosen by the kind fixed at
 * construction: kinds 0 to 12 have their own branches and any other kind falls to the
 * order-confirmation branch. Each branch casts owner and the emitted value to the types it
 * expects, checks owner with Kotlin's null-check helpers, then writes into that owner's views,
 * adapters or arguments. The branches share nothing beyond the two locals declared before the
 * switch. An instance serves exactly one branch for its whole life.
 */
package app.ui.listeners2;

import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.help.IntlHelpFragment;
import com.alsabex.selfcare.sweetner.circlesinfinite.view.CirclesInfiniteDeactivateFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.ui.deeplink.DeeplinkManager;
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment;
import com.alsabex.selfcare.v2.badges.BadgesFragment;
import com.alsabex.selfcare.v2.campaignevents.CampaignEventsFragment;
import com.alsabex.selfcare.v2.insurance.view.InsuranceHomeFragment;
import com.alsabex.selfcare.v2.main.DashboardActionHandler;
import com.alsabex.selfcare.v2.quiltV2.view.DashboardPagerFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.ralnenor.view.RalneNorHomeFragment;
import com.alsabex.selfcare.v2.speedtest.view.SpeedTestFragment;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderFragmentV2;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereOrderConfirmationFragment;
import com.alsabex.selfcare.v2.sphere.widget.SpinnerErrorView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import app.databinding.NetworkDiagnosisCompletionBinding;
import app.databinding.SphereCardOrderBinding;
import app.databinding.SpeedTestBinding;
import app.databinding.MainScreenBaseBinding;
import app.ui.common.AppUtils;
import app.dashboard5.ErrorDialogs;
import app.loyalty2.BadgesViewModel;
import app.campaign.ui.CampaignPageAdapter;
import app.insurance.InsuranceHomeResponse;
import app.listeners5.PlanListAdapter;
import app.listeners5.ManageListAdapter;
import app.listeners5.FeaturesAdapter;
import app.listeners5.UnknownFeaturesAdapter;
import app.dispatch2.ViewClickHandler;
import app.soltavia.views.ActionClickListener;
import app.widget.LabelCardResponse;
import app.sphere.model.MoneyAmount;
import app.sphere.model.OrderConfirmation;
import app.diagnosis.observer.CompletionLinkClickListener;
import clicks.ActionLinkClickListener;
import popup.PopupContent;
import com.bumptech.glide.RequestManager;
import com.alsabex.selfcare.v2.ralnenor.view.RalneNorViewModel;
import com.alsabex.selfcare.v2.sphere.view.dashboard.SphereDashboardFragment;
import analytics.AnalyticsLogger;
import viewmodel.ReportNetworkIssuesViewModel;

/**
 * Pairs an owner object with a branch number. Only the casts inside onChanged check the pairing,
 * so a wrong owner type surfaces as ClassCastException on the first emission, not at construction.
 */
public final class ViewStateObserver implements Observer {
    /**
     * Branch selector; values outside 0 to 12, negative ones included, all take the default
     * branch.
     */
    public final int kind;
    /**
     * Target of the update. Its required type depends on kind: a help fragment for 0, a bare
     * progress bar for 1, a main-screen binding for 3, and a fragment or handler for most others.
     */
    public final Object owner;

    public ViewStateObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        // Only the insurance branch fills this, with the order-success text. It stays null when
        // result, data or page texts is missing.
        String orderSuccessLabel = null;
        // Only the card-order branch uses this. It starts false and becomes true when either the
        // full form or the view model's name flag asks for the name field.
        boolean showNameField = false;
        // Case 1 uses View.GONE when the emitted visibility is null, so a missing value
        // hides the bar.
        int barVisibility = View.GONE;
        // Each case casts obj to its own type, so an emitted value of another type throws
        // ClassCastException. Null passes the cast and is handled per branch, often by a
        // null-check helper that throws.
        switch (this.kind) {
            case 0:
                IntlHelpFragment intlHelpFragment = (IntlHelpFragment) this.owner;
                Integer visibility = (Integer) obj;
                int i3 = IntlHelpFragment.DEFAULT_INDEX;
                // checkNotNullParameter throws NullPointerException naming this$0 when owner is
                // null, before any view is touched; the same check opens most branches.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intlHelpFragment, "this$0");
                // A null progress bar means the property was never assigned; the branch then
                // throws instead of ignoring the value.
                ProgressBar progressBar = intlHelpFragment.progressBar;
                if (progressBar != null) {
                    // Unlike kind 1, a null visibility here is rejected with NullPointerException
                    // rather than treated as GONE.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(visibility, "it");
                    progressBar.setVisibility(visibility.intValue());
                    return;
                }
                // This call always throws, so the throw null after it is never reached; the same
                // pair closes every unassigned-view path below.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pbProgress");
                throw null;
            case 1:
                ProgressBar progressBar2 = (ProgressBar) this.owner;
                Integer emittedVisibility = (Integer) obj;
                int i4 = CirclesInfiniteDeactivateFragment.DEFAULT_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progressBar2, "$progressBar");
                if (emittedVisibility != null) {
                    // The integer is not checked against the visibility constants; it goes to
                    // setVisibility as it is, so View.VISIBLE shows the bar and View.INVISIBLE
                    // keeps its space.
                    barVisibility = emittedVisibility.intValue();
                }
                progressBar2.setVisibility(barVisibility);
                return;
            case 2:
                IntlBillFragment intlBillFragment = (IntlBillFragment) this.owner;
                Integer resendResult = (Integer) obj;
                int i5 = IntlBillFragment.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intlBillFragment, "this$0");
                // A null result shows no dialog at all.
                if (resendResult == null) {
                    return;
                }
                int intValue = resendResult.intValue();
                // Zero is the only success code: 0 shows the success message, while 1, -1 or any
                // other value shows the failure message under the same title.
                if (intValue == 0) {
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity when the value arrives.
                    ErrorDialogs.dialogFromResources(intlBillFragment.requireActivity(), R.string.resnd_bill_dialog_title, R.string.resend_bill_success_message).show();
                    return;
                } else {
                    ErrorDialogs.dialogFromResources(intlBillFragment.requireActivity(), R.string.resnd_bill_dialog_title, R.string.resend_bill_failed_message).show();
                    return;
                }
            case 3:
                // Kind 3 holds the main-screen binding itself rather than a fragment, so the title
                // view is reached directly; $this_with names that captured binding.
                MainScreenBaseBinding mainScreenBaseBinding = (MainScreenBaseBinding) this.owner;
                Integer titleRes = (Integer) obj;
                int i6 = MVVMBaseFragment.DEFAULT_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainScreenBaseBinding, "$this_with");
                TextView textView = mainScreenBaseBinding.titleView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(titleRes, "it");
                // The emitted integer is used as a string resource id, not as text. An id that
                // names no string resource makes setText throw Resources.NotFoundException, and
                // null throws at the check above.
                textView.setText(titleRes.intValue());
                return;
            case 4:
                // All rendering of the badges result is handed to a static method on the fragment,
                // which receives the fragment and the cast result as emitted.
                BadgesFragment.renderState((BadgesFragment) this.owner, (BadgesViewModel.Result) obj);
                return;
            case 5:
                // Kind 5 feeds the emitted campaign list to the fragment's adapter; a null list
                // throws at the check below.
                CampaignEventsFragment campaignEventsFragment = (CampaignEventsFragment) this.owner;
                List list = (List) obj;
                int i7 = CampaignEventsFragment.DEFAULT_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(campaignEventsFragment, "this$0");
                // If the list arrives before the adapter property has been assigned, the branch
                // throws rather than dropping the list.
                CampaignPageAdapter campaignPageAdapter = campaignEventsFragment.campaignAdapter;
                if (campaignPageAdapter != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
                    // The whole emitted list goes to addItems, and notifyDataSetChanged then
                    // redraws every row with no per-item change tracking.
                    campaignPageAdapter.addItems(list);
                    campaignPageAdapter.notifyDataSetChanged();
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("campaignAdapter");
                throw null;
            case 6:
                // Kind 6 rebuilds the insurance home from one response. It picks the unregistered
                // or registered layout by account status, fills that layout, then stores product
                // id, price and confirmation label as the fragment's arguments. The layout part
                // throws on the first unassigned view, and then the arguments are not updated.
                InsuranceHomeFragment insuranceHomeFragment = (InsuranceHomeFragment) this.owner;
                InsuranceHomeResponse insuranceHomeResponse = (InsuranceHomeResponse) obj;
                int i8 = InsuranceHomeFragment.DEFAULT_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(insuranceHomeFragment, "this$0");
                InsuranceHomeResponse.Result result5 = insuranceHomeResponse.getResult();
                // StringsKt.equals with ignoreCase false is null-safe. A null result or status
                // compares unequal, so a response without a status takes the registered layout in
                // the else branch. Only the exact "unavailable" picks the unregistered layout;
                // "Unavailable" does not.
                if (kotlin.text.StringsKt.equals(result5 != null ? result5.getAccountStatus() : null, "unavailable", false)) {
                    // The repository is told about the unregistered state before any view changes.
                    insuranceHomeFragment.getInsuranceRepository().onUnregisteredHome();
                    // The two home layouts are switched as a pair: registered hidden, unregistered
                    // shown. Both views must be assigned, or the branch throws.
                    View view = insuranceHomeFragment.registeredHomeView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                        View view2 = insuranceHomeFragment.unregisteredHomeView;
                        if (view2 != null) {
                            view2.setVisibility(View.VISIBLE);
                            // The response is read again through getResult for each section rather
                            // than held in one local, so each section walks its own null chain.
                            InsuranceHomeResponse.Result result6 = insuranceHomeResponse.getResult();
                            if (result6 != null) {
                                InsuranceHomeResponse.Data data = result6.getData();
                                InsuranceHomeResponse.PageTexts pageTexts;
                                // Page texts are optional: with no data or no page texts the
                                // title, info and FAQ labels and the button keep whatever text
                                // they already had.
                                if (data != null && (pageTexts = data.getPageTexts()) != null) {
                                    TextView textView2 = insuranceHomeFragment.featureTitleLabel;
                                    if (textView2 != null) {
                                        // The labels are filled in sequence. A missing view stops
                                        // the chain with an exception after the earlier labels are
                                        // already set.
                                        textView2.setText(pageTexts.getTitle());
                                        TextView textView3 = insuranceHomeFragment.infoText;
                                        if (textView3 != null) {
                                            textView3.setText(pageTexts.getInfo());
                                            TextView textView4 = insuranceHomeFragment.faqText;
                                            if (textView4 != null) {
                                                textView4.setText(pageTexts.getFaq());
                                                Button button = insuranceHomeFragment.wantButton;
                                                if (button != null) {
                                                    button.setText(pageTexts.getAction());
                                                } else {
                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("wantButton");
                                                    throw null;
                                                }
                                            } else {
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("faq");
                                                throw null;
                                            }
                                        } else {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("info");
                                            throw null;
                                        }
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("featureTitleLabel");
                                        throw null;
                                    }
                                }
                            }
                            InsuranceHomeResponse.Result result7 = insuranceHomeResponse.getResult();
                            if (result7 != null) {
                                InsuranceHomeResponse.Data data2 = result7.getData();
                                InsuranceHomeResponse.PageLinks pageLinks;
                                Action.Button termsAndConditions;
                                // The terms label is updated only when data, page links and the
                                // terms button all exist; otherwise it keeps its old text and
                                // listener.
                                if (data2 != null && (pageLinks = data2.getPageLinks()) != null && (termsAndConditions = pageLinks.getTermsAndConditions()) != null) {
                                    TextView textView5 = insuranceHomeFragment.termsConditionText;
                                    if (textView5 != null) {
                                        textView5.setText(termsAndConditions.getTitle());
                                        TextView textView6 = insuranceHomeFragment.termsConditionText;
                                        if (textView6 != null) {
                                            // The listener captures the fragment and the terms
                                            // button; the trailing 4 selects the listener's own
                                            // branch.
                                            textView6.setOnClickListener(new ActionClickListener(insuranceHomeFragment, termsAndConditions, 4));
                                        } else {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("termsConditionText");
                                            throw null;
                                        }
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("termsConditionText");
                                        throw null;
                                    }
                                }
                            }
                            // This adapter field is checked and skipped silently when null, unlike
                            // the view fields above, which throw.
                            UnknownFeaturesAdapter unknownFeaturesAdapter = insuranceHomeFragment.featuresAdapter;
                            if (unknownFeaturesAdapter != null) {
                                InsuranceHomeResponse.Result result8 = insuranceHomeResponse.getResult();
                                InsuranceHomeResponse.Data featuresData;
                                List<InsuranceHomeResponse.ProductFeaturesItem> productFeatures = (result8 == null || (featuresData = result8.getData()) == null) ? null : featuresData.getProductFeatures();
                                // Clearing happens before the null check. A response without
                                // product features therefore empties the adapter and then throws
                                // NullPointerException from checkNotNull, leaving the list empty
                                // and the adapter not notified.
                                unknownFeaturesAdapter.items.clear();
                                List<InsuranceHomeResponse.ProductFeaturesItem> list3 = unknownFeaturesAdapter.items;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(productFeatures);
                                list3.addAll(productFeatures);
                                unknownFeaturesAdapter.notifyDataSetChanged();
                            }
                            // The intro image must be assigned; unlike the adapter above, a null
                            // view throws.
                            ImageView imageView = insuranceHomeFragment.introImage;
                            if (imageView != null) {
                                // Glide.with(imageView) ties the load to the lifecycle of whatever
                                // hosts the view.
                                RequestManager requestManager = (RequestManager) Glide.with(imageView);
                                String bannerUrl = null;
                                InsuranceHomeResponse.Result result9 = insuranceHomeResponse.getResult();
                                if (result9 != null) {
                                    InsuranceHomeResponse.Data data8 = result9.getData();
                                    if (data8 != null) {
                                        List<InsuranceHomeResponse.BannerImagesItem> bannerImages = data8.getBannerImages();
                                        if (bannerImages != null) {
                                            // Uses the third banner (index 2). If the list has fewer
                                            // than three entries, the URL stays null.
                                            InsuranceHomeResponse.BannerImagesItem bannerImagesItem = bannerImages.size() > 2 ? bannerImages.get(2) : null;
                                            if (bannerImagesItem != null) {
                                                bannerUrl = bannerImagesItem.getUrl();
                                            }
                                        }
                                    }
                                }
                                // The placeholder drawable appears while the banner loads; into()
                                // below starts the request on the same intro image.
                                RequestBuilder requestBuilder = requestManager.load(bannerUrl).placeholder(R.drawable.refer_card_bg);
                                ImageView imageView2 = insuranceHomeFragment.introImage;
                                if (imageView2 != null) {
                                    requestBuilder.into(imageView2);
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("introImage");
                                    throw null;
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("introImage");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("unregisteredHome");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("registeredHome");
                        throw null;
                    }
                } else {
                    // Registered layout: unregistered hidden and registered shown, then three
                    // adapters are refilled and the section titles filled.
                    View view3 = insuranceHomeFragment.unregisteredHomeView;
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                        View view4 = insuranceHomeFragment.registeredHomeView;
                        if (view4 != null) {
                            view4.setVisibility(View.VISIBLE);
                            // Same clear-then-checkNotNull pattern: missing plan details leave
                            // this adapter empty and throw before the manage and sum-insured lists
                            // are touched.
                            PlanListAdapter planListAdapter = insuranceHomeFragment.planListAdapter;
                            if (planListAdapter != null) {
                                InsuranceHomeResponse.Result result10 = insuranceHomeResponse.getResult();
                                InsuranceHomeResponse.Data planData;
                                InsuranceHomeResponse.PlanDetails planDetails;
                                List<InsuranceHomeResponse.DetailsItem> details = (result10 == null || (planData = result10.getData()) == null || (planDetails = planData.getPlanDetails()) == null) ? null : planDetails.getDetails();
                                planListAdapter.items.clear();
                                List<InsuranceHomeResponse.DetailsItem> list4 = planListAdapter.items;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(details);
                                list4.addAll(details);
                                planListAdapter.notifyDataSetChanged();
                            }
                            ManageListAdapter manageListAdapter = insuranceHomeFragment.manageListAdapter;
                            if (manageListAdapter != null) {
                                InsuranceHomeResponse.Result result11 = insuranceHomeResponse.getResult();
                                InsuranceHomeResponse.Data manageData;
                                InsuranceHomeResponse.ManageSection manageSection;
                                List<InsuranceHomeResponse.DetailsItem> details2 = (result11 == null || (manageData = result11.getData()) == null || (manageSection = manageData.getManageSection()) == null) ? null : manageSection.getDetails();
                                // Manage-section details go to the second adapter. A null list
                                // throws after clearing, so later sections are not reached.
                                manageListAdapter.items.clear();
                                List<InsuranceHomeResponse.DetailsItem> list5 = manageListAdapter.items;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(details2);
                                list5.addAll(details2);
                                manageListAdapter.notifyDataSetChanged();
                            }
                            // A null adapter field skips its section silently, as for the two
                            // adapters above.
                            FeaturesAdapter featuresAdapter = insuranceHomeFragment.insuranceHomeFeaturesAdapter;
                            if (featuresAdapter != null) {
                                InsuranceHomeResponse.Result result12 = insuranceHomeResponse.getResult();
                                InsuranceHomeResponse.Data sumInsuredData;
                                InsuranceHomeResponse.SumInsured sumInsured;
                                List<InsuranceHomeResponse.DetailsItem> details3 = (result12 == null || (sumInsuredData = result12.getData()) == null || (sumInsured = sumInsuredData.getSumInsured()) == null) ? null : sumInsured.getDetails();
                                // This adapter holds Object items, so the sum-insured details are
                                // added as plain objects.
                                featuresAdapter.items.clear();
                                List<Object> list6 = featuresAdapter.items;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(details3);
                                list6.addAll(details3);
                                featuresAdapter.notifyDataSetChanged();
                            }
                            // The repository hears about the registered state only when both
                            // result and data exist; with either missing, all the titles and the
                            // restart card handling below are skipped.
                            InsuranceHomeResponse.Result result13 = insuranceHomeResponse.getResult();
                            if (result13 != null) {
                                InsuranceHomeResponse.Data data23 = result13.getData();
                                if (data23 != null) {
                                    insuranceHomeFragment.getInsuranceRepository().onRegisteredHome();
                                    // The registered titles are filled in a chain. The first
                                    // unassigned label throws and stops the rest, including the
                                    // restart card.
                                    TextView textView7 = insuranceHomeFragment.registeredHomeTitle;
                                    if (textView7 != null) {
                                        InsuranceHomeResponse.PageTexts pageTexts2 = data23.getPageTexts();
                                        // Each title reads its own section. A missing section sets
                                        // null text, which leaves the label empty.
                                        textView7.setText(pageTexts2 != null ? pageTexts2.getTitle() : null);
                                        TextView textView8 = insuranceHomeFragment.myPlanTitle;
                                        if (textView8 != null) {
                                            InsuranceHomeResponse.PlanDetails planDetails3 = data23.getPlanDetails();
                                            textView8.setText(planDetails3 != null ? planDetails3.getTitle() : null);
                                            TextView textView9 = insuranceHomeFragment.manageTitle;
                                            if (textView9 != null) {
                                                InsuranceHomeResponse.ManageSection manageSection2 = data23.getManageSection();
                                                textView9.setText(manageSection2 != null ? manageSection2.getTitle() : null);
                                                TextView textView10 = insuranceHomeFragment.sumInsuredTitle;
                                                if (textView10 != null) {
                                                    InsuranceHomeResponse.SumInsured sumInsured2 = data23.getSumInsured();
                                                    textView10.setText(sumInsured2 != null ? sumInsured2.getTitle() : null);
                                                    TextView textView11 = insuranceHomeFragment.learnMoreText;
                                                    if (textView11 != null) {
                                                        InsuranceHomeResponse.PageTexts pageTexts3 = data23.getPageTexts();
                                                        // The learn-more label shows the FAQ page text; no
                                                        // separate field is read for it.
                                                        textView11.setText(pageTexts3 != null ? pageTexts3.getFaq() : null);
                                                        InsuranceHomeResponse.PageLinks pageLinks2 = data23.getPageLinks();
                                                        Action.Button button2;
                                                        // The action comes from the terms button. When page
                                                        // links or the terms button are missing, the
                                                        // listener receives a null action.
                                                        Action action = (pageLinks2 == null || (button2 = pageLinks2.getTermsAndConditions()) == null) ? null : button2.getAction();
                                                        TextView textView12 = insuranceHomeFragment.learnMoreText;
                                                        if (textView12 != null) {
                                                            // The listener captures the fragment and the action;
                                                            // 5 selects the listener's own branch.
                                                            textView12.setOnClickListener(new ActionLinkClickListener(insuranceHomeFragment, action, 5));
                                                            InsuranceHomeResponse.RenewSubscription renewSubscription = data23.getRenewSubscription();
                                                            if (renewSubscription == null) {
                                                                renewSubscription = null;
                                                            }
                                                            // With no renew data the restart card is hidden.
                                                            // With it, the card is shown and its button and
                                                            // title are filled.
                                                            if (renewSubscription == null) {
                                                                insuranceHomeFragment.getRestartCard().setVisibility(View.GONE);
                                                            } else {
                                                                // The card is shown first, then the button text and
                                                                // the title are set; the click listener is attached
                                                                // last.
                                                                insuranceHomeFragment.getRestartCard().setVisibility(View.VISIBLE);
                                                                Button button3 = insuranceHomeFragment.restartSubsButton;
                                                                if (button3 != null) {
                                                                    InsuranceHomeResponse.RenewSubscription renewSubscription2 = data23.getRenewSubscription();
                                                                    Action.Button button;
                                                                    // The button text is the renew button's title, or
                                                                    // null when that button is absent.
                                                                    button3.setText((renewSubscription2 == null || (button = renewSubscription2.getButton()) == null) ? null : button.getTitle());
                                                                    TextView textView13 = insuranceHomeFragment.restartSubsTitle;
                                                                    if (textView13 != null) {
                                                                        InsuranceHomeResponse.RenewSubscription renewSubscription3 = data23.getRenewSubscription();
                                                                        String title;
                                                                        // The title is converted as HTML through
                                                                        // AnalyticsLogger.fromHtml before display; a null
                                                                        // title sets null text.
                                                                        textView13.setText((renewSubscription3 == null || (title = renewSubscription3.getTitle()) == null) ? null : AnalyticsLogger.fromHtml(title));
                                                                        Button button4 = insuranceHomeFragment.restartSubsButton;
                                                                        if (button4 != null) {
                                                                            // A restart tap goes to ViewClickHandler branch 9
                                                                            // with the fragment as its owner.
                                                                            button4.setOnClickListener(new ViewClickHandler(insuranceHomeFragment, 9));
                                                                        } else {
                                                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("restartSubsBtn");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("restartSubsTitle");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("restartSubsBtn");
                                                                    throw null;
                                                                }
                                                            }
                                                            InsuranceHomeResponse.Result result14 = insuranceHomeResponse.getResult();
                                                            // Account status decides the restart card last:
                                                            // "unsubscribed" shows it, and any other value, null
                                                            // included, hides it, whatever the renew-data check
                                                            // above chose. Example: renew data present and
                                                            // status "active" leaves the card hidden.
                                                            if (kotlin.text.StringsKt.equals(result14 != null ? result14.getAccountStatus() : null, "unsubscribed", false)) {
                                                                insuranceHomeFragment.getRestartCard().setVisibility(View.VISIBLE);
                                                            } else {
                                                                insuranceHomeFragment.getRestartCard().setVisibility(View.GONE);
                                                            }
                                                        } else {
                                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("learnMore");
                                                            throw null;
                                                        }
                                                    } else {
                                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("learnMore");
                                                        throw null;
                                                    }
                                                } else {
                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sumInsuredTitle");
                                                    throw null;
                                                }
                                            } else {
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("manageTitle");
                                                throw null;
                                            }
                                        } else {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("myPlanTitle");
                                            throw null;
                                        }
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("registeredHomeTitle");
                                        throw null;
                                    }
                                }
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("registeredHome");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("unregisteredHome");
                        throw null;
                    }
                }
                // Reached after either layout path unless a view was unassigned. The three values
                // go into a fresh bundle, each null when its path is missing.
                Bundle bundle = new Bundle();
                InsuranceHomeResponse.Result result15 = insuranceHomeResponse.getResult();
                InsuranceHomeResponse.Products products;
                InsuranceHomeResponse.Insurance insurance;
                // The product id comes through result, products and insurance; any missing link
                // stores a null string under the key.
                bundle.putString("insurance_product_id", (result15 == null || (products = result15.getProducts()) == null || (insurance = products.getInsurance()) == null) ? null : insurance.getId());
                InsuranceHomeResponse.Result result16 = insuranceHomeResponse.getResult();
                InsuranceHomeResponse.Products products2;
                InsuranceHomeResponse.Insurance insurance2;
                InsuranceHomeResponse.Price price;
                MoneyAmount amount;
                // The price string comes from MoneyAmount.format(false) through result, products,
                // insurance, price and amount; a break anywhere in that chain yields null.
                bundle.putString("insurance_value", (result16 == null || (products2 = result16.getProducts()) == null || (insurance2 = products2.getInsurance()) == null || (price = insurance2.getPrice()) == null || (amount = price.getAmount()) == null) ? null : amount.format(false));
                InsuranceHomeResponse.Result result17 = insuranceHomeResponse.getResult();
                InsuranceHomeResponse.Data labelData;
                InsuranceHomeResponse.PageTexts pageTexts4;
                // The confirmation label is the only one of the three values read through data and
                // page texts rather than products.
                if (!(result17 == null || (labelData = result17.getData()) == null || (pageTexts4 = labelData.getPageTexts()) == null)) {
                    orderSuccessLabel = pageTexts4.getOrderSuccess();
                }
                bundle.putString("insurance_confirmation_label", orderSuccessLabel);
                // setArguments replaces the fragment's whole argument bundle on every emission, so
                // only the latest response's values remain.
                insuranceHomeFragment.setArguments(bundle);
                return;
            case 7:
                // Kind 7 shares an image given as a URI.
                DashboardActionHandler dashboardActionHandler = (DashboardActionHandler) this.owner;
                Uri uri = (Uri) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardActionHandler, "this$0");
                // A null URI is ignored. Otherwise the URI is passed, with the handler's activity,
                // to the story-sharing helper.
                if (uri != null) {
                    app.util.AppUtils.shareToInstagramStory(dashboardActionHandler.activity, uri);
                    return;
                }
                return;
            case 8:
                // Dialog display is handed to a static method on the pager fragment, with the
                // popup content as emitted.
                DashboardPagerFragment.showDashboardDialog((DashboardPagerFragment) this.owner, (PopupContent) obj);
                return;
            case 9:
                // Kind 9 sets the diagnosis completion title from the navigation state.
                NetworkDiagnosisFragment networkDiagnosisFragment = (NetworkDiagnosisFragment) this.owner;
                ReportNetworkIssuesViewModel.NavigationState navigationState = (ReportNetworkIssuesViewModel.NavigationState) obj;
                int i9 = NetworkDiagnosisFragment.DEFAULT_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkDiagnosisFragment, "this$0");
                // A null navigation state throws here, before the completion binding is read.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(navigationState, "state");
                // If the completion binding has not been set yet, the branch throws.
                NetworkDiagnosisCompletionBinding networkDiagnosisCompletionBinding = networkDiagnosisFragment.completionViewBinding;
                if (networkDiagnosisCompletionBinding != null) {
                    TextView textView14 = networkDiagnosisCompletionBinding.completionTitle;
                    // LinkMovementMethod lets the clickable span in the error text react to taps.
                    // The success text has no link but keeps the same method.
                    textView14.setMovementMethod(LinkMovementMethod.getInstance());
                    // Only NavToSpeedTest yields the error title with an embedded link whose click
                    // goes to CompletionLinkClickListener. Every other state, other
                    // NavigationState subtypes included, shows the success title.
                    textView14.setText(navigationState instanceof ReportNetworkIssuesViewModel.NavigationState.NavToSpeedTest ? AnalyticsLogger.buildLinkText(textView14.getContext(), R.string.network_diagnosis_completion_title_error, R.string.network_diagnosis_completion_title_link, new CompletionLinkClickListener(networkDiagnosisFragment)) : networkDiagnosisFragment.getString(R.string.network_diagnosis_completion_title_success));
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("completionViewBinding");
                throw null;
            case 10:
                // Kind 10 acts on the view model's state, either opening a deep link or showing
                // the dashboard.
                RalneNorHomeFragment ralneNorHomeFragment = (RalneNorHomeFragment) this.owner;
                RalneNorViewModel.State simState = (RalneNorViewModel.State) obj;
                int i10 = RalneNorHomeFragment.DEFAULT_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralneNorHomeFragment, "this$0");
                // There are three outcomes: OpenDeeplink opens a screen through the deep-link
                // container, ShowDashboard swaps in a dashboard child fragment, and any other
                // state, null included, does nothing.
                if (simState instanceof RalneNorViewModel.State.OpenDeeplink) {
                    DeeplinkManager.DeeplinkContainer deeplinkContainer = ralneNorHomeFragment.deeplinkContainer;
                    if (deeplinkContainer != null) {
                        // The fragment's own arguments are forwarded unchanged to the opened
                        // screen; an unassigned container throws instead.
                        deeplinkContainer.openFragmentWithArgs(1015, true, ralneNorHomeFragment.getArguments());
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mDeeplinkContainer");
                    throw null;
                } else if (simState instanceof RalneNorViewModel.State.ShowDashboard) {
                    // The dashboard response rides on the ShowDashboard state itself, so no
                    // further lookup is needed.
                    LabelCardResponse labelCardResponse = ((RalneNorViewModel.State.ShowDashboard) simState).response;
                    // The child fragment manager scopes the dashboard to this fragment, so it
                    // lives inside this fragment's own view.
                    FragmentManager childFragmentManager = ralneNorHomeFragment.getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    Bundle bundle2 = new Bundle();
                    // The response travels as a Parcelable under "quilt_response", where the new
                    // fragment can read it from its arguments.
                    bundle2.putParcelable("quilt_response", labelCardResponse);
                    Fragment sphereDashboardFragment = new SphereDashboardFragment();
                    sphereDashboardFragment.setArguments(bundle2);
                    // replace removes whatever fragment occupies content_container, so repeated
                    // ShowDashboard states swap the dashboard rather than stacking copies. The tag
                    // lets it be found by name.
                    transaction.replace(R.id.content_container, sphereDashboardFragment, "SphereDashboardFragment");
                    // commit only schedules the transaction; it runs later on the main thread, not
                    // within this call.
                    transaction.commit();
                    return;
                } else {
                    return;
                }
            case 11:
                // Kind 11 toggles the speed-test result area.
                SpeedTestFragment speedTestFragment = (SpeedTestFragment) this.owner;
                Integer resultVisibility = (Integer) obj;
                int i11 = SpeedTestFragment.DEFAULT_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(speedTestFragment, "this$0");
                // The same visibility value goes to both the result image and the result view, so
                // they appear and disappear together.
                SpeedTestBinding speedTestBinding = speedTestFragment.binding;
                if (speedTestBinding != null) {
                    ImageView imageView4 = speedTestBinding.resultImage;
                    // A null visibility throws here rather than falling back to a default.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resultVisibility, "it");
                    imageView4.setVisibility(resultVisibility.intValue());
                    // The binding is read again before the second view, and a null binding at that
                    // point throws after the image has already been updated.
                    SpeedTestBinding speedTestBinding2 = speedTestFragment.binding;
                    if (speedTestBinding2 != null) {
                        speedTestBinding2.resultView.setVisibility(resultVisibility.intValue());
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 12:
                // Kind 12 shows or hides the card-order form fields from one Boolean, where true
                // means the full form.
                SphereCardOrderFragmentV2 sphereCardOrderFragmentV2 = (SphereCardOrderFragmentV2) this.owner;
                Boolean showFullForm = (Boolean) obj;
                SphereCardOrderFragmentV2.Companion companion = SphereCardOrderFragmentV2.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereCardOrderFragmentV2, "this$0");
                // Each field access re-reads binding and throws if it is null. A null binding at
                // any step stops the remaining visibility updates, leaving the earlier fields
                // already changed.
                SphereCardOrderBinding sphereCardOrderBinding = sphereCardOrderFragmentV2.binding;
                if (sphereCardOrderBinding != null) {
                    TextInputLayout textInputLayout = sphereCardOrderBinding.nameEditTextLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.nameEditTextLayout");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(showFullForm, "it");
                    // The name field shows when the full form shows, or when the view model's
                    // nameFieldVisible currently holds true. Example: showFullForm false with
                    // nameFieldVisible null gives false and hides it; showFullForm false with
                    // nameFieldVisible true keeps it shown.
                    if (!showFullForm.booleanValue()) {
                        // getValue reads the current LiveData value at once, and null counts as
                        // false.
                        Boolean value = sphereCardOrderFragmentV2.getViewModel().nameFieldVisible.getValue();
                        if (value != null ? value.booleanValue() : false) {
                            showNameField = true;
                        }
                    } else {
                        showNameField = true;
                    }
                    AppUtils.setVisibleOrGone(textInputLayout, showNameField);
                    SphereCardOrderBinding sphereCardOrderBinding2 = sphereCardOrderFragmentV2.binding;
                    if (sphereCardOrderBinding2 != null) {
                        TextInputLayout textInputLayout2 = sphereCardOrderBinding2.fullNameEditTextLayout;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputLayout2, "binding.fullNameEditTextLayout");
                        // The remaining fields, fullNameEditTextLayout, conformationCheckBox,
                        // emailEditTextLayout, genderSpinner, nationalitySpinner,
                        // dobEditTextLayout and nricEditTextLayout, follow showFullForm directly.
                        AppUtils.setVisibleOrGone(textInputLayout2, showFullForm.booleanValue());
                        SphereCardOrderBinding sphereCardOrderBinding3 = sphereCardOrderFragmentV2.binding;
                        if (sphereCardOrderBinding3 != null) {
                            CheckBox checkBox = sphereCardOrderBinding3.conformationCheckBox;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(checkBox, "binding.conformationCheckBox");
                            AppUtils.setVisibleOrGone(checkBox, showFullForm.booleanValue());
                            SphereCardOrderBinding sphereCardOrderBinding4 = sphereCardOrderFragmentV2.binding;
                            if (sphereCardOrderBinding4 != null) {
                                TextInputLayout textInputLayout3 = sphereCardOrderBinding4.emailEditTextLayout;
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputLayout3, "binding.emailEditTextLayout");
                                AppUtils.setVisibleOrGone(textInputLayout3, showFullForm.booleanValue());
                                SphereCardOrderBinding sphereCardOrderBinding5 = sphereCardOrderFragmentV2.binding;
                                if (sphereCardOrderBinding5 != null) {
                                    SpinnerErrorView spinnerErrorView = sphereCardOrderBinding5.genderSpinner;
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spinnerErrorView, "binding.genderSpinner");
                                    AppUtils.setVisibleOrGone(spinnerErrorView, showFullForm.booleanValue());
                                    SphereCardOrderBinding sphereCardOrderBinding6 = sphereCardOrderFragmentV2.binding;
                                    if (sphereCardOrderBinding6 != null) {
                                        SpinnerErrorView spinnerErrorView2 = sphereCardOrderBinding6.nationalitySpinner;
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spinnerErrorView2, "binding.nationalitySpinner");
                                        AppUtils.setVisibleOrGone(spinnerErrorView2, showFullForm.booleanValue());
                                        SphereCardOrderBinding sphereCardOrderBinding7 = sphereCardOrderFragmentV2.binding;
                                        if (sphereCardOrderBinding7 != null) {
                                            TextInputLayout textInputLayout4 = sphereCardOrderBinding7.dobEditTextLayout;
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputLayout4, "binding.dobEditTextLayout");
                                            AppUtils.setVisibleOrGone(textInputLayout4, showFullForm.booleanValue());
                                            SphereCardOrderBinding sphereCardOrderBinding8 = sphereCardOrderFragmentV2.binding;
                                            if (sphereCardOrderBinding8 != null) {
                                                TextInputLayout textInputLayout5 = sphereCardOrderBinding8.nricEditTextLayout;
                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputLayout5, "binding.nricEditTextLayout");
                                                AppUtils.setVisibleOrGone(textInputLayout5, showFullForm.booleanValue());
                                                SphereCardOrderBinding sphereCardOrderBinding9 = sphereCardOrderFragmentV2.binding;
                                                if (sphereCardOrderBinding9 != null) {
                                                    TextInputLayout textInputLayout6 = sphereCardOrderBinding9.fullNameEditTextLayout;
                                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInputLayout6, "binding.fullNameEditTextLayout");
                                                    AppUtils.setVisibleOrGone(textInputLayout6, showFullForm.booleanValue());
                                                    return;
                                                }
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                SphereOrderConfirmationFragment sphereOrderConfirmationFragment = (SphereOrderConfirmationFragment) this.owner;
                OrderConfirmation orderConfirmation = (OrderConfirmation) obj;
                SphereOrderConfirmationFragment.Companion companion2 = SphereOrderConfirmationFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereOrderConfirmationFragment, "this$0");
                // A null confirmation throws NullPointerException at getItems; otherwise its items
                // are passed to the fragment's adapter through setItems.
                sphereOrderConfirmationFragment.adapter.setItems(orderConfirmation.getItems());
                List tutorialCards = orderConfirmation.getTutorialCards();
                // Tutorial cards are optional; with none, nothing is stored.
                if (tutorialCards != null) {
                    // The cards go into the fragment's existing arguments bundle. If the fragment
                    // has no arguments, the cards are dropped; no bundle is created.
                    Bundle arguments = sphereOrderConfirmationFragment.getArguments();
                    if (arguments != null) {
                        // The list is copied into a new ArrayList because putParcelableArrayList
                        // accepts only an ArrayList; the elements must be Parcelable for the
                        // bundle to be saved.
                        arguments.putParcelableArrayList("tutorial_cards", new ArrayList<>(tutorialCards));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
