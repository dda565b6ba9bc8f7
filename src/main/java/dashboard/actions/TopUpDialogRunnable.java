/*
 * Handles a top-up request carried in a Bundle. It first checks that the bundle's phone number
 * matches the one stored in credentials preferences; if not, it shows an error dialog, and if so
 * it reads the add-on fields, maps the unit and payment type names, and shows an action dialog
 * offering to activate that add-on with its formatted amount, price and payment label. Either way
 * it then clears the intent's action.
 */
package dashboard.actions;

import android.content.Intent;
import android.os.Bundle;

import app.insurance.data.CredentialsPreferences;
import app.dashboard5.ErrorDialogs;
import app.dashboard5.PriceFormatter;
import app.payment.actions.ActivationAction;
import com.alsabex.api.model.account.PaymentType;
import com.alsabex.api.model.account.PriceModel;
import com.alsabex.api.model.account.UnitType;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog;
import com.alsabex.selfcare.v2.main.LegacyDashboardActivity;
import mappers.AccountTypeMapper;

public final class TopUpDialogRunnable implements Runnable {
    public final Bundle args;
    public final LegacyDashboardActivity activity;
    public final Intent intent;

    public TopUpDialogRunnable(LegacyDashboardActivity legacyDashboardActivity, Bundle bundle, Intent intent) {
        this.activity = legacyDashboardActivity;
        this.args = bundle;
        this.intent = intent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LegacyDashboardActivity legacyDashboardActivity = this.activity;
        Bundle bundle = this.args;
        Intent intent = this.intent;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(legacyDashboardActivity, "this$0");
        // Only the activity and intent are null-checked; a null bundle fails with
        // NullPointerException at the first getString call.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "$intent");
        String normalizedPhoneNumber = new CredentialsPreferences(legacyDashboardActivity.getApplicationContext()).getNormalizedPhoneNumber();
        String phoneNumber = bundle.getString("phone_number");
        // True when either number is null or blank or when the two differ ignoring case; for
        // example a bundle number 123 with a stored 123 shows the top-up dialog, while a blank
        // stored number always shows the error.
        if (phoneNumber == null || kotlin.text.StringsKt.isBlank(phoneNumber) ? true : normalizedPhoneNumber == null || kotlin.text.StringsKt.isBlank(normalizedPhoneNumber) ? true : !kotlin.text.StringsKt.equals(phoneNumber, normalizedPhoneNumber, true)) {
            ErrorDialogs.createDialog(legacyDashboardActivity, legacyDashboardActivity.getString(R.string.circlestalk_credit_dialog_title), legacyDashboardActivity.getString(R.string.circlestalk_credit_dialog_message)).show();
        } else {
            String addonId = bundle.getString("addon_id");
            boolean isRecurrent = bundle.getBoolean("is_recurrent");
            // Missing keys yield the Bundle defaults: false for is_recurrent and 0.0 for value and
            // price_value.
            double value = bundle.getDouble("value");
            String unitTypeName = bundle.getString("unit_type");
            String paymentTypeName = bundle.getString("payment_type");
            UnitType unitType = AccountTypeMapper.toUnitType(unitTypeName);
            PaymentType paymentType = AccountTypeMapper.toPaymentType(paymentTypeName);
            PriceModel priceModel = new PriceModel(bundle.getString("price_prefix"), bundle.getDouble("price_value"), bundle.getString("price_postfix"));
            // If either mapper returned null, these checks throw before any dialog is built and
            // before the intent's action is cleared.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(unitType, "unitType");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(paymentType, "paymentType");
            CommonActionDialog.ActionDialogBuilder actionDialogBuilder = new CommonActionDialog.ActionDialogBuilder();
            // A recurrent add-on gets the monthly postfix after its price; a one-off add-on gets
            // an empty string.
            String pricePostfix = isRecurrent ? legacyDashboardActivity.getString(R.string.monthly_postfix) : "";
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pricePostfix, "if (isRecurrent) getStri\u2026.monthly_postfix) else \"\"");
            actionDialogBuilder.title = legacyDashboardActivity.getString(R.string.circlestalk_topup_dialog_title);
            actionDialogBuilder.action = new ActivationAction(addonId);
            actionDialogBuilder.subtitle = PriceFormatter.formatData(value, unitType);
            actionDialogBuilder.buttonText = legacyDashboardActivity.getString(R.string.circlestalk_topup_dialog_button_title);
            actionDialogBuilder.paymentLabel = PriceFormatter.formatPaymentType(paymentType, true, false, false);
            actionDialogBuilder.onCompleteAction = legacyDashboardActivity.delayedAction;
            actionDialogBuilder.pricePostfix = pricePostfix;
            actionDialogBuilder.buttonTextColor = R.color.yellow;
            actionDialogBuilder.buttonBackground = R.drawable.selector_button_yellow;
            actionDialogBuilder.priceText = PriceFormatter.format(priceModel, true);
            actionDialogBuilder.show(legacyDashboardActivity);
        }
        // Runs after both branches, so later reads of this intent's action see null.
        intent.setAction(null);
    }
}
