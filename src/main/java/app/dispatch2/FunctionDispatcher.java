/*
 * Acts as an RxJava Function and as an EventDispatcher.Listener over two stored objects, first and
 * second, with kind choosing the branch. As a Function, kind 0 draws a share-image title and
 * subtitle onto a bitmap and saves it to a Uri, and any other kind turns a SurveyItem plus a
 * survey model into an NpsState. As a Listener, kind 0 sets a property on a UserProfileView and
 * any other kind shows a promo popup on an AccountView. Only 0 is tested, so every other kind
 * takes the default branches, and first and second must match whichever casts the called method
 * makes.
 */
package app.dispatch2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import api.ApiResult;
import app.card.CardMapper;
import app.event.EventDispatcher;
import app.dashboard5.ShareImageUtils;
import app.nps.NpsState;
import app.nps.cards.ButtonsCard;
import app.nps.cards.TextCard;
import app.nps.model.NpsCard;
import app.nps.questions.QuestionCardFactory;
import app.optin.OptInResponse;

import com.alsabex.api.model.account.PopupModel;
import com.alsabex.selfcare.dashboard.telco.view.dialog.OptInSuccessDialog;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.nps.view.component.CardType;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import survey.ActionButtonModel;
import survey.DismissButtonModel;
import survey.SurveyFooter;
import survey.SurveyHeader;
import survey.SurveyModel;
import survey.SurveyQuestion;
import survey.SurveyItem;

import views.AccountView;
import views.UserProfileView;

/* Shared function, listener and critical-section implementation; "kind" selects the behaviour. */
public final class FunctionDispatcher implements io.reactivex.functions.Function, EventDispatcher.Listener {
    /**
     * Only the value 0 is distinguished; any other value selects the default branch of apply and
     * onEvent.
     */
    public final int kind;
    /**
     * Its type depends on kind and on the method called: OptInResponse or CardMapper in apply, and
     * a String key or ApiResult in onEvent.
     */
    public final Object first;
    /**
     * Paired with first: OptInSuccessDialog or SurveyModel in apply, and a property value or
     * PopupModel in onEvent.
     */
    public final Object second;

    public FunctionDispatcher(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                OptInResponse optInResponse = (OptInResponse) this.first;
                OptInSuccessDialog optInSuccessDialog = (OptInSuccessDialog) this.second;
                Bitmap bitmap = (Bitmap) obj;
                int i = OptInSuccessDialog.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optInResponse, "$optInRespose");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optInSuccessDialog, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "bgBmp");
                String title = optInResponse.getShareImage().getTitle();
                Context context = optInSuccessDialog.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                Bitmap textBitmap = ShareImageUtils.drawText(bitmap, title, context, 0.75f, 30, -1);
                String subtitle = optInResponse.getShareImage().getSubtitle();
                Context context2 = optInSuccessDialog.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                // The subtitle is drawn onto the bitmap that already holds the title, so the saved
                // image carries both texts, with the subtitle in the cyan colour resource.
                Bitmap sharedBitmap = ShareImageUtils.drawText(textBitmap, subtitle, context2, 0.8f, 30, androidx.core.content.ContextCompat.getColor(optInSuccessDialog.requireContext(), R.color.cyan));
                Uri uri = ShareImageUtils.saveBitmapToUri(optInSuccessDialog.requireContext(), sharedBitmap, "ig_share_opt_in.png");
                // Throws NullPointerException if saving did not produce a Uri, so downstream
                // consumers never receive null.
                kotlin.jvm.internal.Intrinsics.checkNotNull(uri);
                return uri;
            default:
                // Builds the survey's card list in a fixed order: one header TextCard, then one
                // card per question the factory accepts, then one footer ButtonsCard.
                CardMapper cardMapper = (CardMapper) this.first;
                SurveyModel surveyModel = (SurveyModel) this.second;
                SurveyItem tagFilterListener = (SurveyItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardMapper, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(surveyModel, "$recipe");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tagFilterListener, "it");
                app.nps.cards.NpsCard[] cards = new app.nps.cards.NpsCard[1];
                SurveyHeader header = tagFilterListener.getHeader();
                CardType cardType = CardType.HEADER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardType, "type");
                String actionButtonText = "";
                String headerTitle;
                // A missing header, or a header without a title, gives the header card an empty
                // title.
                if (header == null || (headerTitle = header.getTitle()) == null) {
                    headerTitle = "";
                }
                cards[0] = new TextCard(cardType, headerTitle);
                ArrayList arrayListOf = kotlin.collections.CollectionsKt.arrayListOf(cards);
                Iterable questions = tagFilterListener.getQuestions();
                ArrayList arrayList = new ArrayList();
                if (questions != null) {
                    // The try wraps the whole loop, so an exception on one question is logged and
                    // ends the loop; cards made for earlier questions are kept and later questions
                    // are skipped.
                    try {
                        for (SurveyQuestion question : (Iterable<SurveyQuestion>) questions) {
                            arrayList.add(new QuestionCardFactory().create(question != null ? question.getType() : null, question));
                        }
                    } catch (Exception e) {
                        timber.log.Timber.e(e);
                    }
                }
                // Drops the nulls the factory returned, so unsupported question types leave no
                // card.
                arrayListOf.addAll(CollectionsKt.filterNotNull(arrayList));
                SurveyFooter footer = tagFilterListener.getFooter();
                CardType cardType2 = CardType.FOOTER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardType2, "type");
                DismissButtonModel dismissButtonModel;
                String dismissText;
                // The dismiss text becomes "" when the footer, its dismiss button or the button
                // text is null; the action button text below follows the same rule.
                if (footer == null || (dismissButtonModel = footer.getDismissButton()) == null || (dismissText = dismissButtonModel.getText()) == null) {
                    dismissText = "";
                }
                ButtonsCard.DismissButton dismissButton = new ButtonsCard.DismissButton(dismissText);
                if (footer != null) {
                    ActionButtonModel actionButtonModel = footer.getActionButton();
                    if (actionButtonModel != null) {
                        String actionText = actionButtonModel.getText();
                        if (actionText != null) {
                            actionButtonText = actionText;
                        }
                    }
                }
                ButtonsCard.ActionButton actionButton = new ButtonsCard.ActionButton(actionButtonText);
                arrayListOf.add(new ButtonsCard(cardType2, dismissButton, actionButton));
                // The start, unfinished and end popups are each mapped by the CardMapper from the
                // survey model, apart from the card list.
                NpsCard mapCard = cardMapper.mapCard(CardType.POP_UP_START, surveyModel.getStartPopup());
                NpsCard mapCard2 = cardMapper.mapCard(CardType.POP_UP_UNFINISHED, surveyModel.getUnfinishedPopup());
                NpsCard mapCard3 = cardMapper.mapCard(CardType.POP_UP_END, surveyModel.getEndPopup());
                Integer count = surveyModel.getCount();
                // A survey without a count uses 2.
                int intValue = count != null ? count.intValue() : 2;
                return new NpsState(mapCard, mapCard2, mapCard3, intValue, arrayListOf);
        }
    }

    @Override
    public void onEvent(Object obj) {
        switch (this.kind) {
            case 0:
                String key = (String) this.first;
                Object value = this.second;
                ((UserProfileView) obj).setProperty(key, value);
                return;
            default:
                ApiResult apiResult = (ApiResult) this.first;
                PopupModel popupModel = (PopupModel) this.second;
                ((AccountView) obj).showPromoPopup(apiResult, popupModel);
                return;
        }
    }
}
