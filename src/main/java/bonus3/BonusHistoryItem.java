/*
 * A row of the bonus history list, built from a BonusHistoryModel in either normal mode or
 * referral-section mode. getView inflates or reuses the row layout, and bindViews fills in the
 * icon, title, new-badge, subtitle and data amount. getSubtitle and the static getBonusIconRes
 * supply the text and placeholder icon for each type. The icon base URL is built once when the
 * class loads and is shared with ReferralTotalItem. The constructor captures the window start
 * times from TokenProvider as Dates, and bindViews compares them with each bonus's added date to
 * decide the badge.
 */
package bonus3;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.m_2;

import com.alsabex.api.model.account.BonusHistoryModel;
import com.alsabex.api.model.account.BonusType;
import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.tw.R;

import app.dashboard5.FileShareUtils;
import app.dashboard5.PriceFormatter;
import app.image.ImageLoader;
import app.payment.prefs.TokenProvider;
import profile.BaseProfileItem;
import kotlin.jvm.internal.Intrinsics;
import app.urls.ServiceUrlBuilder;
import app.datetime.DateFormatter;

import java.util.Date;

public class BonusHistoryItem extends BaseProfileItem {

    /**
     * Built once in the static initializer when the class loads. Rows append their bonusImageId to
     * it.
     */
    public final static String iconBaseUrl;

    static {
        iconBaseUrl = new ServiceUrlBuilder().buildUrl("api/v3/res/account/addon/bonus/history/item/icon/", null,
                true, true);
    }

    public ItemViewHolder holder;

    public Context context;
    public BonusHistoryModel bonus;
    /**
     * Snapshots of the provider's window starts, taken when the item is built. Later changes in
     * the provider do not move these Dates.
     */
    public Date bonusWindowStart;
    public Date referralWindowStart;
    /**
     * True when the row stands for a single referral. The title then becomes the referee text and
     * the subtitle the added date.
     */
    public boolean isReferralSection;

    public BonusHistoryItem(Context context, BonusHistoryModel bonus,
                            boolean isReferralSection) {
        this.context = context;
        this.bonus = bonus;
        this.isReferralSection = isReferralSection;
        bonusWindowStart = new Date(TokenProvider.getInstance().getBonusWindowStart());
        referralWindowStart = new Date(TokenProvider.getInstance().getReferralWindowStart());
    }

    /**
     * Maps a bonus type to its placeholder drawable. Unmatched types and null fall back to the
     * generic others icon, and both app-install types share one icon.
     */
    public static int getBonusIconRes(BonusType bonusType) {
        int resId = R.drawable.ic_bonus_history_others;
        if (bonusType == BonusType.birthday) {
            resId = R.drawable.ic_bonus_history_birthday;
        } else if (bonusType == BonusType.referral) {
            resId = R.drawable.ic_bonus_history_referral;
        } else if (bonusType == BonusType.promo) {
            resId = R.drawable.ic_bonus_history_promo;
        } else if (bonusType == BonusType.promo_zalora) {
            resId = R.drawable.ic_bonus_history_promo_zalora;
        } else if (bonusType == BonusType.promo_nrod) {
            resId = R.drawable.ic_bonus_history_promo_nrod;
        } else if (bonusType == BonusType.promo_grab) {
            resId = R.drawable.ic_bonus_history_promo_grab;
        } else if (bonusType == BonusType.promo_grab_rewards) {
            resId = R.drawable.ic_bonus_history_promo_grab_rewards;
        } else if (bonusType == BonusType.promo_national_day) {
            resId = R.drawable.ic_bonus_history_promo_national_day;
        } else if (bonusType == BonusType.surprise) {
            resId = R.drawable.ic_bonus_history_surprise;
        } else if (bonusType == BonusType.loyalty) {
            resId = R.drawable.ic_bonus_history_loyalty;
        } else if (bonusType == BonusType.portin) {
            resId = R.drawable.ic_bonus_history_porting;
        } else if (bonusType == BonusType.selfcare_install
                || bonusType == BonusType.gentwo_install) {
            resId = R.drawable.ic_bonus_history_app;
        } else if (bonusType == BonusType.other) {
            resId = R.drawable.ic_bonus_history_others;
        } else if (bonusType == BonusType.promo_lazada) {
            resId = R.drawable.ic_bonus_history_promo_lazada;
        } else if (bonusType == BonusType.promo_contract_buster) {
            resId = R.drawable.ic_contract_buster;
        } else if (bonusType == BonusType.promo_gumtree) {
            resId = R.drawable.ic_bonus_history_promo_gumtree;
        } else if (bonusType == BonusType.promo_uber_driver) {
            resId = R.drawable.ic_bonus_history_uber_drivre;
        } else if (bonusType == BonusType.promo_new_year) {
            resId = R.drawable.ic_bonus_history_promo_new_year;
        }

        return resId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bonus_history_list_item;
    }

    @Override
    public View getView(View convertView, LayoutInflater inflater, ViewGroup parent) {
        // With no recycled view, a new layout is inflated only the first time. Later calls with a
        // null convertView return the cached root without binding again.
        if (convertView == null) {
            if (holder == null) {
                convertView = inflater.inflate(R.layout.bonus_history_list_item, parent, false);
                holder = new ItemViewHolder(convertView);
                convertView.setTag(holder);
                bindViews();
            }
        } else {
            // A recycled view brings its own holder through the tag. This item adopts that holder
            // and rebinds it to its own bonus.
            holder = (ItemViewHolder) convertView.getTag();
            bindViews();
        }
        return holder.rootView;
    }

    @Override
    public void onDataChanged(BaseDataModel dataModel) {
        // Do nothing
    }

    /**
     * The default subtitle is metadata1 in upper case, or empty when metadata1 is null. For a
     * referral, a null or empty metadata1 is returned as is, so the result can be null; otherwise
     * it passes through m_2.capitalizeWords. Loyalty formats metadata1 into the loyalty text, and
     * the two install types use fixed strings. Any other type keeps the default.
     */
    public final String getSubtitle(BonusType bonusType) {
        String subtitle = "";
        if (bonus.metadata1 != null) {
            subtitle = bonus.metadata1.toUpperCase();
        }

        if (bonusType == BonusType.referral) {
            String referereeMSISDN = bonus.metadata1;
            if (referereeMSISDN == null || referereeMSISDN.length() == 0) {
                subtitle = referereeMSISDN;
            } else {
                subtitle = m_2.capitalizeWords(referereeMSISDN);
            }
        } else if (bonusType == BonusType.loyalty) {
            String loyaltyMonth = bonus.metadata1;
            if (TextUtils.isEmpty(loyaltyMonth)) {
                // This fallback is used when metadata1 is null or empty.
                loyaltyMonth = "6";
            }
            subtitle = context.getString(R.string.bonus_history_loyalty_subtitle,
                    loyaltyMonth);
        } else if (bonusType == BonusType.selfcare_install) {
            subtitle = context.getString(R.string.bonus_history_app_circlescare_subtitle);
        } else if (bonusType == BonusType.gentwo_install) {
            subtitle = context.getString(R.string.bonus_history_app_circlestalk_subtitle);
        }

        return subtitle;
    }

    public final void bindViews() {
        final BonusType bonusType = bonus.bonusType;

        // The image URL is the base URL followed by bonusImageId. The type's drawable shows as the
        // placeholder.
        ImageLoader.with(holder.iconView).
                load(Uri.parse(iconBaseUrl + (bonus.bonusImageId))).placeholder(getBonusIconRes(bonusType)).
                into(holder.iconView);

        // Set the bonus title
        String bonusItemTitle;
        // In referral-section mode the title is the referee text from getSubtitle, not the bonus
        // title.
        if (isReferralSection) {
            bonusItemTitle = getSubtitle(BonusType.referral);
        } else {
            // A non-empty bonusTitle always wins. Otherwise each type maps to its own string:
            // selfcare_install and gentwo_install share the activation title, and anything
            // unmatched uses the other title.
            bonusItemTitle = !TextUtils.isEmpty(bonus.bonusTitle) ? bonus.bonusTitle :
                    ((bonusType == BonusType.birthday) ?
                            context.getString(R.string.bonus_history_birthday_title) :
                            (bonusType == BonusType.referral) ?
                                    context.getString(R.string.bonus_history_referral_title) :
                                    (bonusType == BonusType.surprise) ?
                                            context.getString(R.string.bonus_history_surprise_title) :
                                            (bonusType == BonusType.promo) ?
                                                    context.getString(R.string.bonus_history_promo_title) :
                                                    (bonusType == BonusType.promo_zalora) ?
                                                            context.getString(R.string.bonus_history_promo_zalora_title) :
                                                            (bonusType == BonusType.promo_grab) ?
                                                                    context.getString(R.string.bonus_history_promo_grab_title) :
                                                                    (bonusType == BonusType.promo_grab_rewards) ?
                                                                            context.getString(R.string.bonus_history_promo_grab_rewards_title) :
                                                                            (bonusType == BonusType.promo_nrod) ?
                                                                                    context.getString(R.string.bonus_history_promo_nrod) :
                                                                                    (bonusType == BonusType.promo_national_day) ?
                                                                                            context.getString(R.string.bonus_history_promo_national_day_title) :
                                                                                            (bonusType == BonusType.loyalty) ?
                                                                                                    context.getString(R.string.bonus_history_loyalty_title) :
                                                                                                    (bonusType == BonusType.portin) ?
                                                                                                            context.getString(R.string.bonus_history_portin_title) :
                                                                                                            (bonusType == BonusType.selfcare_install) ?
                                                                                                                    context.getString(R.string.bonus_history_app_activation_title) :
                                                                                                                    (bonusType == BonusType.gentwo_install) ?
                                                                                                                            context.getString(R.string.bonus_history_app_activation_title) :
                                                                                                                            (bonusType == BonusType.other) ?
                                                                                                                                    context.getString(R.string.bonus_history_other_title) :
                                                                                                                                    (bonusType == BonusType.promo_lazada) ?
                                                                                                                                            context.getString(R.string.bonus_history_promo_lazada) :
                                                                                                                                            (bonusType == BonusType.promo_contract_buster) ?
                                                                                                                                                    context.getString(R.string.bonus_history_contract_buster_title) :
                                                                                                                                                    (bonusType == BonusType.promo_gumtree) ?
                                                                                                                                                            context.getString(R.string.bonus_history_promo_gumtree) :
                                                                                                                                                            (bonusType == BonusType.promo_new_year) ?
                                                                                                                                                                    context.getString(R.string.bonus_history_promo_new_year) :
                                                                                                                                                                    (bonusType == BonusType.promo_uber_driver) ?
                                                                                                                                                                            context.getString(R.string.bonus_history_promo_uber_driver) :
                                                                                                                                                                            context.getString(R.string.bonus_history_other_title));
        }

        holder.titleText.setText(bonusItemTitle);

        // Show the badge only if the bonus was added after the start of its window
        if (isReferralSection ?
                (0 < TokenProvider.getInstance().getReferralWindowStart() &&
                        0 < bonus.bonusAddedDate.compareTo(referralWindowStart))
                : (0 < TokenProvider.getInstance().getBonusWindowStart() &&
                0 < bonus.bonusAddedDate.compareTo(bonusWindowStart))) {
            // A window counts only when its start, read fresh from the provider, is positive,
            // while the comparison uses the Date captured in the constructor. The added date must
            // be strictly later, and bonusAddedDate must not be null here.
            holder.badgeView.setVisibility(View.VISIBLE);
        } else {
            holder.badgeView.setVisibility(View.GONE);
        }

        // Set the subtitle
        String subtitle;
        // Referral rows show their added date as dd/MM/yyyy, and other rows use the subtitle for
        // their type.
        if (isReferralSection) {
            subtitle = context.getString(R.string.bonus_history_list_referrals_added_on,
                    DateFormatter.INSTANCE.format(bonus.bonusAddedDate, false, "dd/MM/yyyy"));
        } else {
            subtitle = getSubtitle(bonusType);
        }

        // Visibility is decided before the expiry override: the line shows when a subtitle exists
        // or an expiry date is set.
        holder.subtitleText.setVisibility(!TextUtils.isEmpty(subtitle) ||
                (bonus.bonusExpiryDate != null) ? View.VISIBLE : View.GONE);
        // An expiry date replaces the subtitle text entirely, so the type subtitle or the added
        // date is not shown next to it.
        if (bonus.bonusExpiryDate != null) {
            final String expiryDate = DateFormatter.INSTANCE.format(bonus.bonusExpiryDate, false,
                    "dd/MM/yyyy");
            String expiry = context.getString(R.string.bonus_history_list_expiry, expiryDate);
            subtitle = expiry;
        }
        holder.subtitleText.setText(subtitle);

        // Get data amount and append asterisk if applicable
        String dataAmt = "";
        // Without bonusData the amount stays empty, and the label is still built from the empty
        // string.
        if (bonus.bonusData != null) {
            dataAmt = PriceFormatter.formatData(bonus.bonusData.getValue(),
                    bonus.bonusData.getUnitType());

            // Append asterisk "*" if it is applicable for leaderboard
            if (bonus.leaderboardIncluded) {
                // The asterisk marks leaderboard bonuses, matching the disclaimer BonusCard shows
                // when any entry has this flag.
                dataAmt = Intrinsics.stringPlus(dataAmt, "*");
            }
        }

        String totalBonus = context.getString(R.string.added_data_label, dataAmt);

        holder.dataText.setText(totalBonus);
    }

    /**
     * Holds the row's views. The title typeface is set once when the holder is created, not on
     * each bind.
     */
    public static class ItemViewHolder {
        public final View rootView;
        public final ImageView iconView;
        public final ImageView badgeView;
        public final TextView titleText;
        public final TextView subtitleText;
        public final TextView dataText;

        public ItemViewHolder(View rootView) {
            this.rootView = rootView;
            iconView = (ImageView) rootView.findViewById(R.id.bonus_image);
            badgeView = (ImageView) rootView.findViewById(R.id.bonus_history_list_item_notification_badge);
            titleText = (TextView) rootView.findViewById(R.id.bonus_title);
            subtitleText = (TextView) rootView.findViewById(R.id.bonus_subtitle);
            dataText = (TextView) rootView.findViewById(R.id.bonus_data);

            titleText.setTypeface(FileShareUtils.getTypeface(true));
        }
    }
}
