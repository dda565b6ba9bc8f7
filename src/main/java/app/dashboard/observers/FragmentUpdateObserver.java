/*
 * Routes one observer class to many screens. The kind fixed at construction picks a branch of
 * onChanged, which casts the stored target and the emitted value and then loads HTML, shows
 * errors, opens dialogs, starts an activity, fills a chat list or syncs input fields. Kinds 0 to 8
 * each have a case, and any other kind runs the default branch, which keeps a PIN field in step
 * with the value. Branches share only the two final fields. A mismatched target or value type
 * throws at its cast.
 */
package app.dashboard.observers;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.dashboard.telco.view.cards.CvsWebViewFragment;
import com.alsabex.selfcare.discover.movies.MovieDetailsFragment;
import com.alsabex.selfcare.help.ChatHelpFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.ui.dialog.CustomDialog;
import com.alsabex.selfcare.ui.fragment.ZendeskTicketChatHistoryFragment;
import com.alsabex.selfcare.util.webview.WebViewActivity;
import com.alsabex.selfcare.v2.main.DashboardActionHandler;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupStatusFragment;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderFragmentV2;
import com.alsabex.selfcare.v2.sphere.view.pin.SpherePinBaseFragment;

import app.analytics.actions.ActionTracker;
import app.billing.CvsResponse;
import app.map.FragmentFactory;
import app.callbacks5.TicketHistoryAdapter;
import app.databinding.PaymentMethodBinding;
import app.databinding.SphereCardOrderBinding;
import app.insurance.data.SecurePrefs;
import app.shop.EntertainerFragment;
import app.shop.models.EntertainerPaymentResponse;
import app.ui.listeners2.ChatHelpClearListener;
import app.ui.listeners2.ChatHelpOpenListener;
import help.center.ZendeskTicketChatHistory;

import java.nio.charset.StandardCharsets;
import java.util.List;

public final class FragmentUpdateObserver implements Observer<Object> {
    /**
     * Chooses the branch. 0 to 8 are handled explicitly, and every other value, including
     * negatives, falls into the PIN default.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and drives. Most branches reject a null target with a
     * NullPointerException before use.
     */
    public final Object target;

    public FragmentUpdateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                {
                    CvsWebViewFragment fragment = (CvsWebViewFragment) this.target;
                    CvsResponse response = (CvsResponse) value;
                    int DEFAULT_FLAG = CvsWebViewFragment.DEFAULT_FLAG;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // When the fragment has no web view yet, the response is dropped rather than
                    // queued.
                    WebView webView = fragment.getWebView();
                    if (webView != null) {
                        // The MIME type carries the charset and the HTML is passed as base64, so
                        // the HTML is read as UTF-8. A null response would throw here.
                        String encodedHtml = Base64.encodeToString(response.getHtml().getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING);
                        webView.loadData(encodedHtml, "text/html; charset=utf-8", "base64");
                    }
                    return;
                }
            case 1:
                {
                    MovieDetailsFragment fragment = (MovieDetailsFragment) this.target;
                    Throwable err = (Throwable) value;
                    int DEFAULT_FLAG = MovieDetailsFragment.DEFAULT_CODE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.showError(err);
                    return;
                }
            case 2:
                {
                    ChatHelpFragment fragment = (ChatHelpFragment) this.target;
                    Integer zdKey = (Integer) value;
                    int INITIAL_STATE = ChatHelpFragment.INITIAL_STATE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Only a key equal to 2056 opens the resume dialog. Any other key, null
                    // included, goes to the fragment factory instead.
                    if (zdKey != null && zdKey.intValue() == 2056) {
                        ChatHelpClearListener clearListener = new ChatHelpClearListener(fragment);
                        ChatHelpOpenListener openListener = new ChatHelpOpenListener(fragment);
                        CustomDialog.Builder builder = new CustomDialog.Builder();
                        builder.title = fragment.getString(R.string.resume_chat_title);
                        // The message embeds the saved first name from secure preferences.
                        // Continue opens the existing chat, and the negative button clears it so a
                        // new one can start.
                        builder.message = fragment.getString(R.string.chat_dialog_message, ((SecurePrefs) fragment.helperLazy.getValue()).getFirstName());
                        builder.positiveText = fragment.getString(R.string.continue_);
                        builder.negativeText = fragment.getString(R.string.start_new_chat);
                        builder.negativeListener = clearListener;
                        builder.positiveListener = openListener;
                        builder.showNegativeButton = true;
                        builder.show(fragment.getContext());
                    } else {
                        FragmentFactory callBack = fragment.getCallbacks();
                        if (callBack != null) {
                            // A null key reaches this branch and throws here. A missing callbacks
                            // holder throws the uninitialized-property exception instead.
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(zdKey, "it");
                            callBack.createFragment(zdKey, false, fragment.getViewModel().lastChatBundle);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContainer");
                            throw null;
                        }
                    }
                    return;
                }
            case 3:
                {
                    IntlBillFragment fragment = (IntlBillFragment) this.target;
                    Action action = (Action) value;
                    int DEFAULT_FLAG = IntlBillFragment.INITIAL_STATE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Action.Data data;
                    Action.WebView webView;
                    String url;
                    // The URL is read through action, data and web view in turn. A null at any
                    // link leaves url null and routes the action to the tracker.
                    if (action != null && (data = action.getData()) != null && (webView = data.getWebView()) != null) {
                        url = webView.getUrl();
                    } else {
                        url = null;
                    }
                    if (url != null) {
                        Context requireContext = fragment.requireContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        Intent intent = WebViewActivity.createIntent(requireContext, action);
                        // A null intent from the factory means nothing opens and nothing is
                        // tracked. The request code 2000 comes back in the fragment's activity
                        // result.
                        if (intent != null) {
                            fragment.startActivityForResult(intent, 2000);
                        }
                    } else {
                        ActionTracker tracker = fragment.navigator;
                        // The tracker also receives a null action, because the fallback does not
                        // check it.
                        if (tracker != null) {
                            tracker.track(action, null);
                        }
                    }
                    return;
                }
            case 4:
                {
                    ZendeskTicketChatHistoryFragment fragment = (ZendeskTicketChatHistoryFragment) this.target;
                    ZendeskTicketChatHistory history = (ZendeskTicketChatHistory) value;
                    ZendeskTicketChatHistoryFragment.Companion instance = ZendeskTicketChatHistoryFragment.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // A null history is ignored and leaves the progress bar showing.
                    if (history != null) {
                        ProgressBar progressBar = fragment.progressBar;
                        if (progressBar != null) {
                            // The spinner is hidden and the ticket id shown before the list is
                            // built. If a later field is unset, these two changes have already
                            // happened when the exception is thrown.
                            progressBar.setVisibility(View.GONE);
                            fragment.getTicketIdView().setVisibility(View.VISIBLE);
                            List<ZendeskTicketChatHistory.Comment> chats = history.getComments();
                            FragmentFactory callBack2 = fragment.callbacks;
                            if (callBack2 != null) {
                                // The adapter holds the comment list and the callbacks, so tapping
                                // a row can open further screens through the same factory.
                                TicketHistoryAdapter chatAdapter = new TicketHistoryAdapter(chats, callBack2, fragment.getContext());
                                RecyclerView recyclerView = fragment.chatHistoryList;
                                if (recyclerView == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rvTicketChatHistory");
                                    throw null;
                                } else {
                                    recyclerView.setAdapter(chatAdapter);
                                    RecyclerView recyclerView2 = fragment.chatHistoryList;
                                    if (recyclerView2 != null) {
                                        Context requireContext2 = fragment.getContext();
                                        recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext2));
                                        return;
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rvTicketChatHistory");
                                        throw null;
                                    }
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContainer");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                            throw null;
                        }
                    } else {
                        return;
                    }
                }
            case 5:
                {
                    DashboardActionHandler dashboardActionHandler = (DashboardActionHandler) this.target;
                    Action.Popup popUp = (Action.Popup) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dashboardActionHandler, "this$0");
                    // The previous dialog is dismissed first, so at most one popup from this path
                    // is visible. A null popup only dismisses.
                    dashboardActionHandler.dismissCurrentDialog();
                    if (popUp != null) {
                        dashboardActionHandler.showPopup(popUp, null);
                    }
                    return;
                }
            case 6:
                {
                    EntertainerFragment fragment = (EntertainerFragment) this.target;
                    EntertainerPaymentResponse poll = (EntertainerPaymentResponse) value;
                    int DEFAULT_FLAG = EntertainerFragment.DEFAULT_FLAG;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    if (poll != null) {
                        CustomDialog.Builder builder = new CustomDialog.Builder();
                        builder.cancelable = true;
                        builder.title = poll.getTitle();
                        builder.message = poll.getMessage();
                        Action.Button button = poll.getButton();
                        String buttonTitle;
                        // The dialog button uses the server's title when present, and otherwise
                        // the local okay string.
                        if (button == null || (buttonTitle = button.getTitle()) == null) {
                            buttonTitle = fragment.getString(R.string.okay);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonTitle, "getString(R.string.okay)");
                        }
                        builder.positiveText = buttonTitle;
                        String status = poll.getStatus();
                        String upperStatus;
                        if (status != null) {
                            // toUpperCase uses the default locale. For example, "success" and
                            // "Success" both become "SUCCESS" and match, while a null status never
                            // matches.
                            upperStatus = status.toUpperCase();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperStatus, "this as java.lang.String).toUpperCase()");
                        } else {
                            upperStatus = null;
                        }
                        if (kotlin.jvm.internal.Intrinsics.areEqual(upperStatus, "SUCCESS")) {
                            // Only a successful status makes the fragment the positive listener. A
                            // failure shows the same dialog, whose button just closes it.
                            builder.positiveListener = fragment;
                            builder.show(fragment.getContext());
                        } else {
                            builder.positiveListener = null;
                            builder.show(fragment.getContext());
                        }
                    }
                    return;
                }
            case 7:
                {
                    String number = (String) value;
                    SphereTopupStatusFragment fragment = (SphereTopupStatusFragment) this.target;
                    int DEFAULT_FLAG = SphereTopupStatusFragment.DEFAULT_FLAG;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    PaymentMethodBinding paymentMethodBinding = fragment.binding;
                    if (paymentMethodBinding != null) {
                        paymentMethodBinding.paymentMethod.setNumber(number);
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            case 8:
                {
                    String text = (String) value;
                    SphereCardOrderFragmentV2 fragment = (SphereCardOrderFragmentV2) this.target;
                    SphereCardOrderFragmentV2.Companion companion = SphereCardOrderFragmentV2.Companion;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    SphereCardOrderBinding sphereCardOrderBinding = fragment.binding;
                    if (sphereCardOrderBinding != null) {
                        // setText runs only when the field differs from the value, so text that
                        // came from the field itself is not written back and the cursor is left
                        // alone.
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(text, String.valueOf(sphereCardOrderBinding.inputField.getText()))) {
                            SphereCardOrderBinding sphereCardOrderBinding2 = fragment.binding;
                            if (sphereCardOrderBinding2 != null) {
                                sphereCardOrderBinding2.inputField.setText(text);
                                return;
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            return;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            default:
                {
                    // keeps the PIN field text in sync with the observed value
                    String text = (String) value;
                    SpherePinBaseFragment fragment = (SpherePinBaseFragment) this.target;
                    int DEFAULT_FLAG = SpherePinBaseFragment.DEFAULT_FLAG;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The same equality guard applies to the PIN field. Identical text emitted
                    // again leaves the input untouched.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(fragment.getBinding().pinInput.getText()), text)) {
                        fragment.getBinding().pinInput.setText(text);
                        return;
                    } else {
                        return;
                    }
                }
        }
    }
}
