/*
 * Builds a section title row in code rather than from a layout. Each getView call ignores
 * convertView and makes a new padded TextView showing the title. onDataChanged leaves the row as
 * it is.
 */
package supportlist;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsabex.selfcare.data.model.BaseDataModel;

import profile.BaseProfileItem;

/** A section title row of the support list. */
public class TitleItem extends BaseProfileItem {
    public final String title;

    public TitleItem(String title) {
        this.title = title;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getView(View convertView, LayoutInflater inflater, ViewGroup parent) {
        TextView view = new TextView(inflater.getContext());
        // 16dp is turned into pixels for this screen's density. At a density of 2 that is 32 px on
        // the left, top and right, and 16 px at the bottom.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f,
                inflater.getContext().getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding / 2);
        // The size is in sp, so it follows the user's font scale.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        view.setText(title);
        return view;
    }

    @Override
    public void onDataChanged(BaseDataModel data) {
    }
}
