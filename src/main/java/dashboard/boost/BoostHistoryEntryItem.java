/*
 * Renders one boost purchase row in BoostCard's history list: the name, a time or date, and a
 * price coloured by whether it is free. getView creates and caches a view holder on first use, or
 * takes one from a recycled view's tag, and bindItem fills it from the entry.
 */
package dashboard.boost;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.tw.R;

import java.util.Date;

import app.boost.BoostHistoryEntry;
import app.dashboard5.FileShareUtils;
import profile.BaseProfileItem;
import logging.AppLog;

import app.ui.listeners.TextColorUtils;

public class BoostHistoryEntryItem extends BaseProfileItem {
    public Context context;
    public HistoryItemViewHolder holder;
    public BoostHistoryEntry item;

    public BoostHistoryEntryItem(Context context, BoostHistoryEntry item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public View getView(View convertView, LayoutInflater inflater, ViewGroup parent) {
        // With no convertView and a holder already cached, the cached root is returned without
        // binding again. A recycled view must carry the HistoryItemViewHolder tag that was set
        // when it was inflated here.
        if (convertView == null) {
            if (this.holder == null) {
                View itemView = inflater.inflate(R.layout.bill_summary_boost_item, parent, false);
                this.holder = new HistoryItemViewHolder(itemView);
                itemView.setTag(this.holder);
                AppLog.tag("f").debug("getView called");
                this.bindItem();
            }
        } else {
            this.holder = (HistoryItemViewHolder) convertView.getTag();
            AppLog.tag("f").debug("getView called");
            this.bindItem();
        }

        return this.holder.root;
    }

    public final void bindItem() {
        String text = this.item.name;
        this.holder.button.setText(text);
        // timestamp is taken as epoch milliseconds; entries from today show only a time, older
        // ones a date.
        Date date = new Date(this.item.timestamp);
        if (DateUtils.isToday(date.getTime())) {
            text = FileShareUtils.formatTime(date);
        } else {
            text = FileShareUtils.formatDate(date);
        }

        this.holder.date.setText(text);
        text = this.item.price;
        int colorResId = R.color.circlesText_02;
        // Any price that contains "free" in any letter case, such as "Free boost", is replaced by
        // the free string in green; other prices, including null, keep the default colour.
        if (text != null && text.toLowerCase().contains("free")) {
            text = this.context.getString(R.string.free);
            colorResId = R.color.green;
        }

        this.holder.price.setText(text);
        TextColorUtils.setTextColor(this.context, colorResId, this.holder.price);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bill_summary_boost_item;
    }

    @Override
    public void onDataChanged(BaseDataModel model) {
    }

    public class HistoryItemViewHolder {
        public final View root;
        public final TextView button;
        public final TextView date;
        public final TextView price;

        public HistoryItemViewHolder(View itemView) {
            this.root = itemView;
            this.button = (TextView) itemView.findViewById(R.id.boost_button);
            this.date = (TextView) itemView.findViewById(R.id.boost_date);
            this.price = (TextView) itemView.findViewById(R.id.boost_price);
            this.button.setTypeface(FileShareUtils.getTypeface(true));
        }
    }
}
