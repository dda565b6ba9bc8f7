/*
 * Builds the status row of a port-in request from a PortInState. The row holds a headline, two
 * descriptions with the porting number highlighted, a help button and label, and a cancel button
 * that is shown only while a request still waits. getView inflates the layout and fills it in
 * according to the status string. The texts also depend on the user's plan name and the
 * isCirclesSwitch flag from UserPreferences, and on the access token from CredentialsPreferences.
 * Taps are handed to listener objects built with this item.
 */
package app.ui.portin;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsabex.api.model.account.PortInState;
import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.tw.R;

import app.dashboard5.FileShareUtils;
import app.dashboard5.ViewUtils;
import app.insurance.data.CredentialsPreferences;
import app.insurance.data.UserPreferences;
import profile.BaseProfileItem;
import expandable.TypefaceSpan;

public class PortInStatusItem extends BaseProfileItem {
    /**
     * Gives the access token that is placed into description two.
     */
    public CredentialsPreferences formatter;
    public Context context;
    public PortInState portInState;
    public PortInListener listener;

    /**
     * Created on the first inflation only, so the binding below runs once per item.
     */
    public ViewHolder viewHolder;

    public PortInStatusItem(Context context, PortInState portInState, PortInListener listener) {
        this.context = context;
        this.portInState = portInState;
        this.listener = listener;
        this.formatter = new CredentialsPreferences(AmApplication.getAppContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.port_in_status;
    }

    @Override
    public void onDataChanged(BaseDataModel dataModel) {

    }

    @Override
    public View getView(View view, LayoutInflater inflater, ViewGroup parent) {
        // A recycled view passed in is returned as it is, without being filled in again.
        if (view == null) {
            view = inflater.inflate(R.layout.port_in_status, parent, false);
            if (viewHolder == null) {
                viewHolder = new ViewHolder(view);

                Resources resources = context.getResources();
                // Both cancel views start hidden and are shown only for WAITING and
                // WAITING_APPROVE.
                viewHolder.cancelButton.setVisibility(View.GONE);
                viewHolder.cancelDisclaimerText.setVisibility(View.GONE);

                // WAITING_RETRY shares the waiting texts but never shows the cancel button.
                boolean waitingRetry = portInState.status.equals("WAITING_RETRY");

                String currentPlanName =  UserPreferences.getInstance().getPlanName();

                // Any status other than the three waiting ones and IN_PROGRESS keeps the status
                // and description texts as the layout inflates them.
                if (portInState.status.equals("WAITING") || portInState.status.equals("WAITING_APPROVE") ||  waitingRetry ) {
                    boolean isCirclesSwitch = UserPreferences.getInstance().isCirclesSwitchUser();
                    if (isCirclesSwitch) {
                        viewHolder.statusText.setText(resources.getString(R.string.porting_number_received_request_circles_switch, currentPlanName));
                    } else {
                        viewHolder.statusText.setText(resources.getString(R.string.porting_number_received_request));
                    }

                    // description one
                    String portingNumberComplete = "+" + portInState.countryCode + " " + portInState.portingNumber;
                    // A missing donor network becomes an empty string, which picks the no-donor
                    // wording below.
                    String previousNetwork = portInState.currentDonorNetwork != null ? portInState.currentDonorNetwork.name : "";

                    // Stays empty, adding nothing to the sentence, unless the port is scheduled
                    // with a start date (exact date) or isCirclesSwitch is set (vague wording).
                    String tentativeDate = "";
                    if (portInState.isScheduled && portInState.startDate != null ) {
                        tentativeDate = resources.getString(R.string.porting_number_waiting_description_one_defined, FileShareUtils.formatLongDate(portInState.startDate));
                    } else if (isCirclesSwitch) {
                        tentativeDate = resources.getString(R.string.porting_number_waiting_description_one_vague);
                    }

                    // An empty porting number hides description one entirely.
                    if (!portInState.portingNumber.isEmpty()) {
                        String descriptionOneText;
                        if (previousNetwork.isEmpty()) {
                            descriptionOneText = String.format(resources.getString(R.string.porting_number_waiting_description_one_no_donor), portingNumberComplete, tentativeDate);
                        } else {
                            descriptionOneText = String.format(resources.getString(R.string.porting_number_waiting_description_one), portingNumberComplete, previousNetwork, tentativeDate);
                        }
                        SpannableString descriptionOne = new SpannableString(descriptionOneText);

                        // Highlights the first place the full number appears. For example,
                        // countryCode 65 and portingNumber 91234567 give "+65 91234567", which
                        // spans 12 characters from where indexOf finds it.
                        int portingNumberStart = descriptionOneText.indexOf(portingNumberComplete);
                        int portingNumberEnd = portingNumberStart + portingNumberComplete.length();
                        viewHolder.descriptionOne.setText(highlightNumber(descriptionOne, portingNumberStart, portingNumberEnd));
                        viewHolder.descriptionOne.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.descriptionOne.setVisibility(View.GONE);
                    }

                    // description two
                    String circlesPlanName;
                    // With isCirclesSwitch set, description two names the user's own plan;
                    // otherwise it uses the generic current-plan string.
                    if(isCirclesSwitch) {
                        circlesPlanName = currentPlanName;
                    } else {
                        circlesPlanName = resources.getString(R.string.porting_number_waiting_description_two_current);
                    }
                    String descriptionTwoText = String.format(resources.getString(R.string.porting_number_waiting_description_two), circlesPlanName, formatter.getAccessToken());
                    viewHolder.descriptionTwo.setText(descriptionTwoText);
                    if (!waitingRetry) {
                        viewHolder.cancelButton.setVisibility(View.VISIBLE);
                        if (isCirclesSwitch) {
                            viewHolder.cancelDisclaimerText.setText(context.getString(R.string.porting_number_cancel_request_circles_switch_disclaimer, currentPlanName));
                            viewHolder.cancelDisclaimerText.setVisibility(View.VISIBLE);
                        }
                        // The click listener is attached only when the cancel button is made
                        // visible.
                        viewHolder.cancelButton.setOnClickListener(new CancelListener(this));
                    }

                } else if (portInState.status.equals("IN_PROGRESS")) {
                    viewHolder.statusText.setText(resources.getString(R.string.porting_number_initiated));

                    // description one
                    String portingNumberComplete = "+" + portInState.countryCode + " " + portInState.portingNumber;

                    // IN_PROGRESS uses the short date format, while a scheduled waiting port uses
                    // the long one.
                    String timestamp = FileShareUtils.formatShortDate(portInState.startDate);
                    String descriptionOneText = String.format(resources.getString(R.string.porting_number_started_description_one), portingNumberComplete, timestamp);
                    SpannableString descriptionOne = new SpannableString(descriptionOneText);

                    int portingNumberStart = descriptionOneText.indexOf(portingNumberComplete);
                    int portingNumberEnd = portingNumberStart + portingNumberComplete.length();
                    // Unlike the waiting branch, this branch does not change description one's
                    // visibility, so it stays as in the layout.
                    viewHolder.descriptionOne.setText(highlightNumber(descriptionOne, portingNumberStart, portingNumberEnd));

                    // description two
                    viewHolder.descriptionTwo.setText(resources.getString(R.string.porting_number_started_description_two));
                }

                // The help button and label are wired for every status, including ones that get no
                // text.
                viewHolder.helpButton.setOnClickListener(new HelpButtonListener(this));
                viewHolder.helpLabel.setOnClickListener(new HelpLabelListener(this));
            }
        }

        return view;
    }

    /**
     * Styles the range from startIndex up to endIndex (exclusive) in blue, at 18dp, in bold
     * Roboto, and returns the same SpannableString. If endIndex is past the end, or startIndex is
     * at or past it, the text comes back unstyled. For example, with length 40, the range 10 to 22
     * is styled and 10 to 45 is not.
     */
    public final SpannableString highlightNumber(SpannableString spannableString, int startIndex, int endIndex) {
        int color = androidx.core.content.ContextCompat.getColor(context, R.color.blue);
        if (spannableString.length() < endIndex || spannableString.length() <= startIndex) return spannableString;
        spannableString.setSpan(
                new ForegroundColorSpan(color),
                startIndex,
                endIndex,
                0
        );
        spannableString.setSpan(
                new AbsoluteSizeSpan(ViewUtils.dpToPx(context, 18.0F)),
                startIndex,
                endIndex,
                0
        );
        Typeface typeface  = null;
        // If loading the font fails, the error is printed and the colour and size spans already
        // applied are kept.
        try {
            typeface = androidx.core.content.res.ResourcesCompat.getFont(context,R.font.roboto_bold);
            spannableString.setSpan (
                    new TypefaceSpan (typeface),
                    startIndex,
                    endIndex,
                    0
            );
        } catch (java.lang.RuntimeException e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    /**
     * Both methods have empty defaults, so an implementer can override only the tap it cares
     * about.
     */
    public interface PortInListener {
        /** The row's cancel-request button was tapped. */
        default void onCancelRequest() {
        }

        /** The row's help button or label was tapped. */
        default void onHelp() {
        }
    }

    /**
     * Looks each child view up once by id, so getView does not search the view tree again.
     */
    public class ViewHolder {
        public final TextView statusText;
        public final TextView descriptionOne;
        public final TextView descriptionTwo;
        public final TextView helpButton;
        public final TextView helpLabel;
        public final TextView cancelButton;
        public final TextView cancelDisclaimerText;

        public ViewHolder(View view) {
            this.statusText = view.findViewById(R.id.status_text);
            ImageView imageView = view.findViewById(R.id.image_view);
            this.descriptionOne = view.findViewById(R.id.description_one);
            this.descriptionTwo = view.findViewById(R.id.description_two);
            this.helpButton = view.findViewById(R.id.help_button);
            this.helpLabel = view.findViewById(R.id.help_label);
            this.cancelButton = view.findViewById(R.id.cancel_button);
            this.cancelDisclaimerText = view.findViewById(R.id.porting_number_cancel_circles_switch_disclaimer_text);
        }
    }
}
