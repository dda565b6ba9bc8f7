/*
 * Dashboard card for one rate group. It shows a title, with " (+prefix)" added when the prefix is
 * non-zero, an optional subtitle, an optional headline price and a RecyclerView listing each rate
 * with its price. bindView finds views through RateCardViewHolder and attaches a RateListAdapter
 * whose rows are RateListItemViewHolder objects. The headline and every row get their text from
 * formatPrice, which reads strings through the shared context field. Tapping the card's action
 * opens a dialog with the title and subtitle.
 */
package app.rates;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.api.model.account.RateItemModel;
import com.alsabex.api.model.account.RateModel;
import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dashboard.BaseDashboardCard;
import com.alsabex.selfcare.ui.dialog.CustomDialog;

import java.util.List;

import app.dashboard5.PriceFormatter;
import app.util.ToStringBuilder;

public class RateCardItem extends BaseDashboardCard {

    public RateCardViewHolder holder;
    /**
     * The adapter shares this field: onCreateViewHolder overwrites it with the parent's context,
     * and formatPrice uses whichever context was stored last.
     */
    public Context context;
    public RateItemModel rateItem;

    /**
     * showfooter is not read, and hasFooter returns false regardless of it.
     */
    public RateCardItem(Context context, RateItemModel rateItemModel, boolean showfooter) {
        super(context);

        this.context = context;
        this.rateItem = rateItemModel;
    }

    @Override
    public void bindView(View convertView) {
        // A new holder is built on every bind, so the views are looked up again each time.
        holder = new RateCardViewHolder(convertView);
        new RateListItemViewHolder(convertView);

        // The list is wired only when rateModelList is non-null; otherwise the RecyclerView is
        // left as it was.
        if (rateItem.rateModelList != null) {
            RateListAdapter rateListAdapter = new RateListAdapter(this.rateItem);

            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));

            holder.recyclerView.setAdapter(rateListAdapter);
        }

        // Example: title "Japan" with prefix 81 shows "Japan (+81)", while a prefix of 0 shows
        // just "Japan".
        if (rateItem.prefix != 0) {
            holder.titleView.setText(rateItem.title + " (+" + rateItem.prefix + ")");
        } else {
            holder.titleView.setText(rateItem.title);
        }

        // A null or empty subtitle uses GONE, so the view takes no space.
        if (rateItem.subtitle != null && rateItem.subtitle.length() > 0) {
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.subtitleView.setText(rateItem.subtitle);
        } else {
            holder.subtitleView.setVisibility(View.GONE);
        }

        // A null price hides the headline rate entirely; otherwise its text comes from
        // formatPrice.
        if (rateItem.price != null) {
            holder.dataRateView.setVisibility(View.VISIBLE);
            holder.dataRateView.setText(formatPrice(rateItem.price));
        } else {
            holder.dataRateView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {

        return R.layout.rates_cardview;
    }

    @Override
    public int getIconResId() {
        return R.drawable.ic_faq;
    }

    @Override
    public void onActionClicked(boolean isMini) {

        // The dialog reuses the card's subtitle and title and is shown with the context currently
        // stored in the field.
        CustomDialog.Builder builder = new CustomDialog.Builder();
        builder.subtitle = rateItem.subtitle;
        builder.title = rateItem.title;
        builder.show(context);
    }

    @Override
    public boolean isExpandable() {
        return false;
    }

    @Override
    public boolean hasFooter() {
        return false;
    }

    /**
     * Nothing is done here, so the card reflects only what rateItem holds when bindView runs.
     */
    @Override
    public void onDataChanged(BaseDataModel baseDataModel) {
    }

    /**
     * Holds the card layout's list, title, headline-rate and subtitle views, looked up once per
     * bind.
     */
    public class RateCardViewHolder {

        public final RecyclerView recyclerView;
        public final TextView titleView;
        public final TextView dataRateView;
        public final TextView subtitleView;

        public RateCardViewHolder(View root) {

            recyclerView = root.findViewById(R.id.rates_recycler_view);
            titleView = (TextView) root.findViewById(R.id.rates_title);
            dataRateView = (TextView) root.findViewById(R.id.rates_data_rate);
            subtitleView = (TextView) root.findViewById(R.id.rates_subtitle);
        }
    }

    public class RateListItemViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final TextView priceView;

        public RateListItemViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.rates_listitem_name);
            priceView = (TextView) itemView.findViewById(R.id.rates_litsitem_price);
        }
    }

    /**
     * Untyped adapter over the rate list. getItemCount dereferences the list, so it relies on
     * bindView creating the adapter only for a non-null list.
     */
    public class RateListAdapter extends RecyclerView.Adapter {

        public List<RateModel> rates;

        public RateListAdapter(RateItemModel rateItem) {

            // The field keeps a reference to the model's list itself, not a copy.
            this.rates = rateItem.rateModelList;
        }

        @Override
        public int getItemCount() {

            return rates.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // The cast holds because onCreateViewHolder creates only RateListItemViewHolder rows.
            RateListItemViewHolder itemHolder = (RateListItemViewHolder) holder;
            itemHolder.nameView.setText(rates.get(position).title);
            itemHolder.priceView.setText(formatPrice(rates.get(position)));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // This replaces the card's context with the parent's, which formatPrice then uses for
            // string lookups.
            context = parent.getContext();
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rates_listitem, parent, false);

            return new RateListItemViewHolder(view);
        }
    }

    /**
     * Builds the displayed text from the formatted price and the unit. The unit starts empty
     * and is replaced by the steps below.
     */
    public String formatPrice(RateModel item) {

        // The boolean flag is passed to the formatter, and the checks below compare its output
        // with the literal texts "N/A" and "FREE".
        String price = PriceFormatter.format(item.price, true);
        String unit = "";

        if (!TextUtils.isEmpty(item.unit)) {

            // Matching is exact: "minutes", "minute" and "min" map to the per-minute string, "sms"
            // or "SMS" map to the per-SMS string, and any other unit is built from "/" followed by
            // the raw unit.
            if (item.unit.equals("minutes") || item.unit.equals("minute") || item.unit.equals("min")) {
                unit = context.getString(R.string.quantity_type_per_minutes);

            } else if (item.unit.equals("sms") || item.unit.equals("SMS")) {
                unit = context.getString(R.string.quantity_type_per_sms);

            } else {
                unit = ToStringBuilder.start("/").append(item.unit).toString();
            }
        }

        // A price of exactly 0 discards both the formatted price and the unit and returns only a
        // localized string.
        if (item.price != null && item.price.getValue() == 0) {

            if (Double.isNaN(item.price.getValue())) {
                unit = context.getString(R.string.not_applicable);

            } else {
                unit = context.getString(R.string.free);

            }

        } else {
            // Otherwise the formatter output decides the result: "N/A" becomes the localized
            // not-applicable text and "FREE" becomes an empty string. Any other value becomes
            // price, a space and the unit, so "5.00" with "/MB" gives "5.00 /MB", and with no unit
            // the result ends in a space.
            if (price.equals("N/A")) {
                unit = context.getString(R.string.not_applicable);

            } else if (price.equals("FREE")) {
                unit = "";

            } else {
                unit = price + " " + unit;
            }

        }

        return unit;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public boolean isVisibleOnDashboard() {
        return true;
    }

    @Override
    public boolean isRemovable() {
        return false;
    }
}
