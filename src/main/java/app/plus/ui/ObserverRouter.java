/*
 * Turns each LiveData emission into screen updates through a single Observer: the kind fixed at
 * construction picks one switch branch, and that branch casts the stored owner and the emitted
 * value before writing into the owner's views, adapter, preferences or view model. Branches read
 * the owner's view fields directly, and most of them throw through Intrinsics when a field is
 * still null. Such an observer must only receive values after the owner has bound its views. The
 * two final fields are the only state, and each call acts on the newest emission alone.
 */
package app.plus.ui;

import android.view.View;
import app.article.ui.BillItem;
import app.article.ui.PaymentItem;
import app.analytics.actions.ActionTracker;
import app.dashboard5.FileShareUtils;
import app.databinding.IntlBillBinding;
import app.databinding.SphereTopupStartBinding;
import app.databinding.UsageLogsBinding2;
import app.sphere.order.SphereOrderViewModel;
import app.ui.common.AppUtils;
import bills.ui.BillsAdapter;
import kotlin.jvm.internal.Intrinsics;
import tellelin.TelleLinResponse;
import plan.ui.PlanRenewalViewModel;
import widget.WidgetAdapter;

import android.os.Build;
import android.text.Html;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.api.model.account.BillFileModel;
import com.alsabex.selfcare.tellelin.TelleLinFragment;
import com.alsabex.selfcare.noncircles.ui.velrivel.VelriVelFragment;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventBookConfirmationFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.ui.bills.IntlBillHistory;
import com.alsabex.selfcare.ui.planrenewal.PlanRenewalFragment;
import com.alsabex.selfcare.v2.insurance.view.OrderDetailsFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupStartFragment;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderViewModelV2;
import com.alsabex.selfcare.v2.sphere.widget.PaymentMethodView;
import com.alsabex.selfcare.v2.usagelogs.view.UsageLogsFragment;

import kotlin.reflect.KProperty;

import kotlin.text.StringsKt;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Routes LiveData updates for several screens through one Observer type. `kind` picks the branch
 * and `owner` must be the matching type: 0 TelleLinFragment, 1 VelriVelFragment, 2
 * EventBookConfirmationFragment, 3 IntlBillFragment, 4 IntlBillHistory, 5 PlanRenewalFragment, 6
 * OrderDetailsFragment, 7 SphereTopupStartFragment, 8 SphereCardOrderViewModelV2, and any other
 * value UsageLogsFragment. A mismatched owner or value fails with ClassCastException in onChanged.
 */
public final class ObserverRouter implements Observer {
    /**
     * Picks the onChanged branch for this instance's whole lifetime; values outside 0 to 8 all
     * fall into the default branch.
     */
    public final int kind;
    /**
     * Receives every update; it is held for as long as this observer is referenced and is cast
     * anew on each emission.
     */
    public final Object owner;

    /**
     * Neither argument is checked here, so a wrong owner or kind only shows up as a
     * ClassCastException on the first emission.
     */
    public ObserverRouter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Each case ends in return or throw, so no branch falls through into the next one.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                TelleLinFragment telleLinFragment = (TelleLinFragment) this.owner;
                TelleLinResponse response = (TelleLinResponse) obj;
                int i = TelleLinFragment.DEFAULT_CODE;
                // Fails fast when owner is null, before any view is touched.
                Intrinsics.checkNotNullParameter(telleLinFragment, "this$0");
                // A null response or null data leaves every view unchanged rather than clearing
                // it.
                if (response != null) {
                    TelleLinResponse.Data data = response.getData();
                    if (data != null) {
                        StringListAdapter viewAdapter = telleLinFragment.getViewAdapter();
                        List basePlanDetails = data.getBasePlanDetails();
                        // A missing plan list becomes an empty list, so the rows are cleared
                        // instead of keeping stale entries.
                        if (basePlanDetails == null) {
                            basePlanDetails = EmptyList.INSTANCE;
                        }
                        // The rows are replaced in place on the adapter's own list, and the full
                        // notify redraws every row.
                        viewAdapter.items.clear();
                        viewAdapter.items.addAll(basePlanDetails);
                        viewAdapter.notifyDataSetChanged();
                        TextView textView = telleLinFragment.headerTitle;
                        String str = null;
                        // A null view field means the fragment's views are not bound yet, and the
                        // branch throws instead of skipping; every later view read in this branch
                        // follows the same rule.
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvHeaderTitle");
                            throw null;
                        }
                        TelleLinResponse.OfferDetails offerDetails = data.getOfferDetails();
                        // With no offer details the header gets null text, which a TextView shows
                        // as empty.
                        textView.setText(offerDetails != null ? offerDetails.getTitle() : null);
                        TelleLinResponse.CustomerInfo customerInfo = data.getCustomerInfo();
                        if (customerInfo != null) {
                            String name = customerInfo.getName();
                            if (name != null) {
                                // Names shorter than 8 characters get "'s plan" appended, so "Ana"
                                // becomes "Ana's plan", while a 9-letter name falls back to "Your
                                // plan". A null customer or name leaves the card header as it was.
                                name = name.length() < 8 ? name + "'s plan" : "Your plan";
                                TextView textView2 = telleLinFragment.cardHeader;
                                if (textView2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvCardHeader");
                                    throw null;
                                }
                                textView2.setText(name);
                            }
                        }
                        TextView textView3 = telleLinFragment.cardTitle;
                        if (textView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvCardTitle");
                            throw null;
                        }
                        // The card title is null, shown as empty, unless both the offer details
                        // and their product are present.
                        TelleLinResponse.OfferDetails offerDetails2 = data.getOfferDetails();
                        if (offerDetails2 != null) {
                            TelleLinResponse.Product product = offerDetails2.getProduct();
                            if (product != null) {
                                str = product.getTitle();
                            }
                        }
                        textView3.setText(str);
                        TelleLinResponse.OfferDetails offerDetails3 = data.getOfferDetails();
                        if (offerDetails3 != null) {
                            TelleLinResponse.Product product2 = offerDetails3.getProduct();
                            if (product2 != null) {
                                String subtitle = product2.getSubtitle();
                                if (subtitle != null) {
                                    // An empty subtitle hides the description and a non-empty one
                                    // is shown and made visible. A null subtitle, product or offer
                                    // leaves the description's text and visibility untouched.
                                    if ((subtitle.length() != 0 ? 0 : 1) != 0) {
                                        TextView textView4 = telleLinFragment.cardDesc;
                                        if (textView4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("tvCardDesc");
                                            throw null;
                                        }
                                        textView4.setVisibility(View.GONE);
                                    } else {
                                        TextView textView5 = telleLinFragment.cardDesc;
                                        if (textView5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("tvCardDesc");
                                            throw null;
                                        }
                                        textView5.setText(subtitle);
                                        TextView textView6 = telleLinFragment.cardDesc;
                                        if (textView6 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("tvCardDesc");
                                            throw null;
                                        }
                                        textView6.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        RecyclerView recyclerView = telleLinFragment.planDetails;
                        if (recyclerView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("planDetails");
                            throw null;
                        }
                        // The same adapter is set on the plan list again on every emission.
                        recyclerView.setAdapter(telleLinFragment.getViewAdapter());
                        TextView textView7 = telleLinFragment.planRate;
                        if (textView7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("planRate");
                            throw null;
                        }
                        textView7.setVisibility(View.VISIBLE);
                        // The pattern always gives two decimals and no grouping, so 12.5 becomes
                        // "12.50", 19 becomes "19.00" and 0.5 becomes ".50" with no leading zero.
                        DecimalFormat decimalFormat = new DecimalFormat("#.00");
                        // Both placeholders in the remote-config template are replaced
                        // case-sensitively. For example, "<price_value> instead of
                        // <original_price_value>" with price 9.9 and total 19 gives "9.90 instead
                        // of 19.00". Without offer details both become empty strings.
                        String rateTemplate = telleLinFragment.getRemoteConfig().getTelleLinConfig().getPlanRate();
                        TelleLinResponse.OfferDetails offerDetails4 = data.getOfferDetails();
                        String priceText = offerDetails4 != null ? decimalFormat.format(offerDetails4.getPrice()) : "";
                        Intrinsics.checkNotNullExpressionValue(priceText, "df.format(it.offerDetails?.price)");
                        String rateWithPrice = StringsKt.replace(rateTemplate, "<price_value>", priceText, false);
                        TelleLinResponse.OfferDetails offerDetails5 = data.getOfferDetails();
                        String totalPriceText = offerDetails5 != null ? decimalFormat.format(offerDetails5.getTotalPrice()) : "";
                        Intrinsics.checkNotNullExpressionValue(totalPriceText, "df.format(it.offerDetails?.totalPrice)");
                        String rateText = StringsKt.replace(rateWithPrice, "<original_price_value>", totalPriceText, false);
                        TextView textView8 = telleLinFragment.planRate;
                        if (textView8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("planRate");
                            throw null;
                        }
                        // This plain text is overwritten straight away by the HTML-parsed version
                        // below, so markup in the template ends up rendered.
                        textView8.setText(rateText);
                        // API 24 and up need the flag overload; older releases only have the
                        // single-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            TextView textView9 = telleLinFragment.planRate;
                            if (textView9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("planRate");
                                throw null;
                            }
                            textView9.setText(Html.fromHtml(rateText, Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            TextView textView10 = telleLinFragment.planRate;
                            if (textView10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("planRate");
                                throw null;
                            }
                            textView10.setText(Html.fromHtml(rateText));
                        }
                        TextView textView11 = telleLinFragment.cardFootNote;
                        if (textView11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cardFootNote");
                            throw null;
                        }
                        // The footnote is hidden on every successful update.
                        textView11.setVisibility(View.GONE);
                        TextView textView12 = telleLinFragment.terms;
                        if (textView12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("terms");
                            throw null;
                        }
                        textView12.setText(telleLinFragment.getRemoteConfig().getTelleLinConfig().getTerms().getText());
                        Boolean enabled = data.getEnabled();
                        // A null or false enabled flag hides the share view, shows the upgrade
                        // button and fills its text from the remote template with the same
                        // two-decimal price. When the flag is true, neither view's visibility is
                        // changed here.
                        if (enabled != null ? !enabled.booleanValue() : true) {
                            TextView textView13 = telleLinFragment.tvShareToIG;
                            if (textView13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tvShareToIG");
                                throw null;
                            }
                            textView13.setVisibility(View.GONE);
                            TextView textView14 = telleLinFragment.tvUpgradeBtn;
                            if (textView14 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tvUpgradeBtn");
                                throw null;
                            }
                            textView14.setVisibility(View.VISIBLE);
                            TextView textView15 = telleLinFragment.tvUpgradeBtn;
                            if (textView15 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tvUpgradeBtn");
                                throw null;
                            }
                            String upgradeTemplate = telleLinFragment.getRemoteConfig().getTelleLinConfig().getUpgradeText();
                            TelleLinResponse.OfferDetails offerDetails6 = data.getOfferDetails();
                            String upgradePriceText = offerDetails6 != null ? decimalFormat.format(offerDetails6.getPrice()) : "";
                            Intrinsics.checkNotNullExpressionValue(upgradePriceText, "df.format(it.offerDetails?.price)");
                            textView15.setText(StringsKt.replace(upgradeTemplate, "<price_value>", upgradePriceText, false));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                VelriVelFragment velriVelFragment = (VelriVelFragment) this.owner;
                List widgets = (List) obj;
                int i4 = VelriVelFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(velriVelFragment, "this$0");
                // The list is cleared before the null check, so a null emission leaves widgetList
                // empty and then throws.
                velriVelFragment.widgetList.clear();
                List list2 = velriVelFragment.widgetList;
                Intrinsics.checkNotNullExpressionValue(widgets, "widgets");
                list2.addAll(widgets);
                // The adapter takes a copy of widgetList's elements. If the adapter is not set
                // yet, the branch throws after widgetList has already been updated.
                WidgetAdapter widgetAdapter = velriVelFragment.velriVelAdapter;
                if (widgetAdapter != null) {
                    List newWidgets = velriVelFragment.widgetList;
                    Intrinsics.checkNotNullParameter(newWidgets, "newWidgets");
                    widgetAdapter.items.clear();
                    widgetAdapter.items.addAll(newWidgets);
                    widgetAdapter.notifyDataSetChanged();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("velriVelAdapter");
                throw null;
            case 2:
                EventBookConfirmationFragment eventFragment = (EventBookConfirmationFragment) this.owner;
                Boolean show = (Boolean) obj;
                KProperty<Object>[] kPropertyArr = EventBookConfirmationFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(eventFragment, "this$0");
                ProgressBar progressBar = eventFragment.progressBar;
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(show, "show");
                // True shows the spinner and false removes it from layout. A null emission fails
                // the check above.
                progressBar.setVisibility(show.booleanValue() ? View.VISIBLE : View.GONE);
                return;
            case 3:
                IntlBillFragment billFragment = (IntlBillFragment) this.owner;
                List<BillItem> list3 = (List) obj;
                int i5 = IntlBillFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(billFragment, "this$0");
                // A null or empty list is ignored entirely, and the adapter keeps its previous
                // rows.
                if (!(list3 == null || list3.isEmpty())) {
                    Intrinsics.checkNotNullExpressionValue(list3, "it");
                    // This is a linear search for the first PaymentItem, reusing obj as the
                    // cursor; it ends as null when the list has none.
                    Iterator<BillItem> iterator = list3.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = iterator.next();
                        if (((BillItem) obj) instanceof PaymentItem) {
                            break;
                        }
                    }
                    BillItem billItem = (BillItem) obj;
                    if (billItem != null) {
                        // The card number of the first payment item is stored under
                        // "formatted_credit_card_number", and a null number skips the write.
                        String cardNumber = ((PaymentItem) billItem).paymentType.getCardNumber();
                        if (cardNumber != null) {
                            billFragment.getAccountService().putString("formatted_credit_card_number", cardNumber, false);
                        }
                    }
                    BillsAdapter billsAdapter = billFragment.adapter;
                    if (billsAdapter != null) {
                        // The adapter is given the emitted list object itself, not a copy. A null
                        // adapter skips the refresh.
                        billsAdapter.items = list3;
                        billsAdapter.notifyDataSetChanged();
                    }
                    // The rise-up animation is attached to the bills list and then scheduled, so
                    // the rows animate on the next layout pass. Unlike the other branches, a null
                    // binding here returns quietly.
                    LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(billFragment.getContext(), R.anim.layout_animation_rise_up);
                    IntlBillBinding intlBillBinding = billFragment.binding;
                    RecyclerView recyclerView2 = intlBillBinding != null ? intlBillBinding.billsList : null;
                    if (recyclerView2 != null) {
                        recyclerView2.setLayoutAnimation(loadLayoutAnimation);
                    }
                    IntlBillBinding intlBillBinding2 = billFragment.binding;
                    ViewGroup group;
                    if (intlBillBinding2 == null || (group = intlBillBinding2.billsList) == null) {
                        return;
                    }
                    group.scheduleLayoutAnimation();
                    return;
                }
                return;
            case 4:
                Fragment historyFragment = (IntlBillHistory) this.owner;
                BillFileModel billFileModel = (BillFileModel) obj;
                IntlBillHistory.Companion history = IntlBillHistory.Companion;
                Intrinsics.checkNotNullParameter(historyFragment, "this$0");
                // A non-null file model is handed to FileShareUtils with the fixed name
                // "bill_file.pdf", and a null one is ignored.
                if (billFileModel != null) {
                    FileShareUtils.openFile(historyFragment.getActivity(), billFileModel.getFileData(), billFileModel.getFileType(), "bill_file.pdf");
                    return;
                }
                return;
            case 5:
                PlanRenewalFragment renewalFragment = (PlanRenewalFragment) this.owner;
                PlanRenewalViewModel.PlanRenewalEvent planRenewalEvent = (PlanRenewalViewModel.PlanRenewalEvent) obj;
                int i7 = PlanRenewalFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(renewalFragment, "this$0");
                SwipeRefreshLayout swipeRefreshLayout = renewalFragment.swipeContainer;
                if (swipeRefreshLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("swipe_container");
                    throw null;
                }
                // The pull-to-refresh spinner stops for every event type, not only navigation.
                swipeRefreshLayout.setRefreshing(false);
                // Only NavigateToAction does more: it forwards its action and data to the host
                // listener, and a null listener drops them.
                if (planRenewalEvent instanceof PlanRenewalViewModel.PlanRenewalEvent.NavigateToAction) {
                    ActionTracker actionTracker = renewalFragment.getHostListener();
                    if (actionTracker != null) {
                        actionTracker.track(((PlanRenewalViewModel.PlanRenewalEvent.NavigateToAction) planRenewalEvent).action, ((PlanRenewalViewModel.PlanRenewalEvent.NavigateToAction) planRenewalEvent).data);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                OrderDetailsFragment orderFragment = (OrderDetailsFragment) this.owner;
                SphereOrderViewModel.PaymentCard paymentCard = (SphereOrderViewModel.PaymentCard) obj;
                OrderDetailsFragment.Companion companion = OrderDetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(orderFragment, "this$0");
                PaymentMethodView paymentMethodView = orderFragment.paymentMethodView;
                // Icon and number are each set only when the payment view exists, from the card's
                // label and cardNumber.
                if (paymentMethodView != null) {
                    paymentMethodView.setIcon(paymentCard.label);
                }
                PaymentMethodView paymentMethodView2 = orderFragment.paymentMethodView;
                if (paymentMethodView2 != null) {
                    paymentMethodView2.setNumber(paymentCard.cardNumber);
                    return;
                }
                return;
            case 7:
                SphereTopupStartFragment topupFragment = (SphereTopupStartFragment) this.owner;
                Boolean visible = (Boolean) obj;
                int i8 = SphereTopupStartFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(topupFragment, "this$0");
                SphereTopupStartBinding sphereTopupStartBinding = topupFragment.binding;
                if (sphereTopupStartBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView16 = sphereTopupStartBinding.tVPaymentLabel;
                Intrinsics.checkNotNullExpressionValue(textView16, "binding.tVPaymentLabel");
                Intrinsics.checkNotNullExpressionValue(visible, "it");
                // One Boolean drives the payment label and the card view together, so they always
                // share visibility. A null emission fails the check above.
                AppUtils.setVisibleOrGone(textView16, visible);
                SphereTopupStartBinding sphereTopupStartBinding2 = topupFragment.binding;
                if (sphereTopupStartBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PaymentMethodView paymentMethodView3 = sphereTopupStartBinding2.cPaymentCard;
                Intrinsics.checkNotNullExpressionValue(paymentMethodView3, "binding.cPaymentCard");
                AppUtils.setVisibleOrGone(paymentMethodView3, visible);
                return;
            case 8:
                SphereCardOrderViewModelV2 orderViewModel = (SphereCardOrderViewModelV2) this.owner;
                Boolean changed = (Boolean) obj;
                Intrinsics.checkNotNullParameter(orderViewModel, "this$0");
                // The emitted Boolean is ignored; any emission just runs form validation again.
                orderViewModel.validateForm();
                return;
            default:
                UsageLogsFragment usageFragment = (UsageLogsFragment) this.owner;
                Long timestamp = (Long) obj;
                int i9 = UsageLogsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(usageFragment, "this$0");
                UsageLogsBinding2 usageLogsBinding2 = usageFragment.binding;
                if (usageLogsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView17 = usageLogsBinding2.tvDate;
                // The date label is updated from the timestamp before the logs reload, so it
                // changes even if the load fails later.
                textView17.setText(usageFragment.getViewModel().formatTimestamp(timestamp));
                usageFragment.getViewModel().loadUsageLogs();
                return;
        }
    }
}
