/*
 * Holds the views of the roaming pass purchase bottom sheet and creates them from
 * bottom_sheet_telco_shop through DataBindingUtil. A subclass supplies every view once through the
 * protected constructor, and the public final fields are never reassigned, so sheet code can read
 * and keep them directly. Nothing here sets text, visibility or listeners; that work stays with
 * the callers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.widget.ProductUnitCounterView;

/**
 * Views of the roaming pass purchase sheet (bottom_sheet_telco_shop). BottomSheetTelcoShopBinding
 * fills them.
 */
public abstract class BottomSheetTelcoShopBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView info;
    public final TextView price;
    public final ProductUnitCounterView purchaseIntervalSelector;
    /**
     * separatorone, separator and buttonSeparator are typed as plain View, so only View methods
     * are available on them without a cast.
     */
    public final View separatorone;
    public final LinearLayout dateLayout;
    public final TextView changeDate;
    public final LinearLayout calendarLayout;
    public final TextView changeOfDate;
    public final View separator;
    public final LinearLayout selectTimeLayout;
    public final TextView fromDate;
    public final TextView toDate;
    public final TextView note;
    public final TextView tncUrl;
    public final Button reviewButton;
    public final View buttonSeparator;
    public final Button submitButton;

    /**
     * Eighteen views arrive positionally after the three ViewDataBinding arguments; many share a
     * type (TextView, LinearLayout, View, Button), so a swapped argument would compile but wire
     * the wrong view into a field.
     */
    protected BottomSheetTelcoShopBinding(Object bindingComponent, View root, int localFieldCount,
            TextView title, TextView info, TextView price,
            ProductUnitCounterView purchaseIntervalSelector, View separatorone,
            LinearLayout dateLayout, TextView changeDate, LinearLayout calendarLayout,
            TextView changeOfDate, View separator, LinearLayout selectTimeLayout, TextView fromDate,
            TextView toDate, TextView note, TextView tncUrl, Button reviewButton,
            View buttonSeparator, Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.info = info;
        this.price = price;
        this.purchaseIntervalSelector = purchaseIntervalSelector;
        this.separatorone = separatorone;
        this.dateLayout = dateLayout;
        this.changeDate = changeDate;
        this.calendarLayout = calendarLayout;
        this.changeOfDate = changeOfDate;
        this.separator = separator;
        this.selectTimeLayout = selectTimeLayout;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.note = note;
        this.tncUrl = tncUrl;
        this.reviewButton = reviewButton;
        this.buttonSeparator = buttonSeparator;
        this.submitButton = submitButton;
    }

    /**
     * This DataBindingUtil overload uses the default binding component and returns the layout's
     * binding typed as this base; attachToRoot decides whether the view is added to root.
     */
    public static BottomSheetTelcoShopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_telco_shop, root, attachToRoot);
    }
}
