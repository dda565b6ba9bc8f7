/*
 * Serves as one click handler for many screens: kind selects a branch in onClick, and target holds
 * the single object that branch acts on, cast to the type it expects. Branches toggle a like box,
 * run a callback, open fragments or URLs, hide a video, track actions, close dialogs and screens,
 * start a diagnosis, or send a chat rating and comment. Several branches require a view or
 * property to be set up first and throw an uninitialized-property exception when it is null, so
 * clicks must arrive only after the target's views exist. Kinds 0 to 12 have their own branches,
 * and every other kind reaches the chat rating branch.
 */
package app.listeners3;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import app.analytics.actions.ActionTracker;
import bills.ui.BillsAdapter;
import blacklist.dashboard.BlacklistDashboardController;
import card.CardHolder;
import app.dashboard.card2.BaseCardSummary;
import app.dashboard.card2.BaseCardData;
import app.dashboard.ActionDialogFragment;
import app.function.NullaryFunction;
import app.map.FragmentFactory;
import rating.chat.RatingChatFragment;
import app.dashboard5.FileShareUtils;
import app.support.ZendeskChatHelper;
import app.support.ZendeskNotifier;
import app.instrumentation.Instrumentation;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import com.alsabex.api.model.common.Action;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.instrumentation.clevertap.ClevertapUtils;
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base.BaseCardModel;
import com.alsabex.selfcare.data.map.NCLEventArticleFragment;
import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceProductFragment;
import com.alsabex.selfcare.noncircles.ui.velrivel.widget.GarvoMex;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventOrderConfirmationFragment;
import com.alsabex.selfcare.sweetner.circlesinfinite.view.UnlimitedRollOverFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.signature.SignatureActivity;
import com.alsabex.selfcare.v2.consent.ConsentWebviewFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.ManualDiagnosisFragment;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import zendesk.chat.ChatRating;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast inside onClick to the type the kind needs; only kind 1 tolerates null, and every other
     * branch throws on a null target.
     */
    public final Object target;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NCLEventArticleFragment nCLEventArticleFragment = (NCLEventArticleFragment) this.target;
                int i = NCLEventArticleFragment.instanceCounter;
                Intrinsics.checkNotNullParameter(nCLEventArticleFragment, "this$0");
                CheckBox checkBox = nCLEventArticleFragment.likeButton;
                if (checkBox != null) {
                    // Flips the box's checked state, so any OnCheckedChangeListener on the box
                    // receives the change as if the box itself were tapped.
                    checkBox.setChecked(!checkBox.isChecked());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("likeActionButton");
                    throw null;
                }
            case 1:
                NullaryFunction nullaryFunction = (NullaryFunction) this.target;
                // A null callback makes the click a no-op.
                if (nullaryFunction != null) {
                    nullaryFunction.invoke();
                    return;
                }
                return;
            case 2:
                InsuranceProductFragment insuranceFragment = (InsuranceProductFragment) this.target;
                int i2 = InsuranceProductFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(insuranceFragment, "this$0");
                // The tracking event is sent before the link is opened, and it is sent even when
                // no fragment listener exists.
                insuranceFragment.getTracker().getEventSink().sendEvent();
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://pages.telco.example/device-insurance/");
                FragmentFactory fragmentFactory = insuranceFragment.listener;
                // The URL travels in the bundle under the key url; with no listener nothing opens.
                if (fragmentFactory != null) {
                    fragmentFactory.createFragment(2049, false, bundle);
                    return;
                }
                return;
            case 3:
                GarvoMex garvoMex = (GarvoMex) this.target;
                Intrinsics.checkNotNullParameter(garvoMex, "this$0");
                YouTubePlayer videoPlayer = garvoMex.subscription;
                // Pausing first stops playback before the player is hidden. A missing player is
                // skipped, but the missing views below throw.
                if (videoPlayer != null) {
                    videoPlayer.pause();
                }
                FrameLayout frameLayout = garvoMex.youtubeVideoView;
                if (frameLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("youtubeVideoView");
                    throw null;
                }
                // View.GONE, so the view takes no layout space.
                frameLayout.setVisibility(View.GONE);
                // The close button is hidden together with the player container.
                View view2 = garvoMex.closeButton;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("closeButton");
                    throw null;
                }
            case 4:
                EventOrderConfirmationFragment confirmationFragment = (EventOrderConfirmationFragment) this.target;
                int i3 = EventOrderConfirmationFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(confirmationFragment, "this$0");
                FragmentFactory fragmentFactory2 = confirmationFragment.listener;
                // Does nothing when the fragment has no listener.
                if (fragmentFactory2 != null) {
                    fragmentFactory2.createFragmentForTab(16007, false);
                    return;
                }
                return;
            case 5:
                UnlimitedRollOverFragment rollOverFragment = (UnlimitedRollOverFragment) this.target;
                int i4 = UnlimitedRollOverFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(rollOverFragment, "this$0");
                // getString needs the fragment to be attached to a context, so this branch relies
                // on it still being attached; the activity check below guards only the URL
                // opening.
                String string = rollOverFragment.getString(R.string.rollover_feedback_form);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.rollover_feedback_form)");
                if (rollOverFragment.getActivity() != null) {
                    FileShareUtils.openUrl(rollOverFragment.getActivity(), string, false, true);
                }
                // The click is reported only when a view model is present, whether or not the URL
                // was opened.
                if (rollOverFragment.getViewModel() != null) {
                    Instrumentation.trackResource(Instrumentation.instance, R.string.rollover_instrumentation_7, ViewIdentifierType.unlimitedDataRollover, UserAction.click, null, null, null, 56);
                    return;
                }
                return;
            case 6:
                BillsAdapter billsAdapter = (BillsAdapter) this.target;
                int i5 = 0;
                Intrinsics.checkNotNullParameter(billsAdapter, "this$0");
                // Sets the selected bill to null, so no bill remains selected.
                billsAdapter.viewModel.selectedBill.setValue(null);
                return;
            case 7:
                CardHolder cardHolder = (CardHolder) this.target;
                Intrinsics.checkNotNullParameter(cardHolder, "this$0");
                ActionTracker actionTracker = cardHolder.tracker;
                if (actionTracker != null) {
                    BaseCardData cardData = cardHolder.cardData;
                    BaseCardSummary baseCardSummary;
                    BaseCardModel.ToolTip toolTip;
                    // A missing card data, summary or tooltip passes a null action to the tracker;
                    // nothing is tracked only when the holder has no tracker.
                    actionTracker.track((cardData == null || (baseCardSummary = cardData.summary) == null || (toolTip = baseCardSummary.toolTip) == null) ? null : toolTip.getAction(), (Bundle) null);
                    return;
                }
                return;
            case 8:
                SignatureActivity signatureActivity = (SignatureActivity) this.target;
                int i6 = SignatureActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(signatureActivity, "this$0");
                signatureActivity.finishSignature(false);
                return;
            case 9:
                ConsentWebviewFragment consentFragment = (ConsentWebviewFragment) this.target;
                int i7 = ConsentWebviewFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(consentFragment, "this$0");
                consentFragment.closeConsent();
                return;
            case 10:
                BlacklistDashboardController controller = (BlacklistDashboardController) this.target;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("x-headless", true);
                // uiController is dereferenced without a check, so the controller must have it set
                // before any click.
                controller.uiController.createFragment(21000, false, bundle2);
                return;
            case 11:
                ActionDialogFragment dialogFragment = (ActionDialogFragment) this.target;
                int i8 = ActionDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                Bundle arguments = dialogFragment.getArguments();
                Serializable serializable;
                if (arguments != null) {
                    // The negative action is read from the arguments under x_neg_action. A missing
                    // bundle, a missing key or a value of another type all give null; then nothing
                    // is tracked, but the dialog is still dismissed.
                    serializable = arguments.getSerializable("x_neg_action");
                } else {
                    serializable = null;
                }
                Action action;
                if (serializable instanceof Action) {
                    action = (Action) serializable;
                } else {
                    action = null;
                }
                if (action != null) {
                    ActionTracker actionTracker2 = dialogFragment.actionTracker;
                    if (actionTracker2 != null) {
                        Bundle arguments2 = dialogFragment.getArguments();
                        // The extra bundle stored under x_bundle goes along with the action. The
                        // ClevertapUtils report below runs even when the dialog has no action
                        // tracker.
                        actionTracker2.track(action, arguments2 != null ? arguments2.getBundle("x_bundle") : null);
                    }
                    ClevertapUtils.INSTANCE.trackAction(action);
                }
                FragmentManager fragmentManager = dialogFragment.getFragmentManager();
                // Dismissing after the fragment manager has saved its state would throw
                // IllegalStateException, so the dialog stays open in that case, and also when it
                // has no fragment manager.
                if (fragmentManager != null && !fragmentManager.isStateSaved()) {
                    dialogFragment.dismiss();
                    return;
                }
                return;
            case 12:
                ManualDiagnosisFragment diagnosisFragment = (ManualDiagnosisFragment) this.target;
                int i9 = ManualDiagnosisFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(diagnosisFragment, "this$0");
                diagnosisFragment.getViewModel().startDiagnosis();
                return;
            default:
                // Reached by every kind from 13 up and by any negative kind.
                RatingChatFragment ratingFragment = (RatingChatFragment) this.target;
                int i10 = RatingChatFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(ratingFragment, "this$0");
                // A rating is sent only when "good" or "bad" has been chosen
                sendRating: {
                    // When good is selected the bad button is not examined. Otherwise bad must be
                    // selected, or the rating is skipped and the flow goes on to the comment.
                    if (!ratingFragment.isGoodSelected()) {
                        View badButton = ratingFragment.badBtnView;
                        if (badButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("badBtnView");
                            throw null;
                        }
                        if (!badButton.isSelected()) {
                            break sendRating;
                        }
                    }
                    // The chat helper must already be set on ZendeskNotifier; a null helper throws
                    // instead of sending.
                    ZendeskChatHelper zendeskChatHelper = ZendeskNotifier.chatHelper;
                    if (zendeskChatHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("zendeskChat");
                        throw null;
                    }
                    // Good wins when it is selected; reaching this line without good means bad was
                    // selected, so BAD is sent.
                    ChatRating rating = ratingFragment.isGoodSelected() ? ChatRating.GOOD : ChatRating.BAD;
                    zendeskChatHelper.getProviders().chatProvider().sendChatRating(rating, null);
                }
                EditText editText = ratingFragment.commentImptView;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        String comment = text.toString();
                        // Only a non-empty comment is sent; an empty box sends nothing, but the
                        // dialog is still dismissed.
                        if (comment != null && comment.length() > 0) {
                            ZendeskChatHelper zendeskChatHelper2 = ZendeskNotifier.chatHelper;
                            if (zendeskChatHelper2 != null) {
                                zendeskChatHelper2.getProviders().chatProvider().sendChatComment(comment, null);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("zendeskChat");
                                throw null;
                            }
                        }
                    }
                    // Dismissal comes after both sends, so a missing comment field throws after
                    // any rating has already gone out and leaves the dialog open.
                    ratingFragment.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("commentImptView");
                throw null;
        }
    }
}
