/*
 * Binds one BoostAddonModel into a recycled row of the boost list. The row shows a title, extra
 * lines, the price or free count, and an overlay when the add-on is unavailable. A tap goes
 * through a NotificationClickListener given the row's button, the analytics provider and a
 * BoostItemSelectRunnable for this item, and that runnable reaches the dialog through the
 * selection listener. Child views are cached in a ViewHolder kept in the row's tag.
 */
package com.alsabex.selfcare.ui.dialog.boost;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alsabex.api.model.account.AddonType;
import com.alsabex.api.model.account.BoostAddonComboModel;
import com.alsabex.api.model.account.BoostAddonModel;
import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.tw.R;

import java.util.List;

import app.analytics.vas.VasAnalytics;
import app.dashboard5.FileShareUtils;
import app.dashboard5.PriceFormatter;
import app.insurance.data.CredentialsPreferences;
import app.notification3.NotificationClickListener;
import profile.BaseProfileItem;

public class BoostAddonItemView extends BaseProfileItem {

    public Context context;
    public BoostAddonModel model;
    /**
     * For a tap to open the purchase flow this must be a BoostPurchaseDialog.SelectionHandler,
     * since BoostItemSelectRunnable casts it.
     */
    public BoostPurchaseDialog.BoostSelectionListener listener;
    public VasAnalytics provider;

    /**
     * Holder of the row this item was last bound to, replaced on each getView call.
     */
    public ViewHolder viewHolder;

    public BoostAddonItemView(Context context,
                              VasAnalytics provider,
                              BoostAddonModel model, BoostPurchaseDialog.BoostSelectionListener listener) {
        this.context = context;
        this.provider = provider;
        this.model = model;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.boost_dialog_list_item;
    }

    @Override
    public View getView(View view, LayoutInflater inflater, ViewGroup parent) {
        View convertView;
        // A null view means a new row is inflated and its holder is stored in the tag; a recycled
        // row reuses the holder from its tag.
        if (view == null) {
            convertView = inflater.inflate(R.layout.boost_dialog_list_item, parent, false);
            convertView.setTag(viewHolder = new ViewHolder(convertView));

        } else {
            convertView = view;
            viewHolder = (ViewHolder) convertView.getTag();
        }

        BoostItemSelectRunnable action = new BoostItemSelectRunnable(this);
        // Unavailable add-ons get a disabled row and a visible overlay below.
        boolean enabled = !model.isUnavailable();

        if (model != null) {
            List<String> freeBoostList = model.freeBoostList;
            int freeCount;
            int priceColor;
            String priceText;
            // With free boost entries, the price shows their count plus the free text in green, so
            // two entries give "2 " and the free string. Otherwise the price is the formatted
            // price in the normal text color.
            if (!FileShareUtils.isEmpty(freeBoostList)) {
                freeCount = freeBoostList.size();
                priceText = freeCount + " " + context.getString(R.string.free);
                priceColor = R.color.green;
            } else {
                priceText = PriceFormatter.format(model.getPrice(), true);
                priceColor = R.color.circlesText_02;
                freeCount = 0;
            }

            String title;
            String subtitle;
            if (model.isUnlimited()) {
                subtitle = "";
                title = context.getString(R.string.boost_unlimited_title);
                // The daily suffix is added only to a paid price, so an unlimited add-on with free
                // entries shows just the free count.
                if (freeCount <= 0) {
                    priceText = priceText + context.getString(R.string.daily_postfix);
                }
            } else {
                subtitle = "";
                if (CredentialsPreferences.getInstance().isCirclesZero()) {
                    // Both branches give the same title: the formatted volume and unit in upper
                    // case.
                    title = PriceFormatter.formatData(model.getVolume(), model.getUnit()).toUpperCase();
                } else {
                    title = PriceFormatter.formatData(model.getVolume(), model.getUnit()).toUpperCase();
                }
            }

            // the first combo entry becomes the title, the others are listed as free extras
            List<BoostAddonComboModel> boostComboList = model.boostComboList;
            // Combo entries replace the title chosen above. For combos A, B and C, the title is A
            // and the subtitle is "free B", a line break, then "free C", using the free string
            // resource.
            if (!FileShareUtils.isEmpty(boostComboList)) {
                int index = 0;
                for (BoostAddonComboModel combo : boostComboList) {
                    String comboText = PriceFormatter.formatComboVolume(combo.getVolume(), combo.getUnit(), true);
                    if (index == 0) {
                        title = comboText;
                    } else {
                        subtitle = (!TextUtils.isEmpty(subtitle) ? subtitle + "\n" : subtitle)
                                + context.getString(R.string.free) + " " + comboText;
                    }
                    index++;
                }
            } else {
                subtitle = "";
            }

            viewHolder.button.setText(title);
            viewHolder.button.setTag(model);
            // For calls add-ons the description replaces any combo subtitle.
            if (AddonType.calls == model.getType()) {
                subtitle = model.getDescription();
            }
            if (!TextUtils.isEmpty(subtitle)) {
                viewHolder.subtitle.setText(subtitle);
                viewHolder.subtitle.setVisibility(View.VISIBLE);
            } else {
                viewHolder.subtitle.setVisibility(View.GONE);
            }
            viewHolder.price.setText(priceText);
            viewHolder.price.setTextColor(androidx.core.content.ContextCompat.getColor(context, priceColor));
            // A new click listener is set on each bind, so a recycled row acts on the model bound
            // last.
            viewHolder.container.setOnClickListener(new NotificationClickListener(viewHolder.button, provider, action, 1));
            viewHolder.container.setEnabled(enabled);
            viewHolder.overlay.setVisibility(!model.isUnavailable() ? View.GONE : View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Data changes are ignored by this item.
     */
    @Override
    public void onDataChanged(BaseDataModel data) {

    }

    /**
     * Looks up the row's child views once per inflated row and gives the button the typeface from
     * FileShareUtils.getTypeface(true).
     */
    public class ViewHolder {
        public final View container;
        public final TextView button;
        public final TextView subtitle;
        public final TextView price;
        public final FrameLayout overlay;

        public ViewHolder(View view) {
            container = view.findViewById(R.id.boost_dialog_list_item_container);
            button = (TextView) view.findViewById(R.id.boost_dialog_list_item_btn);
            subtitle = (TextView) view.findViewById(R.id.boost_dialog_list_item_subtitle);
            price = (TextView) view.findViewById(R.id.boost_price);
            button.setTypeface(FileShareUtils.getTypeface(true));
            overlay = (FrameLayout) view.findViewById(R.id.boost_dialog_list_item_overlay);
        }
    }
}
