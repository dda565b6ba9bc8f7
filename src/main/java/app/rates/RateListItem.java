/*
 * Profile list row that shows a DataLabel's title, optionally prefixed, next to its rate, with
 * optional fixed height, text size and highlight styling. When the view holder is built, it
 * records the layout's original typeface, colours, text sizes, right padding and height. bindLabel
 * restores those defaults before applying this item's options, so a recycled row does not keep
 * another item's styling. getView inflates a row only on the first call without a convertView and
 * rebinds whenever a convertView is given.
 */
package app.rates;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.DataLabel;
import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.tw.R;

import profile.BaseProfileItem;
import app.dashboard5.FileShareUtils;
import app.dashboard5.ViewUtils;
import logging.AppLog;
import app.ui.listeners.TextColorUtils;

public class RateListItem extends BaseProfileItem {

    /**
     * This is the holder last bound by this item, and getView returns its root.
     */
    public RateItemViewHolder holder;
    public DataLabel label;
    public Context context;
    public String prefix;
    /**
     * maxHeight is in dp; zero or less keeps the height captured from the layout.
     */
    public int maxHeight;
    /**
     * textSize uses setTextSize(float) units, scaled sp; zero or less keeps the layout's own size.
     */
    public int textSize;
    public boolean highlight;

    public RateListItem(Context context, DataLabel label, String prefix, int maxHeight, int textSize, boolean highlight) {

        this.context = context;
        this.prefix = prefix;
        this.maxHeight = maxHeight;
        this.textSize = textSize;
        this.highlight = highlight;
        this.label = label;
    }

    @Override
    public void onDataChanged(BaseDataModel model) {
    }

    @Override
    public View getView(View convertView, LayoutInflater inflater, ViewGroup parent) {

        // With no convertView, a row is inflated only on the first call; later calls return the
        // same root without binding again.
        if (convertView == null) {
            if (holder == null) {
                convertView = inflater.inflate(R.layout.rates_listitem, parent, false);
                holder = new RateItemViewHolder(convertView);
                convertView.setTag(holder);
                AppLog.tag("b").log("getView called");
                bindLabel();
            }
        } else {
            // A recycled view must carry a RateItemViewHolder in its tag; it takes over this
            // item's holder before binding.
            holder = (RateItemViewHolder) convertView.getTag();
            AppLog.tag("b").log("getView called");
            bindLabel();
        }

        return holder.root;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rates_listitem;
    }

    public final void bindLabel() {

        String title = label.getTitle();

        // Example: prefix "Roaming" and title "Data" show "Roaming: Data"; a null or empty prefix
        // leaves the title unchanged.
        if (!TextUtils.isEmpty(prefix)) {
            title = prefix + ": " + title;
        }

        holder.nameView.setText(title);
        holder.priceView.setText(label.getRate());

        // Each bind first restores the layout's own styling, then applies this item's sizes and
        // highlight styling.
        holder.nameView.setTypeface(holder.defaultTypeface);
        holder.nameView.setTextColor(holder.defaultNameColors);
        holder.priceView.setTextColor(holder.defaultPriceColors);
        // The saved sizes are raw pixels from getTextSize, so they are restored with
        // COMPLEX_UNIT_PX rather than the default sp unit.
        holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultNameSize);
        holder.priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultPriceSize);
        holder.root.setPadding(holder.root.getPaddingLeft(), holder.root.getPaddingTop(),
                holder.defaultPaddingRight, holder.root.getPaddingBottom());
        ViewGroup.LayoutParams params = holder.root.getLayoutParams();
        if (params != null) {
            // Example: maxHeight 48 gives dpToPx(48) pixels, while 0 restores the captured height,
            // which may be WRAP_CONTENT.
            params.height = maxHeight > 0 ? ViewUtils.dpToPx(context, maxHeight) : holder.defaultHeight;
            holder.root.setLayoutParams(params);
        }
        // A custom size also recolours the name and drops the right padding, which matches what
        // the holder constructor applies.
        if (textSize > 0) {
            holder.nameView.setTextSize(textSize);
            TextColorUtils.setTextColor(context, R.color.circlesText_01,holder.nameView);
            holder.priceView.setTextSize(textSize);
            holder.root.setPadding(holder.root.getPaddingLeft(), holder.root.getPaddingTop(),
                    0, holder.root.getPaddingBottom());
        }
        // Highlight runs last, so its bold typeface and its colour on both views override the
        // earlier steps.
        if (highlight) {
            holder.nameView.setTypeface(FileShareUtils.getTypeface(true));
            TextColorUtils.setTextColor(context, R.color.circlesText_01,holder.nameView);
            TextColorUtils.setTextColor(context, R.color.circlesText_01,holder.priceView);
        }
    }

    public class RateItemViewHolder {
        public final View root;
        public final TextView nameView;
        public final TextView priceView;
        /**
         * These defaults are read before the constructor applies maxHeight or textSize, so they
         * hold the inflated layout's own values.
         */
        private final Typeface defaultTypeface;
        private final ColorStateList defaultNameColors;
        private final ColorStateList defaultPriceColors;
        private final float defaultNameSize;
        private final float defaultPriceSize;
        private final int defaultPaddingRight;
        private final int defaultHeight;

        public RateItemViewHolder(View root) {
            this.root = root;

            nameView = (TextView) root.findViewById(R.id.rates_listitem_name);
            priceView = (TextView) root.findViewById(R.id.rates_litsitem_price);
            defaultTypeface = nameView.getTypeface();
            defaultNameColors = nameView.getTextColors();
            defaultPriceColors = priceView.getTextColors();
            defaultNameSize = nameView.getTextSize();
            defaultPriceSize = priceView.getTextSize();
            defaultPaddingRight = root.getPaddingRight();
            ViewGroup.LayoutParams lp = root.getLayoutParams();
            // The height falls back to WRAP_CONTENT when the inflated root has no layout params.
            defaultHeight = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;

            // A positive maxHeight requires the root to already have layout params; inflating with
            // a parent, as getView does, supplies them.
            if (maxHeight > 0) {
                ViewGroup.LayoutParams params = root.getLayoutParams();
                params.height = ViewUtils.dpToPx(context, maxHeight);
                root.setLayoutParams(params);
            }

            if (textSize > 0) {
                nameView.setTextSize(textSize);
                TextColorUtils.setTextColor(context, R.color.circlesText_01,nameView);
                priceView.setTextSize(textSize);
                root.setPadding(
                        root.getPaddingLeft(),
                        root.getPaddingTop(),
                        0,
                        root.getPaddingBottom()
                );
            }
        }
    }
}
