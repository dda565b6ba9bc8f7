/*
 * Builds the customer-support help screen as a list of rows. onCreateView creates the list layout,
 * the callback preferences and a SupportHelpAdapter, registers the data listener and records
 * whether WhatsApp is installed. It then posts two delayed tasks: after 400 ms it combines the
 * ticket and support status requests, builds the list header and article list, and fetches the
 * dynamic FAQs; after 1000 ms it fetches settings data. The adapter's buildItems turns the profile
 * feature flags into FAQ cards and contact rows, and clicks on those rows reach cardActionListener
 * or itemClickListener, which log them through logHelpClick. ticketsListener is registered only
 * between onStart and onStop, and the shared disposables container is cleared on stop and disposed
 * on destroy.
 */
package com.alsabex.selfcare.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.api.model.account.ZendeskTicketModel;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.support.SupportCardView;
import com.alsabex.selfcare.ui.support.SupportDynamicFaqs;
import com.alsabex.selfcare.ui.support.SupportItemView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;

import app.api3.ProfileRepository;
import app.dashboard.callback2.DashboardCallbacks;
import app.dashboard.callback2.DataCallbacks;
import app.ui.click.ActionClickListener;
import combiners.ZipFunctions;
import app.model.ConnectionInfo;
import datasource.SupportDataSource;
import app.callbacks.DispatchingCallback;
import app.callbacks5.ActivityCallback;
import app.callbacks5.ProgressOverlayClickListener;
import help.center.DynamicFaqsResponse;
import app.image.ImageLoader;
import app.map.FragmentFactory;
import api.ApiResult;
import prefs.CallbackPreferences;
import profile.BaseProfileItem;
import cards.ItemListAdapter;
import listlayouts.ListLayout;
import app.mapper.RepositoryHolder;
import app.mapper.ServicePair;
import results.ResultConverter;
import support.SupportApi;
import supportlist.ArticleList;
import supportlist.CardItem;
import supportlist.TitleItem;
import app.instrumentation.Instrumentation;
import app.insurance.data.CredentialsPreferences;
import app.insurance.data.UserPreferences;
import app.dashboard5.ErrorDialogs;
import app.dashboard5.FileShareUtils;

/**
 * Implements OnRefreshListener only to stop the spinner, and passes itself to SupportDynamicFaqs
 * as its FaqListener.
 */
public class SupportHelpFragment extends SupportFragmentKt implements SwipeRefreshLayout.OnRefreshListener, SupportDynamicFaqs.FaqListener {

    /**
     * getScreenTag returns this value.
     */
    @Deprecated
    public static final String TAG12 = SupportHelpFragment.class.getName();

    /**
     * Assigned in onCreateView; its rootView becomes the fragment's view, and its swipe refresh is
     * switched off there.
     */
    public ListLayout listLayout;
    /**
     * Holds the settings fetch and the combined ticket/status subscription. onStop clears it so it
     * can be reused, while onDestroy disposes it, after which any newly added disposable is
     * disposed at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The host activity, cast in onAttach; createFragment on it opens the ticket list.
     */
    public FragmentFactory navigator;
    public CallbackPreferences callbackPrefs;
    /**
     * Set in onCreateView and read only by buildItems, so the WhatsApp row can appear only if
     * buildItems runs after onCreateView.
     */
    public boolean hasWhatsApp;
    /**
     * Created in onCreateView; itemClickListener checks it for null before refreshing the callback
     * row.
     */
    public SupportHelpAdapter adapter;
    /**
     * Assigned only when live chat is enabled, so both row fields stay null otherwise.
     */
    public SupportItemView liveChatItem;
    public SupportItemView ticketsItem;
    /**
     * ticketsListener dismisses this dialog, if set, as soon as a ticket result arrives.
     */
    public androidx.appcompat.app.AlertDialog progressDialog;

    /**
     * Inner class, so it uses the fragment's listeners, callbackPrefs, hasWhatsApp and getString
     * while building rows.
     */
    public class SupportHelpAdapter extends ItemListAdapter {

        /**
         * Read once in the constructor from the profile repository; every flag check in buildItems
         * goes through this same object.
         */
        public final ProfileRepository.ProfileState features;


        public SupportHelpAdapter(final Context context) {
            super(context);
            features = getRepository().account().profileRepository().getState();
        }

        /**
         * Appends rows in a fixed order: dynamic FAQs, title, FAQ cards, live chat and tickets,
         * WhatsApp, email, voicemail, callback, report data, network scan. Only the title and
         * callback rows are added whatever the flags say. Returns this so the call can be chained.
         */
        public SupportHelpAdapter buildItems(DynamicFaqsResponse dynamicFaqsResponse) {

            // The dynamic FAQ block is added only when the response, its top_faqs and their items
            // are all non-null and the items list is non-empty; a null response skips just this
            // block and the rest is still built.
            if (dynamicFaqsResponse != null) {
                if (dynamicFaqsResponse.getTop_faqs() != null) {
                    if (dynamicFaqsResponse.getTop_faqs().getItems() != null) {
                        if (dynamicFaqsResponse.getTop_faqs().getItems().size() > 0) {
                            addItem(new SupportDynamicFaqs(dynamicFaqsResponse, SupportHelpFragment.this));
                        }
                    }
                }
            }

            String commonlyAsked = getString(R.string.commonly_asked_title);
            addItem(new TitleItem(commonlyAsked));

            // FAQ cards come in up to three SupportCardView rows: my plan with porting, billing
            // with roaming, and a single show-all card.
            if (features.isFaqEnabled()) {
                ArrayList<CardItem> cardItemList = new ArrayList<>();

                // Each card carries its CardActionType, which cardActionListener maps to a log
                // label.
                cardItemList.add(new CardItem(
                                R.string.support_faq_myplan,
                                R.drawable.ic_support_card_myplan,
                                cardActionListener,
                                SupportCardView.CardActionType.ACTION_FAQ_MYPLAN,
                                0,
                                0,
                                true,
                                true
                        )
                );

                cardItemList.add(new CardItem(
                                R.string.support_faq_porting,
                                R.drawable.ic_support_card_porting,
                                cardActionListener,
                                SupportCardView.CardActionType.ACTION_FAQ_PORTING,
                                0,
                                0,
                                true,
                                true
                        )
                );

                addItem(new SupportCardView(this.context, this.inflater, cardItemList));

                // Zero-plan accounts get no billing/roaming row; the show-all row is still added.
                if (!CredentialsPreferences.getInstance().isZeroPlan()) {
                    cardItemList = new ArrayList<>();

                    cardItemList.add(new CardItem(
                                    R.string.support_faq_billing,
                                    R.drawable.ic_support_card_billing,
                                    cardActionListener,
                                    SupportCardView.CardActionType.ACTION_FAQ_BILLING,
                                    0,
                                    0,
                                    true,
                                    true
                            )
                    );

                    cardItemList.add(new CardItem(
                            R.string.support_faq_roaming,
                                    R.drawable.ic_support_card_roaming,
                                    cardActionListener,
                                    SupportCardView.CardActionType.ACTION_FAQ_ROAMING,
                                    0,
                                    0,
                                    true,
                                    true
                            )
                    );
                    addItem(new SupportCardView(this.context, this.inflater, cardItemList));
                }
                cardItemList = new ArrayList<>();
                // Unlike the other cards, the show-all card passes 0 as its drawable.
                cardItemList.add(new CardItem(
                                R.string.support_faq_show_all,
                                0,
                                cardActionListener,
                                SupportCardView.CardActionType.ACTION_FAQ_SHOW_ALL,
                                0,
                                0,
                                true,
                                true
                        )
                );
                addItem(new SupportCardView(this.context, this.inflater, cardItemList));
            }

            if (features.isLiveChatEnabled()) {
                // The description is plain text with no spans; the same SpannableString serves
                // both rows below.
                final String liveChatDescriptionFull = getAppContext().getString(R.string.support_live_chat_desc_start);
                final SpannableString liveChatDesc = new SpannableString(liveChatDescriptionFull);

                final int logoResId;
                final int colorResId;
                final int titleResId;

                // For users flagged by isGoldenCircleUser the row gets its own logo, title colour
                // and title; others get logo 0, colour -1 and the standard title.
                if (UserPreferences.getInstance().isGoldenCircleUser()) {
                    logoResId = R.drawable.goldencircle_gem_logo_colored;
                    colorResId = R.color.golden_circle_live_chat_title_textcolor;
                    titleResId = R.string.support_live_chat_golden_circle_title;
                } else {
                    logoResId = 0;
                    colorResId = -1;
                    titleResId = R.string.support_live_chat_title;
                }

                liveChatItem = new SupportItemView(
                        this.context,
                        this.inflater,
                        titleResId,
                        liveChatDesc,
                        logoResId,
                        itemClickListener,
                        SupportItemView.ActionType.ACTION_LIVE_CHAT,
                        null,
                        colorResId,
                        -1,
                        -1
                );

                // This row reuses the live chat description span, logo and colour; its
                // ACTION_TICKETS opens the support tickets.
                ticketsItem = new SupportItemView(
                        this.context,
                        this.inflater,
                        R.string.zendesk_ticket_see_your_support_tickets,
                        liveChatDesc,
                        logoResId,
                        itemClickListener,
                        SupportItemView.ActionType.ACTION_TICKETS,
                        null,
                        colorResId,
                        -1,
                        -1
                );

                addItem(liveChatItem);
                addItem(ticketsItem);
            }

            // The WhatsApp row needs three things: the feature flag, an installed WhatsApp
            // (hasWhatsApp), and a non-empty "whatsapp_number" in the "support_details"
            // preferences. The number is only checked here, not shown.
            if (features.isWhatsAppEnabled()) {
                final SharedPreferences preferences = getAppContext().getApplicationContext()
                        .getSharedPreferences("support_details", Context.MODE_PRIVATE);
                final String whatsAppNumber = preferences.getString("whatsapp_number", "");

                if (hasWhatsApp && !TextUtils.isEmpty(whatsAppNumber)) {
                    String whatsAppDescriptionFull = this.context.getString(R.string.support_whatsapp_chat_desc); // default text
                    // Raw times come from the profile state and are formatted by
                    // FileShareUtils.formatTime before use.
                    final String startTimeSource = features.getWhatsAppStartTime();
                    final String endTimeSource = features.getWhatsAppEndTime();
                    if (TextUtils.isEmpty(whatsAppDescriptionFull)) {
                        whatsAppDescriptionFull = this.context.getString(R.string.support_whatsapp_chat_desc);
                    }

                    final String startTimeFull = FileShareUtils.formatTime(startTimeSource);
                    final String endTimeFull = FileShareUtils.formatTime(endTimeSource);
                    String startTime = startTimeFull;
                    String endTime = endTimeFull;

                    // If either formatted time is empty, both fall back to the resource defaults,
                    // so the text never mixes one profile time with one default.
                    if (TextUtils.isEmpty(startTimeFull) || TextUtils.isEmpty(endTimeFull)) {
                        // use default value
                        startTime = this.context.getString(R.string.support_start_time);
                        endTime = this.context.getString(R.string.support_end_time);
                    }

                    // Literal, non-regex substitution. For example, "Chat from $start_time to
                    // $end_time" with 09:00 and 18:00 becomes "Chat from 09:00 to 18:00".
                    whatsAppDescriptionFull = whatsAppDescriptionFull.replace("$start_time", startTime)
                            .replace("$end_time", endTime);
                    SpannableString whatsAppDesc = new SpannableString(whatsAppDescriptionFull);

                    // Bolds the first occurrence of the start time. In "Chat from 09:00 to 18:00"
                    // the index is 10, so the span covers 10 to 15. An index of -1 (not found) or
                    // 0 (text starts with the time) adds no span.
                    int startBoldIdx = whatsAppDescriptionFull.indexOf(startTime);
                    if (startBoldIdx > 0) {
                        whatsAppDesc.setSpan(new StyleSpan(Typeface.BOLD), startBoldIdx, startBoldIdx + startTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // The same rule applies to the end time: in the example it is found at 19,
                    // giving the span 19 to 24. If both times are equal, both spans land on the
                    // first occurrence.
                    int endBoldIdx = whatsAppDescriptionFull.indexOf(endTime);
                    if (endBoldIdx > 0) {
                        whatsAppDesc.setSpan(new StyleSpan(Typeface.BOLD), endBoldIdx, endBoldIdx + endTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    addItem(new SupportItemView(
                            this.context,
                            this.inflater,
                            R.string.support_whatsapp_title,
                            new SpannableString(whatsAppDesc),
                            0,
                            itemClickListener,
                            SupportItemView.ActionType.ACTION_WHATSAPP,
                            null,
                            -1,
                            -1,
                            -1
                    ));
                }
            }

            if (features.isEmailEnabled()) {
                // The initial value is empty, so the description always falls back to the
                // support_email_desc resource.
                CharSequence contactEmailDescription = "";
                if (TextUtils.isEmpty(contactEmailDescription)) {
                    contactEmailDescription = this.context.getString(R.string.support_email_desc); // default text
                }

                addItem(new SupportItemView(
                        this.context,
                        this.inflater,
                        R.string.support_email_title,
                        contactEmailDescription,
                        0,
                        itemClickListener,
                        SupportItemView.ActionType.ACTION_EMAIL
                ));
            }
            if (features.isVoicemailEnabled()) {
                final String voicemailDescription = this.context.getString(R.string.support_voicemail_desc);
                addItem(new SupportItemView(
                        this.context,
                        this.inflater,
                        R.string.support_voicemail_title,
                        voicemailDescription,
                        0,
                        itemClickListener,
                        SupportItemView.ActionType.ACTION_VOICEMAIL
                ));
            }

            // The description depends on whether a callback is pending. The "enable"/"disable"
            // string from isCallbackEnabled is passed as the row's toggle state, the same value
            // updateCallbackItem later writes to enabledState.
            final String callbackDescription = this.context.getString(callbackPrefs.isWaitingForCallback() ? R.string.support_callback_desc_wait : R.string.support_callback_desc);
            final String toggleDescription = callbackPrefs.isCallbackEnabled() ? "enable" : "disable";
            addItem(new SupportItemView(
                    this.context,
                    getLayoutInflater(),
                    R.string.support_callback_title,
                    callbackDescription,
                    0,
                    itemClickListener,
                    SupportItemView.ActionType.ACTION_CALLBACK,
                    toggleDescription,
                    -1,
                    -1,
                    -1
            ));

            if (features.isReportDataEnabled()) {
                final String reportLabel = this.context.getString(R.string.support_report_data_desc);
                addItem(new SupportItemView(
                        this.context,
                        this.inflater,
                        R.string.support_report_data_title,
                        reportLabel,
                        0,
                        itemClickListener,
                        SupportItemView.ActionType.ACTION_REPORT_DATA
                ));
            }

            if (features.isNetworkScanEnabled()) {
                final String namLabel = this.context.getString(R.string.support_network_desc);
                addItem(new SupportItemView(
                        this.context,
                        this.inflater,
                        R.string.support_network_title,
                        namLabel,
                        0,
                        itemClickListener,
                        SupportItemView.ActionType.ACTION_NETWORK
                ));
            }
            return this;
        }

        /**
         * Refreshes the callback row in place after a tap. It does nothing when callbacks are
         * disabled or when no ACTION_CALLBACK row exists, for example before buildItems has run.
         */
        public void updateCallbackItem() {
            if (!callbackPrefs.isCallbackEnabled()) {
                return;
            }
            SupportItemView callbackItem = null;
            // Linear scan that stops at the first SupportItemView whose actionType is
            // ACTION_CALLBACK; other item types are skipped.
            for (final BaseProfileItem item : items) {
                if (!(item instanceof SupportItemView)) {
                    continue;
                }
                SupportItemView castItem = (SupportItemView) item;
                if (castItem.actionType == SupportItemView.ActionType.ACTION_CALLBACK) {
                    callbackItem = castItem;
                    break;
                }
            }
            if (callbackItem != null) {
                final boolean waitingForCallback = callbackPrefs.isWaitingForCallback();
                final String toggleDescription = callbackPrefs.isCallbackEnabled() ? "enable" : "disable";
                final String callbackDescription = getString(waitingForCallback ? R.string.support_callback_desc_wait : R.string.support_callback_desc);
                callbackItem.enabledState = toggleDescription;
                callbackItem.update(callbackItem.description, callbackItem.iconResId, callbackItem.textColorResId, callbackItem.backgroundColorResId, callbackItem.descriptionColorResId);
                // The assignment inside the argument stores the new description on the item before
                // update renders it with the item's existing icon and colours.
                callbackItem.update(callbackItem.description = SpannableString.valueOf(callbackDescription), callbackItem.iconResId, callbackItem.textColorResId, callbackItem.backgroundColorResId, callbackItem.descriptionColorResId);
                final boolean showVh = !waitingForCallback;
                // The action view, when present, is hidden with GONE while a callback is pending
                // and shown otherwise.
                if(callbackItem.viewHolder.actionView != null) {
                    callbackItem.viewHolder.actionView.setVisibility(
                        showVh ? View.VISIBLE : View.GONE
                    );
                }
            }
        }
    }

    /**
     * Passing true registers dataCallbacks on the support data source with the fragment's handler,
     * and false removes it. onCreateView and onDestroy pair these calls.
     */
    public final void setFaqListenerActive(boolean active) {
        final SupportDataSource dataSource = getRepository().support().dataSource();
        if (active) {
            dataSource.addDataListener(dataCallbacks, handler);
        } else {
            dataSource.removeDataListener(dataCallbacks);
        }
    }

    /**
     * Receives the support-ticket result from the data source; registered in onStart and removed
     * in onStop.
     */
    public DashboardCallbacks ticketsListener = new DashboardCallbacks.DashboardCallbacksAdapter() {
        @Override
        public void onTicketsLoaded(ResultConverter resultConverter, List<ZendeskTicketModel> tickets) {
            // The progress dialog is dismissed first, whatever the outcome.
            final androidx.appcompat.app.AlertDialog dialog = progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // On success with tickets, sorts them and opens the ticket list. On success with a
            // null or empty list, shows a dialog with an empty title and the no-tickets message.
            // On failure, shows the error's message.
            if (resultConverter.success) {
                if (tickets != null && tickets.size() > 0) {
                    Bundle bundle = new Bundle();
                    // newest tickets first
                    Collections.sort(tickets, new Comparator<ZendeskTicketModel>() {
                        @Override
                        public int compare(ZendeskTicketModel o1, ZendeskTicketModel o2) {
                            if (o1.getDate().getTime() < o2.getDate().getTime()) {
                                return 1;
                            } else if (o2.getDate().getTime() < o1.getDate().getTime()) {
                                return -1;
                            }
                            return 0;
                        }
                    });

                    // The cast to Serializable fails with ClassCastException unless the list
                    // instance is serializable.
                    bundle.putSerializable("tickets_list", (Serializable) tickets);
                    navigator.createFragment(2028, false, bundle);
                } else {
                    ErrorDialogs.createDialog(getContext(), "",
                            getContext().getString(R.string.zendesk_ticket_no_support_tickets)).show();
                }
            } else {
                showErrorDialog(resultConverter.error.getMessage(), resultConverter.error);
            }

        }
    };


    /**
     * Copies contact details from a successful response into callbackPrefs. A failed response or
     * null data stores nothing.
     */
    public DataCallbacks dataCallbacks = new DataCallbacks.DataCallbacksAdapter() {

        @Override
        public void onResponse(final ApiResult response, final ConnectionInfo data) {
            if (!response.success) {
                return;
            }

            if (data != null) {
                // Saved under the keys "email", "faq_category" and "faq_section", plus the contact
                // number through saveContactNumber.
                callbackPrefs.saveString("email", data.email, false);
                callbackPrefs.saveContactNumber(data.contact);
                callbackPrefs.saveString("faq_category", data.faqCategory, false);
                callbackPrefs.saveString("faq_section", data.faqSection, false);
            }
        }
    };

    /**
     * Card taps are only logged, each under its own label. Card types not listed in the switch do
     * nothing.
     */
    public SupportCardView.CardActionListener cardActionListener = new SupportCardView.CardActionListener() {
        @Override
        public void onCardAction(final SupportCardView.CardActionType actionType) {
            switch (actionType) {
                case ACTION_FAQ_MYPLAN:
                    logHelpClick(SupportHelpFragment.this, "FAQ MyPlan");
                    break;
                case ACTION_FAQ_PORTING:
                    logHelpClick(SupportHelpFragment.this, "FAQ Porting");
                    break;
                case ACTION_FAQ_ROAMING:
                    logHelpClick(SupportHelpFragment.this, "FAQ Roaming");
                    break;
                case ACTION_FAQ_BILLING:
                    logHelpClick(SupportHelpFragment.this, "FAQ Billing");
                    break;
                case ACTION_FAQ_SHOW_ALL:
                    logHelpClick(SupportHelpFragment.this, "FAQ ShowAll");
                    break;
            }
        }
    };

    /**
     * Each listed action is logged. WhatsApp also launches the share intent, and callback also
     * refreshes its row through the adapter. ACTION_TICKETS has no case here, so this switch does
     * nothing for the tickets row.
     */
    public SupportItemView.SupportActionListener itemClickListener = new HelpActionListener(this) {

        @Override
        public void onPerformAction(final SupportItemView.ActionType actionType) {
            switch (actionType) {
                case ACTION_LIVE_CHAT:
                    logHelpClick(SupportHelpFragment.this, "Live Chat 1");
                    break;
                case ACTION_EMAIL:
                    logHelpClick(SupportHelpFragment.this, "Send Mail");
                    break;
                case ACTION_WHATSAPP:
                    logHelpClick(SupportHelpFragment.this, "Support WhatsApp");
                    shareOnWhatsApp();
                    break;
                case ACTION_CALLBACK:
                    logHelpClick(SupportHelpFragment.this, "Support Callback");
                    if (adapter != null) {
                        adapter.updateCallbackItem();
                    }
                    break;
                case ACTION_VOICEMAIL:
                    logHelpClick(SupportHelpFragment.this, "Voice Mail");
                    break;
                case ACTION_REPORT_DATA:
                    logHelpClick(SupportHelpFragment.this, "Report Data");
                    break;
                case ACTION_NETWORK:
                    logHelpClick(SupportHelpFragment.this, "NAM Scan");
                    break;
            }
        }
    };

    /**
     * Sends an ACTION_SEND text/plain intent with empty text, limited to the com.whatsapp package.
     * startActivity throws ActivityNotFoundException if no activity there handles it, and the row
     * is only built when hasWhatsApp was true.
     */
    public final void shareOnWhatsApp() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "");
        shareIntent.setType("text/plain");
        shareIntent.setPackage("com.whatsapp");
        startActivity(shareIntent);
    }

    /**
     * Tracks a click under viewLabel, with a one-element label list holding the help_page_id
     * string. A null fragment throws NullPointerException before anything is tracked.
     */
    public static void logHelpClick(final SupportHelpFragment fragment, final String viewLabel) {
        Objects.requireNonNull(fragment);
        final ArrayList<String> labels = new ArrayList<>();
        labels.add(fragment.getString(R.string.help_page_id));
        Instrumentation.trackClick(viewLabel,
                ViewIdentifierType.uuid,
                null,
                UserAction.click,
                labels);
    }

    /**
     * The cast throws ClassCastException if the host activity is not a FragmentFactory.
     */
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        this.navigator = (FragmentFactory) activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Records a viewLoaded event for the help page each time the view is created, then sets up
        // the inherited toolbar helper.
        Instrumentation.trackView(getString(R.string.help_page_id),
                ViewIdentifierType.uuid,
                null,
                UserAction.viewLoaded,
                null);
        toolbarHelper.setUp();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The order matters: callbackPrefs and the adapter must exist before the delayed tasks and
        // listeners that read them run.
        listLayout = new ListLayout(
                inflater.inflate(R.layout.fragment_base_layout, container, false),
                ImageLoader.with(this)
        );
        callbackPrefs = new CallbackPreferences(getContext());
        adapter = new SupportHelpAdapter(getActivity());
        listLayout.initViews();
        listLayout.swipeRefreshLayout.setEnabled(false);
        setFaqListenerActive(true);

        // Checked once per view creation; installing or removing WhatsApp later is not noticed
        // until the view is recreated.
        final boolean packageExists = FileShareUtils.isAppInstalled("com.whatsapp");
        hasWhatsApp = packageExists;

        // Both tasks go on the same handler, so the 400 ms task runs before this 1000 ms task even
        // though it is posted second.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showFedPlans();
            }
        }, 1000);

        // Runs the ticket/status request, list setup and FAQ fetch on the main thread after the
        // view is returned. initListUI alone checks whether the activity is still usable.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handleZendesk();
                initListUI(inflater);
                fetchDynamicFaqs();
            }
        }, 400);

        return listLayout.rootView;
    }

    private void showFedPlans() {
        // The returned disposable is added to disposables, so onStop cancels the settings fetch if
        // it is still running.
        ProfileRepository profileRepository = getRepository().account().profileRepository();
        disposables.add(profileRepository.fetchSettingsData());
    }

    private void handleZendesk() {
        // both requests run on lz.a_2.c, are observed on the main thread and are combined into one result
        final Single zipped = Single.zip(
                new SingleObserveOn<>(((RepositoryHolder) ticketsDependency.getValue()).getRepository().getTicketStatus()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()), AndroidSchedulers.mainThread()),
                new SingleObserveOn<>(((ServicePair) statusDependency.getValue()).api.getSupportStatus()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()), AndroidSchedulers.mainThread()),
                ZipFunctions.COMBINE
        );
        // The observer fires DispatchingCallback only after both requests succeed. An error from
        // either goes to an empty consumer, so nothing is called back. The observer is added to
        // disposables so stop and destroy cancel it.
        final ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new DispatchingCallback(this, 6), Functions.emptyConsumer());
        zipped.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Builds the list header, the click handlers and the article list.
     */
    private void initListUI(final LayoutInflater inflater) {
        final Activity activity = getActivity();
        // Returns early if the fragment lost its activity, or the activity is finishing, during
        // the 400 ms delay, so no views are built.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        listLayout.inflateList(inflater);

        // The header is inflated with no parent; its title text is styled but then set to GONE, so
        // only the tickets and search views show.
        final View listHeaderView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.support_fragment_list_header_view, null, false);
        final TextView textView = (TextView) listHeaderView.findViewById(R.id.list_header_view_text);
        final View viewTicketsView = listHeaderView.findViewById(R.id.support_fragment_list_header_view_see_support_tickets);
        // Tapping the see-tickets view goes through ProgressOverlayClickListener.
        viewTicketsView.setOnClickListener(new ProgressOverlayClickListener(this));
        textView.setText(R.string.support_help_title);
        textView.setTypeface(FileShareUtils.getTypeface(true));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        textView.setVisibility(View.GONE);
        listLayout.listView.addHeaderView(listHeaderView);

        final View searchView = listHeaderView.findViewById(R.id.help_search_view);
        searchView.setOnClickListener(new ActionClickListener(this, 6));

        final ActivityCallback activityCallback = new ActivityCallback(activity);

        // The article adapter starts from an empty list, so the article list shows no rows when
        // first built.
        final EmptyList articleDetailsList = EmptyList.INSTANCE;

        // help article list, shown below the toolbar
        final FrameLayout helpListContainer = listLayout.contentFrame;
        final View helpListView = inflater.inflate(R.layout.support_help_list, null, false);
        final ArticleList.ViewHolder viewHolder = new ArticleList.ViewHolder(helpListView);
        // Each step on the inflated view and its RecyclerView is guarded, so a layout without the
        // RecyclerView still gets added to the container.
        if (helpListView != null) {
            helpListView.setTag(viewHolder);
        }
        if (viewHolder.recyclerView != null) {
            viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        }
        final ArticleList.ArticleAdapter articleAdapter = new ArticleList.ArticleAdapter(articleDetailsList, activityCallback);
        if (viewHolder.recyclerView != null) {
            viewHolder.recyclerView.setAdapter(articleAdapter);
        }
        final DividerItemDecoration divider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        if (viewHolder.recyclerView != null) {
            viewHolder.recyclerView.addItemDecoration(divider);
        }
        helpListContainer.addView(helpListView);

        // These params place the content frame below the toolbar. They take effect only if the
        // frame's parent is a RelativeLayout.
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.toolbar);
        listLayout.contentFrame.setLayoutParams(params);
    }

    private void fetchDynamicFaqs() {
        // The FAQ request runs on the io scheduler, and DynamicFaqsObserver receives the result on
        // the main thread.
        new SingleObserveOn<>(((SupportApi) faqsDependency.getValue()).getHelpListPlain()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()), AndroidSchedulers.mainThread())
                .subscribe(new DynamicFaqsObserver(this));
    }

    /**
     * Removes the data listener, then disposes the container only if it still holds something and
     * is not yet disposed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        setFaqListenerActive(false);
        if (disposables != null && disposables.size() > 0) {
            if (!disposables.isDisposed()) {
                disposables.dispose();
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so ticket results arrive only while the fragment
        // is started.
        getRepository().support().dataSource().addTicketsListener(ticketsListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        getRepository().support().dataSource().removeTicketsListener(ticketsListener);
        // clear rather than dispose, so the container stays usable if the fragment starts again.
        disposables.clear();
    }

    @Override
    public String getScreenTag() {
        return TAG12;
    }

    @Override
    public String getToolbarTitle() {
        return getAppContext().getString(R.string.screen_customer_support);
    }

    /**
     * A fixed string, independent of the toolbar title resource.
     */
    @Override
    public String getInitialMessage() {
        return "Help";
    }

    @Override
    public void onRefresh() {
        // Only turns off the spinner; swipe refresh is disabled in onCreateView anyway.
        listLayout.swipeRefreshLayout.setRefreshing(false);
    }


    /** The support rows' click listener; the rows reach this fragment through it. */
    public abstract static class HelpActionListener implements SupportItemView.SupportActionListener {
        /**
         * The fragment handed in at construction; itemClickListener is created with this fragment.
         */
        public final SupportHelpFragment helpFragment;

        public HelpActionListener(SupportHelpFragment helpFragment) {
            this.helpFragment = helpFragment;
        }
    }

    /** The call-back request of the callback row, built on first use. */
    public final kotlin.Lazy<app.repository.CallbackRepository> callbackRepository = kotlin.LazyKt.lazy(
            () -> new app.repository.CallbackRepository(org.koin.java.KoinJavaComponent.get(retrofit2.Retrofit.class,
                    org.koin.core.qualifier.QualifierKt.named("base")).create(support.SupportApi.class)));
}
