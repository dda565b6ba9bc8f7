/*
 * Passes its whole configuration through the static pendingConfig rather than the intent.
 * ActionDialogBuilder.show stores the builder and starts the activity, and onCreate reads it, or
 * an empty builder, before setting the theme. Views then builds every control in code from that
 * builder, and onResume posts the saved card state when card payment is on. The main flow is
 * onButtonClicked, which runs a confirm runnable, a PaymentAction or a plain close;
 * Views.setLoading locks the payment controls while an action is pending. onDestroy clears the
 * action's subscriptions, and clears the static slot if it still holds this dialog's builder.
 */
package com.alsabex.selfcare.ui.dialog.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.activity.CreditCardUpdateActivity;
import com.bumptech.glide.Glide;

import java.util.List;

import app.insurance.data.UserPreferences;
import app.payment.actions.PaymentAction;
import app.settings.SettingsHost;
import app.ui.handlers.ClickHandler;
import app.ui.handlers.ViewUpdateTask;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The app's generic confirm-and-pay dialog. An {@link ActionDialogBuilder} describes the texts and
 * the payment actions; {@link ActionDialogBuilder#show} hands it over and starts this activity.
 */
public class CommonActionDialog extends SettingsHost {

    public static final int requestCode = 4100;
    public static final int DEFAULT_FLAG = 0;
    /** How long the loading state is shown after an action when the builder asks for a delay. */
    public static final long ACTION_DELAY_MS = 2000L;

    /** The builder handed over by the last show call. */
    static ActionDialogBuilder pendingConfig;

    /**
     * Never null after onCreate: when nothing was handed over, a default builder is used.
     */
    public ActionDialogBuilder config;
    public Views views;
    public View dialogView;
    /**
     * Handed to each PaymentAction's execute; onDestroy clears it rather than disposing it.
     */
    public final CompositeDisposable actionArgs = new CompositeDisposable();
    /** Runs in place of a visible rewards action: the main confirm path. */
    public final Runnable pendingAction = new Runnable() {
        @Override
        public void run() {
            onButtonClicked();
        }
    };
    /** Posted when a card update fails: the dialog leaves its loading state. */
    public final Runnable errorRunnable = new Runnable() {
        @Override
        public void run() {
            views.setLoading(false);
        }
    };
    /**
     * One per dialog, holding the dialog as both owner and dialog.
     */
    public final CardUpdateCallback cardUpdateCallback = new CardUpdateCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate because setTheme only takes effect before the window is set
        // up. With no stored builder the defaults apply: cancelable, close icon shown, and the
        // main button hidden because its text is null.
        config = pendingConfig != null ? pendingConfig : new ActionDialogBuilder();
        if (config.style != 0) {
            setTheme(config.style);
        }
        super.onCreate(savedInstanceState);
        views = new Views(this);
        dialogView = views.root;
        setContentView(dialogView);
        // Touches outside call finish directly, so they skip closeDialog and its callbacks.
        setFinishOnTouchOutside(config.cancelable);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (config.cardPaymentEnabled) {
            // Shows the saved card, or the add-card button when none is saved.
            UserPreferences prefs = UserPreferences.getInstance();
            // Posted to the view's queue, so it runs after onResume returns. getCreditCardType
            // must not return null here, because toUpperCase is called on it.
            dialogView.post(new CardDetailsUpdateRunnable(this, prefs.hasCreditCard(), prefs.getRefreshToken(), prefs.getCreditCardType().toUpperCase()));
        }
    }

    @Override
    public void onBackPressed() {
        // When the dialog is not cancelable, back does nothing, since super.onBackPressed is never
        // called.
        if (config.cancelable) {
            closeDialog();
        }
    }

    @Override
    public void onDestroy() {
        actionArgs.clear();
        // A later show call may already have stored another builder. Only this dialog's own
        // builder is cleared, so the next dialog still finds its config.
        if (pendingConfig == config) {
            pendingConfig = null;
        }
        super.onDestroy();
    }

    /** Closes the dialog; the builder's close callbacks are told first. */
    public void closeDialog() {
        // Order: onClose, then listener.dismiss, then finish.
        if (config.onClose != null) {
            config.onClose.run();
        }
        if (config.listener != null) {
            config.listener.dismiss();
        }
        finish();
    }

    /**
     * The main button: a click listener is told first; a plain confirm runnable closes the dialog, a
     * payment action runs with the loading state shown until onTimeout.
     */
    public void onButtonClicked() {
        // confirmListener runs on every click, before whichever of the three paths below applies.
        if (config.confirmListener != null) {
            config.confirmListener.onClick(views.button);
        }
        if (config.confirmAction != null) {
            // This path calls finish directly, so onClose and listener.dismiss do not run.
            config.confirmAction.run();
            finish();
            return;
        }
        PaymentAction action = config.action;
        if (action == null) {
            // With neither a confirm runnable nor an action, the main button just closes the
            // dialog, with its callbacks.
            closeDialog();
            return;
        }
        views.setLoading(true);
        // A false return means the action did not start: the loading state is undone at once and a
        // toast explains.
        if (!action.execute(actionArgs, this)) {
            views.setLoading(false);
            onActionFailed();
            return;
        }
        // With showDelay the task is posted after ACTION_DELAY_MS, 2000 ms; without it, the delay
        // is 0 ms, so the task runs on the next turn of the queue.
        dialogView.postDelayed(new ViewUpdateTask(this, 2), config.showDelay ? ACTION_DELAY_MS : 0L);
    }

    /** The second button: its click listener is told first, then the dialog closes, as after the main button. */
    public void onSecondaryClicked(View view) {
        // neutralListener must be set here. Views wires this method only when it is set, and uses
        // DismissClickListener otherwise.
        config.neutralListener.onClick(view);
        closeDialog();
    }

    /** The action's wait is over: the completion callback runs and the dialog finishes. */
    public void onTimeout() {
        views.setLoading(false);
        if (config.onCompleteAction != null) {
            config.onCompleteAction.run();
        }
        finish();
    }

    /** Tells the user that the action could not be started. */
    public void onActionFailed() {
        Toast.makeText(getApplicationContext(), R.string.dialog_error_message_unknown, Toast.LENGTH_SHORT).show();
    }

    /** The dialog's views, built in code from the builder. */
    public static class Views {
        public final LinearLayout root;
        public final TextView titleView;
        public final Button button;
        public final Button addCardButton;
        public final LinearLayout savedCardContainer;
        public final TextView cardNumberView;
        public final ImageView cardTypeIcon;
        public final ProgressBar progress;

        Views(CommonActionDialog dialog) {
            ActionDialogBuilder c = dialog.config;
            root = new LinearLayout(dialog);
            root.setOrientation(LinearLayout.VERTICAL);
            // Converts 16 dp to pixels: a density of 2.0 gives 32 px on each side.
            int pad = (int) (16 * dialog.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            if (c.backgroundColor != 0) {
                root.setBackgroundColor(ContextCompat.getColor(dialog, c.backgroundColor));
            }
            if (c.showClose) {
                ImageView close = new ImageView(dialog);
                close.setImageResource(c.closeIcon != 0 ? c.closeIcon : R.drawable.ic_close_dark);
                close.setContentDescription(dialog.getString(R.string.close));
                // A builder closeAction replaces CloseDialogClickListener entirely.
                close.setOnClickListener(c.closeAction != null ? c.closeAction : new CloseDialogClickListener(dialog));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.END;
                root.addView(close, lp);
            }
            if (c.showIcon) {
                // tintRes colours only the icon; the main image below is never tinted.
                addImage(dialog, c.iconUrl, c.tintRes);
            }
            addImage(dialog, c.imageUrl, 0);
            // addText always adds a view, hidden when its text is empty, so titleView exists for
            // the colour step even with no title.
            titleView = addText(dialog, c.title);
            if (c.titleColor != 0) {
                titleView.setTextColor(ContextCompat.getColor(dialog, c.titleColor));
            }
            addText(dialog, c.subtitle);
            addText(dialog, c.message);
            if (c.details != null) {
                // One detail per line: ["5 GB", "30 days"] becomes "5 GB\n30 days".
                addText(dialog, TextUtils.join("\n", c.details));
            }
            // The postfix follows the price only: "$10" and "/mo" give "$10/mo". An empty price
            // hides the line even when a postfix is set.
            addText(dialog, TextUtils.isEmpty(c.priceText) ? null : c.priceText + (c.pricePostfix != null ? c.pricePostfix : ""));
            addText(dialog, c.paymentLabel);
            addText(dialog, c.note);

            savedCardContainer = new LinearLayout(dialog);
            cardTypeIcon = new ImageView(dialog);
            cardNumberView = new TextView(dialog);
            savedCardContainer.addView(cardTypeIcon);
            savedCardContainer.addView(cardNumberView);
            // Both card controls start hidden, and both confirm through
            // ActionConfirmClickListener.
            savedCardContainer.setVisibility(View.GONE);
            savedCardContainer.setOnClickListener(new ActionConfirmClickListener(dialog));
            root.addView(savedCardContainer);
            addCardButton = new Button(dialog);
            addCardButton.setText(R.string.add_card_now);
            addCardButton.setVisibility(View.GONE);
            addCardButton.setOnClickListener(new ActionConfirmClickListener(dialog));
            root.addView(addCardButton);

            button = new Button(dialog);
            button.setText(c.buttonText);
            if (c.buttonBackground != 0) {
                button.setBackgroundResource(c.buttonBackground);
            }
            if (c.buttonTextColor != 0) {
                button.setTextColor(ContextCompat.getColor(dialog, c.buttonTextColor));
            }
            button.setOnClickListener(new ClickHandler(dialog, 5));
            // Hidden when showButton is false or there is no button text, even if an action is
            // configured.
            button.setVisibility(c.showButton && !TextUtils.isEmpty(c.buttonText) ? View.VISIBLE : View.GONE);
            root.addView(button);
            if (!TextUtils.isEmpty(c.secondaryButtonText)) {
                Button secondary = new Button(dialog);
                secondary.setText(c.secondaryButtonText);
                // Without neutralListener the secondary button only dismisses. With it,
                // onSecondaryClicked runs the listener and then closeDialog.
                secondary.setOnClickListener(c.neutralListener == null ? new DismissClickListener(dialog) : new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.onSecondaryClicked(view);
                    }
                });
                root.addView(secondary);
            }
            // The promo needs both the flag and a rewardsAction; either one alone shows nothing.
            if (c.showPromoLink && c.rewardsAction != null) {
                addImage(dialog, c.promoImageUrl, 0);
                Button promo = new Button(dialog);
                promo.setText(c.promoLinkText);
                promo.setOnClickListener(new PreBrowserClickListener(dialog));
                root.addView(promo);
            }
            addText(dialog, c.footer);
            // Added last, so the spinner sits below every other control.
            progress = new ProgressBar(dialog);
            progress.setVisibility(View.GONE);
            root.addView(progress);
        }

        private TextView addText(Context context, CharSequence text) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            root.addView(view);
            return view;
        }

        private void addImage(Context context, String url, int tintRes) {
            // A null or empty URL adds no view at all.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            ImageView image = new ImageView(context);
            if (tintRes != 0) {
                image.setColorFilter(ContextCompat.getColor(context, tintRes));
            }
            root.addView(image);
            // Glide loads the image asynchronously into the view already added.
            Glide.with(context).load(url).into(image);
        }

        /** While loading, the buttons are disabled and the progress shows. */
        public void setLoading(boolean loading) {
            // The close icon and the secondary button are not touched here, so they stay usable
            // during loading.
            progress.setVisibility(loading ? View.VISIBLE : View.GONE);
            button.setEnabled(!loading);
            addCardButton.setEnabled(!loading);
            savedCardContainer.setEnabled(!loading);
        }
    }

    /** Told when an action dialog goes away. */
    public interface ActionListener {
        /**
         * A no-op default, so implementers override dismiss only when they need it.
         */
        default void dismiss() {
        }
    }

    /** A callback bound to the dialog that owns it. */
    public static class ActionCallback {
        public final CommonActionDialog owner;

        public ActionCallback(CommonActionDialog owner) {
            this.owner = owner;
        }
    }

    /** Receives the card update screen's result for this dialog. */
    public static class CardUpdateCallback extends ActionCallback implements CreditCardUpdateActivity.DialogCallback {
        /**
         * The same instance as owner, kept in its own field.
         */
        public final CommonActionDialog dialog;

        public CardUpdateCallback(CommonActionDialog dialog) {
            super(dialog);
            this.dialog = dialog;
        }
    }

    /** What the dialog shows and does; show starts it. */
    public static class ActionDialogBuilder {
        public String id;
        public String title;
        public String subtitle;
        public String message;
        public String footer;
        public String note;
        public List<String> details;
        public String priceText;
        public String pricePostfix;
        public String paymentLabel;
        public String buttonText;
        public String secondaryButtonText;
        public String iconUrl;
        public String imageUrl;
        public String promoImageUrl;
        public String promoLink;
        public String promoLinkText;
        public String analyticsClick;
        public String analyticsPage;
        /**
         * Defaults: cancelable, with a close icon and a main button; every other flag below starts
         * false.
         */
        public boolean cancelable = true;
        public boolean showClose = true;
        public boolean showButton = true;
        public boolean showIcon;
        public boolean showPromoLink;
        public boolean showDelay;
        public boolean cardPaymentEnabled;
        public boolean extras;
        public int layoutType;
        /**
         * These resource ids use 0 for not set, and each 0 check in onCreate or Views skips the
         * value.
         */
        public int style;
        public int backgroundColor;
        public int titleColor;
        public int closeIcon;
        public int tintRes;
        public int buttonBackground;
        public int buttonTextColor;
        /** The payment action run by the main button. */
        public PaymentAction action;
        public PaymentAction rewardsAction;
        public PaymentAction cardUpdateAction;
        /** Runs on the main button instead of a payment action. */
        public Runnable confirmAction;
        public Runnable onClose;
        public Runnable onCompleteAction;
        public View.OnClickListener confirmListener;
        public View.OnClickListener closeAction;
        public View.OnClickListener neutralListener;
        public ActionListener listener;

        public void show(Context context) {
            if (context == null) {
                return;
            }
            // The builder travels through this static field. A later show call made before the
            // activity is created replaces it, and the activity reads whatever is stored at that
            // point.
            pendingConfig = this;
            Intent intent = new Intent(context, CommonActionDialog.class);
            if (!(context instanceof Activity)) {
                // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
