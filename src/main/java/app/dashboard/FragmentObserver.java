/*
 * Applies observed data updates to one of two screens, with the behaviour chosen by the kind
 * passed at construction. For kind 0 the target is a QuiltV2Fragment with a DelegatingAdapter. A
 * successful quilt result emits any survey id, shows or hides the sticky and treasure views, and
 * renders the page widgets. It then expands image cards in widgets whose tag title matches the
 * fragment's pendingTitle and hands the widget list to the adapter, while a maintenance result
 * shows or dismisses an error dialog. For other kinds the target is a ReferralsFragment: its
 * refresh spinner is stopped and its list is pushed through a PromoterComposer into the referrals
 * adapter.
 */
package app.dashboard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.DelegatingAdapter;
import app.asset.QuiltDataSource;
import tags.ComponentTag;
import app.dispatch2.ConsumerDispatcher;
import app.dispatch2.DashboardErrorData;
import app.dispatch2.DashboardErrorDialog;
import app.events.SurveyEvents;
import app.feed.cards.ExpandableImageCard;
import app.errors.AppContextHolder;
import app.navigation3.BaseComponent;
import app.quilt2.SanitizedQuiltResponse;
import app.referrals.ui.ReferralsAdapter;
import transformers.PromoterComposer;
import app.survey.SurveyId;
import app.survey.SurveyInfo;

import com.alsabex.instrumentation.clevertap.ClevertapUtils;
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.ErrorData;
import com.alsabex.selfcare.ui.dashboard.base.data.CardAction;
import com.alsabex.selfcare.ui.fragment.BaseFragment;
import com.alsabex.selfcare.v2.quiltV2.view.QuiltV2Fragment;
import com.alsabex.selfcare.v2.referrals.ReferralsFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observable;

public final class FragmentObserver implements Observer {
    /**
     * Holds a DelegatingAdapter for kind 0 and a ReferralsAdapter otherwise; it is cast in
     * onChanged according to kind.
     */
    public final Object adapter;
    public final int kind;
    /**
     * Holds a QuiltV2Fragment for kind 0 and a ReferralsFragment otherwise.
     */
    public final Object target;

    /**
     * Nothing checks here that kind, fragment and adapter belong together; a mismatch surfaces as
     * a ClassCastException at the first onChanged.
     */
    public FragmentObserver(BaseFragment baseFragment, RecyclerView.Adapter adapter, int kind) {
        this.kind = kind;
        this.target = baseFragment;
        this.adapter = adapter;
    }

    // kind 0 observes quilt dashboard results, any other kind observes the referral list
    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        // 0 is the value of View.VISIBLE and is used below to show the treasure view.
        int visible = 0;
        switch (kind) {
            case 0:
                QuiltV2Fragment quiltV2Fragment = (QuiltV2Fragment) this.target;
                DelegatingAdapter delegatingAdapter = (DelegatingAdapter) this.adapter;
                QuiltDataSource.QuiltResult quiltResult = (QuiltDataSource.QuiltResult) value;
                int quiltState = QuiltV2Fragment.defaultState;
                // A null fragment or adapter fails fast here rather than partway through
                // rendering.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quiltV2Fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delegatingAdapter, "$adapter");
                // A result that is neither Success nor Maintenance reaches the final return and
                // changes nothing.
                if (quiltResult instanceof QuiltDataSource.QuiltResult.Success) {
                    SanitizedQuiltResponse sanitizedQuiltResponse = ((QuiltDataSource.QuiltResult.Success) quiltResult).response;
                    SurveyInfo surveyInfo = sanitizedQuiltResponse.getMetadata();
                    // Survey emission is optional: missing metadata or a missing survey skips it
                    // without affecting rendering.
                    if (surveyInfo != null) {
                        SurveyId survey = surveyInfo.getSurvey();
                        if (survey != null) {
                            SurveyEvents surveyEvents = SurveyEvents.INSTANCE;
                            String surveyId = survey.getId();
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(surveyId, "surveyId");
                            // Publishes the id on the shared SurveyEvents stream so other
                            // subscribers learn which survey came with this page.
                            SurveyEvents.surveyIds.onNext(surveyId);
                        }
                    }
                    List<BaseComponent> list = sanitizedQuiltResponse.getPageWidgets();
                    View view = quiltV2Fragment.bottomStickyView;
                    // A null field means the view was never assigned; this throws
                    // UninitializedPropertyAccessException naming btmSticky, and the throw after
                    // it is never reached.
                    if (view == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btmSticky");
                        throw null;
                    }
                    // Both views are hidden when pageWidgets
                    // is empty.
                    view.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                    View view2 = quiltV2Fragment.treasureView;
                    if (view2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("treasureView");
                        throw null;
                    }
                    view2.setVisibility(list.isEmpty() ? View.GONE : visible);
                    // Each page widget renders itself into the fragment's root view with the
                    // fragment's callback; requireView throws if the fragment has no view at this
                    // point.
                    for (BaseComponent renderComponent : list) {
                        View requireView = quiltV2Fragment.requireView();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireView, "requireView()");
                        renderComponent.renderComponent(requireView, quiltV2Fragment.callback, null);
                    }
                    // Only this widget list goes to the adapter; the page widgets above are
                    // rendered directly and never reach it.
                    List<BaseComponent> list2 = sanitizedQuiltResponse.getWidgetList();
                    ArrayList arrayList = new ArrayList();
                    // Collects widgets whose tag title equals pendingTitle; a widget without a tag
                    // compares as null, so while pendingTitle is null every untagged widget
                    // matches.
                    for (BaseComponent next : list2) {
                        ComponentTag tag = next.getTag();
                        String title = tag != null ? tag.getTitle() : null;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(title, quiltV2Fragment.pendingTitle)) {
                            arrayList.add(next);
                        }
                    }
                    // For each match, every ExpandableImageCard among its header components that
                    // has data is marked expanded, so the requested section opens already
                    // expanded; other component types are skipped.
                    Iterator matchingIterator = arrayList.iterator();
                    while (matchingIterator.hasNext()) {
                        BaseComponent.ComponentHeader header = ((BaseComponent) matchingIterator.next()).getHeader();
                        if (header != null) {
                            Iterable components = header.getComponents();
                            if (components != null) {
                                ArrayList arrayList2 = new ArrayList();
                                for (Object item : components) {
                                    if (item instanceof ExpandableImageCard) {
                                        arrayList2.add(item);
                                    }
                                }
                                Iterator cardIterator = arrayList2.iterator();
                                while (cardIterator.hasNext()) {
                                    ExpandableImageCard.Data data = ((ExpandableImageCard) cardIterator.next()).getData();
                                    if (data != null) {
                                        data.setExpanded(true);
                                    }
                                }
                            }
                        }
                    }
                    // Clearing pendingTitle makes the expansion one-shot: later results will not
                    // expand the same section again unless it is set anew.
                    quiltV2Fragment.pendingTitle = null;
                    // The adapter receives the list only after the expansion flags are set, so the
                    // cards bind already expanded.
                    delegatingAdapter.setItems(list2);
                    // When arguments exist, the int under arg_pos (0 if absent, as Bundle.getInt
                    // defaults) is posted to the shared view model; postValue delivers it later on
                    // the main thread.
                    Bundle arguments = quiltV2Fragment.getArguments();
                    if (arguments != null) {
                        quiltV2Fragment.getSharedViewModel().positionLiveData.postValue(Integer.valueOf(arguments.getInt("arg_pos")));
                    }
                    // Only the success path reports the response to ClevertapUtils.
                    ClevertapUtils.INSTANCE.trackInstrumentable(sanitizedQuiltResponse);
                    return;
                } else if (quiltResult instanceof QuiltDataSource.QuiltResult.Maintenance) {
                    QuiltDataSource.QuiltResult.Maintenance maintenance = (QuiltDataSource.QuiltResult.Maintenance) quiltResult;
                    ErrorData errorData = maintenance.getErrorData();
                    // The code may be null; it is written into the dialog arguments only when
                    // present.
                    Number code = maintenance.getCode();
                    DashboardErrorData dialogData = new AppContextHolder().toDialogData(errorData);
                    DialogFragment currentDialog = quiltV2Fragment.dialog;
                    // showing stays false when no dialog exists yet or it has no Dialog, so the
                    // first maintenance result can open the overlay.
                    boolean showing = false;
                    if (currentDialog != null) {
                        Dialog dialog = currentDialog.getDialog();
                        if (dialog != null) {
                            showing = dialog.isShowing();
                        }
                    }
                    // An OVERLAY action opens a new dialog only when none is currently showing,
                    // which avoids stacked duplicates; any other action type dismisses a showing
                    // dialog instead.
                    if (dialogData.getCardAction().type == CardAction.Type.OVERLAY) {
                        if (!showing) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("dialog_data_key", dialogData);
                            if (code != null) {
                                bundle.putInt("code", code.intValue());
                            }
                            // The new dialog replaces the stored reference, so a later dismiss
                            // targets the most recent dialog.
                            quiltV2Fragment.dialog = new DashboardErrorDialog();
                            DashboardErrorDialog dashboardErrorDialog = quiltV2Fragment.dialog;
                            if (dashboardErrorDialog != null) {
                                dashboardErrorDialog.setArguments(bundle);
                            }
                            // The transaction runs only while isActivityAlive holds and an
                            // activity and fragment manager exist; otherwise the dialog is created
                            // and stored but not shown.
                            if (quiltV2Fragment.isActivityAlive()) {
                                DashboardErrorDialog dashboardErrorDialog2 = quiltV2Fragment.dialog;
                                if (dashboardErrorDialog2 != null) {
                                    FragmentActivity activity = quiltV2Fragment.getActivity();
                                    if (activity != null) {
                                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                                        if (supportFragmentManager != null) {
                                            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                            // The dialog is added with container id 0 under the
                                            // tag DashboardErrorDialog; commitAllowingStateLoss
                                            // does not throw if the activity's state has already
                                            // been saved.
                                            transaction.add(0, dashboardErrorDialog2, "DashboardErrorDialog");
                                            transaction.commitAllowingStateLoss();
                                        }
                                    }
                                }
                            }
                        }
                    } else if (showing) {
                        // A non-overlay action while a dialog is showing dismisses it; both
                        // branches then return.
                        DialogFragment shownDialog = quiltV2Fragment.dialog;
                        if (shownDialog != null) {
                            shownDialog.dismiss();
                            return;
                        }
                        return;
                    }
                }
                return;
            default:
                ReferralsFragment referralsFragment = (ReferralsFragment) this.target;
                ReferralsAdapter referralsAdapter = (ReferralsAdapter) this.adapter;
                // For this kind the value is the referral list for the fragment.
                List referrals = (List) value;
                int referralsState = ReferralsFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(referralsFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(referralsAdapter, "$referralListAdapter");
                // A null layout means it was never assigned, and the code below throws
                // UninitializedPropertyAccessException naming it.
                SwipeRefreshLayout swipeRefreshLayout = referralsFragment.swipeRefreshLayout;
                if (swipeRefreshLayout != null) {
                    // The spinner stops as soon as data arrives, before the list is processed.
                    swipeRefreshLayout.setRefreshing(false);
                    // Wraps the list in a single-item Observable: the PromoterComposer applies it
                    // to the referrals adapter, and a ConsumerDispatcher of kind 15 runs with the
                    // fragment at subscription.
                    Observable.just(referrals).compose(new PromoterComposer(referralsAdapter)).doOnSubscribe(new ConsumerDispatcher(referralsFragment, 15)).subscribe();
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
                throw null;
        }
    }
}
