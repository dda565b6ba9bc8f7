/*
 * Reacts to a rating change by switching a rating dialog between its low-rating and high-rating
 * layouts and filling in its texts for the chosen star count. It clones the root
 * ConstraintLayout's current constraints and starts a delayed transition so the visibility changes
 * animate, then applies the edited set back. Texts come from the dialog's dialogData entry for
 * that star count, with fallbacks built from the dialog's own label fields. Those label fields and
 * the four text views must all be set before the first change, or the handler throws.
 */
package app.rating;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.delight.DelightRatingDialog;

import logging.AppLog;

import delight.RatingText;
import ratingdata.RatingTextSource;

import kotlin.jvm.internal.Intrinsics;

import androidx.transition.TransitionManager;

public final class RatingChangeHandler implements RatingBar.OnRatingBarChangeListener {
    public final DelightRatingDialog dialog;
    public final ConstraintLayout root;

    public RatingChangeHandler(DelightRatingDialog dialog, ConstraintLayout constraintLayout) {
        this.dialog = dialog;
        this.root = constraintLayout;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RatingTextSource ratingSource;
        RatingText selectedText;
        DelightRatingDialog this$0 = this.dialog;
        ConstraintLayout $root = this.root;
        int ratingDialogStable = DelightRatingDialog.DEFAULT_ARG;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($root, "$root");
        // Cloning first keeps every other constraint of the root as it is, so only the listed
        // visibilities change.
        ConstraintSet constraints = new ConstraintSet();
        constraints.clone($root);
        // Must run before applyTo, so the transition records the starting layout and animates to
        // the new one.
        TransitionManager.beginDelayedTransition($root, null);
        // Ratings up to 4.0 take the feedback path, showing the comments, the feedback button and
        // the bad-rating text. For example, 3.5 lands here.
        if (rating <= 4.0f) {
            constraints.setVisibility(R.id.after_rate_awesome_text, View.GONE);
            constraints.setVisibility(R.id.rate_button_feedback, View.VISIBLE);
            constraints.setVisibility(R.id.comments, View.VISIBLE);
            constraints.setVisibility(R.id.after_rate_bad_text, View.VISIBLE);
            constraints.setVisibility(R.id.after_rate_awesome_text, View.GONE);
            constraints.setVisibility(R.id.rate_button_playstore, View.GONE);
            constraints.applyTo($root);
            $root.setConstraintSet(null);
            $root.requestLayout();
        }
        // Above 4.0, for example 4.5, the opposite set is shown: the awesome text and the store
        // rating button, with the feedback views gone. The two ranges do not overlap, so exactly
        // one block runs.
        if (rating > 4.0f) {
            constraints.setVisibility(R.id.after_rate_awesome_text, View.VISIBLE);
            constraints.setVisibility(R.id.rate_button_playstore, View.VISIBLE);
            constraints.setVisibility(R.id.rate_button_feedback, View.GONE);
            constraints.setVisibility(R.id.comments, View.GONE);
            constraints.setVisibility(R.id.after_rate_bad_text, View.GONE);
            constraints.applyTo($root);
            $root.setConstraintSet(null);
            $root.requestLayout();
        }
        // The cast truncates, so 4.5 counts as 4 stars and 0.5 as 0. The star count chooses the
        // texts, while the layout above used the unrounded rating.
        int numStars = (int) rating;
        String submitLabel = this$0.submitFeedbackLabel;
        if (submitLabel != null) {
            String lowStarText = this$0.lowStarText;
            if (lowStarText != null) {
                // Starting text, pairing the submit label with lowStarText. It is what one and two
                // stars keep when dialogData has no entry for them.
                RatingText ratingTextByNumber = new RatingText(submitLabel, lowStarText, null, null);
                String badText = this$0.badText;
                if (badText != null) {
                    // Fallback for three and four stars, pairing the same label with badText.
                    RatingText ratingTextNumber = new RatingText(submitLabel, badText, null, null);
                    // Last fallback for five stars when dialogData has neither a five-star text
                    // nor a default text. Every part of it is null.
                    RatingText newRatingText = new RatingText(null, null, null, null);
                    // Each star count prefers its own entry in dialogData. One and two stars fall
                    // back to the lowStarText version, three and four fall back to the badText
                    // version, and five falls back to dialogData's default text and then to the
                    // all-null text. Any other count, such as 0 from a rating below 1, uses the
                    // one-star entry or the lowStarText version.
                    if (numStars == 1) {
                        ratingSource = this$0.dialogData;
                        if (!(ratingSource == null || (selectedText = ratingSource.getOneStar()) == null)) {
                            ratingTextByNumber = selectedText;
                        }
                    } else if (numStars == 2) {
                        ratingSource = this$0.dialogData;
                        if (!(ratingSource == null || (selectedText = ratingSource.getTwoStar()) == null)) {
                            ratingTextByNumber = selectedText;
                        }
                    } else if (numStars != 3) {
                        if (numStars == 4) {
                            ratingSource = this$0.dialogData;
                            if (!(ratingSource == null || (selectedText = ratingSource.getFourStar()) == null)) {
                                ratingTextByNumber = selectedText;
                            } else {
                                ratingTextByNumber = ratingTextNumber;
                            }
                        } else if (numStars != 5) {
                            ratingSource = this$0.dialogData;
                            if (!(ratingSource == null || (selectedText = ratingSource.getOneStar()) == null)) {
                                ratingTextByNumber = selectedText;
                            }
                        } else {
                            RatingTextSource ratingSource2 = this$0.dialogData;
                            if (ratingSource2 == null || (selectedText = ratingSource2.getFiveStar()) == null) {
                                RatingTextSource ratingSource3 = this$0.dialogData;
                                RatingText eText = null;
                                if (ratingSource3 != null) {
                                    eText = ratingSource3.getDefaultText();
                                }
                                ratingTextByNumber = eText == null ? newRatingText : eText;
                            } else {
                                ratingTextByNumber = selectedText;
                            }
                        }
                    } else {
                        ratingSource = this$0.dialogData;
                        if (!(ratingSource == null || (selectedText = ratingSource.getThreeStar()) == null)) {
                            ratingTextByNumber = selectedText;
                        } else {
                            ratingTextByNumber = ratingTextNumber;
                        }
                    }
                    // The same body goes to both the bad-rating and the awesome text, and the same
                    // button text goes to both buttons. Only one of each pair is visible for the
                    // current rating.
                    TextView textView = this$0.badRatingText;
                    if (textView != null) {
                        textView.setText(ratingTextByNumber.getBody());
                        TextView textView2 = this$0.awesomeText;
                        if (textView2 != null) {
                            textView2.setText(ratingTextByNumber.getBody());
                            TextView textView3 = this$0.feedbackBtn;
                            if (textView3 != null) {
                                textView3.setText(ratingTextByNumber.getButtonText());
                                TextView textView4 = this$0.rateOnMarketBtn;
                                if (textView4 != null) {
                                    textView4.setText(ratingTextByNumber.getButtonText());
                                    // Logging is reached only when all four views are set.
                                    AppLog.tag("DelightRatingDialog").log("Rating: " + rating);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("rateOnMarketBtn");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("feedbackBtn");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("bodyAwesomeText");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("bodyBadRatingText");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("txtUpToFourStar");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("txtUpToTwoStar");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("feedbackTextForBtn");
        throw null;
    }
}
