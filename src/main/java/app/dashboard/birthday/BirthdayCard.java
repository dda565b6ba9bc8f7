/*
 * Shows a birthday bonus on a dashboard card. The bonus comes from a DashboardResponse, either at
 * construction or through onDataChanged, and updateBonusViews writes it into views that bindView
 * looks up. The title is built from a fixed string and the first name stored in SecurePrefs.
 * bindView must run before any update, because updateBonusViews writes through viewHolder and only
 * bindView sets it.
 */
package app.dashboard.birthday;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.m_2;

import app.dashboard5.PriceFormatter;
import app.insurance.data.SecurePrefs;
import app.ui.listeners.TextColorUtils;

import com.alsabex.api.model.account.UnitType;
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.BirthdayBonus;
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.DashboardResponse;
import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.discover.movies.FragmentActionClickListener;
import com.alsabex.selfcare.discover.movies.MovieFragmentClickListener;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dashboard.BaseDashboardCard;
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;

public class BirthdayCard extends BaseDashboardCard {
    /**
     * Stays null when the response is null or carries no bonus; updateBonusViews then shows the
     * default data text and leaves the sub-message untouched.
     */
    public BirthdayBonus bonus;
    public CommonActionDialog.ActionListener actionListener;
    public Listener listener;
    public ViewHolder viewHolder;
    /**
     * Injected lazily through Koin; the SecurePrefs instance is resolved on the first getValue
     * call in getTitle.
     */
    public Lazy<SecurePrefs> userModel = KoinJavaComponent.inject(SecurePrefs.class);

    public BirthdayCard(Context context, DashboardResponse response,CommonActionDialog.ActionListener actionListener, Listener listener) {
        super(context);
        this.actionListener = actionListener;
        this.listener = listener;
        if (response != null) {
            this.bonus = response.getBirthdayBonus();
        }
    }

    @Override
    public void onDataChanged(BaseDataModel baseDataModel) {
        // Other model types are ignored, leaving the current bonus and views as they are.
        if (baseDataModel instanceof DashboardResponse) {

            DashboardResponse response = (DashboardResponse) baseDataModel;

            this.bonus = response.getBirthdayBonus();

            this.bonus = response.getBirthdayBonus();
            updateBonusViews();
        }
    }

    @Override
    public String getTitle() {
        StringBuilder title = new StringBuilder();
        title.append(context.getString(R.string.dashboard_birthday_card_title));
        title.append(" ");
        // getFirstName must not return null, since isEmpty is called on it; an empty name is
        // appended unchanged.
        String name = userModel.getValue().getFirstName();
        if (!name.isEmpty()) {
            name = m_2.capitalizeWords(name);
        }
        title.append(name);
        title.append("! ");
        // Character.toChars turns the code point 0x1F381, which lies above U+FFFF, into a two-char
        // surrogate pair, so the title ends with the name, then "! ", then that symbol.
        title.append(new String(Character.toChars(0x1F381)));
        return title.toString();
    }

    @Override
    public void bindView(View view) {
        // A fresh ViewHolder is made on each bind, so later updates write into the most recently
        // bound view.
        viewHolder = new ViewHolder(view);
        TextView titleView =this.header.titleView;
        TextColorUtils.setTextColor(context, R.color.white, titleView);

        this.header.headerBackground.setBackgroundResource(R.drawable.cardview_header_background_blue);

        // The two click listeners each receive this card and a distinct number, 3 and 4.
        viewHolder.useNowButton.setOnClickListener(new FragmentActionClickListener(this,3));
        viewHolder.shareButton.setOnClickListener(new MovieFragmentClickListener(this,4));
        updateBonusViews();
    }

    public final void updateBonusViews() {
        // This default text is used when there is no bonus; otherwise it is replaced by the bonus
        // amount formatted as kilobytes.
        String data = context.getString(R.string.bonus_data_default);
        if (this.bonus != null) {
            data = PriceFormatter.formatData(this.bonus.getBirthdayBonusSummary().getAmount(), UnitType.kilobyte);

            // The date is formatted in the LONG style for the device's default locale, then
            // located inside the formatted sub-message so that only that part is styled.
            String dateString = SimpleDateFormat.getDateInstance(DateFormat.LONG,
                    Locale.getDefault()).format(this.bonus.getBirthdayBonusSummary().getDate());
            String subMessage = context.getString(R.string.birthday_bonus_sub_message, dateString);
            SpannableString spannableString = new SpannableString(subMessage);
            int dateColor = context.getResources().getColor(R.color.black);
            int start = subMessage.indexOf(dateString);
            int end = dateString.length() + start;
            // Styling is applied only when end does not pass the message length.
            if (spannableString.length() >= end && spannableString.length() > start) {
                spannableString.setSpan(new ForegroundColorSpan(dateColor), start, end, 0);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
            }
            // The sub-message is made visible only here, so with no bonus its visibility stays
            // whatever the layout set.
            viewHolder.bonusSubMessageView.setVisibility(View.VISIBLE);
            viewHolder.bonusSubMessageView.setText(spannableString);
        }
        String message = context.getString(R.string.birthday_bonus_message, data);
        int length = data.length();
        SpannableString spannableString = new SpannableString(message);
        int dataColor = context.getResources().getColor(R.color.green);
        // The data span starts at the fixed offset 7 and covers data.length() chars: data of 5
        // chars styles indices 7 to 12, and only if the message has more than 12 chars.
        int start = 7;
        int end = start + length;
        // Guard: end must be strictly less than the message length.
        if (spannableString.length() > end && spannableString.length() > start) {
            spannableString.setSpan(new ForegroundColorSpan(dataColor), start, end, 0);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
        }
        viewHolder.bonusMessageView.setText(spannableString);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dashboard_birthday_card_layout;
    }

    @Override
    public boolean isCollapsible() {
        return false;
    }

    public interface Listener {

    }

    public class ViewHolder {
        public final TextView useNowButton;
        public final TextView shareButton;
        public final TextView bonusMessageView;
        public final TextView bonusSubMessageView;

        public ViewHolder(View view) {
            useNowButton = view.findViewById(R.id.use_now_button);
            shareButton = view.findViewById(R.id.share_birthday_bonus);
            bonusMessageView = view.findViewById(R.id.birthday_bonus_message);
            bonusSubMessageView = view.findViewById(R.id.birthday_bonus_sub_message);
        }
    }
}
