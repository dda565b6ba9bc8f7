/*
 * A settings-list row that shows a category heading over a nested ListView of menu entries,
 * recycling views through a ViewHolder kept in the view tag. Each getView call rebinds the title
 * and adapter and resizes the inner list. For the roaming category it may also schedule the
 * roaming tooltip.
 */
package app.settings3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.tw.R;

import app.dashboard5.ViewUtils;
import app.payment.prefs.PreferenceStore;
import app.tooltip2.MenuAdapter;

import profile.BaseProfileItem;

public class SettingCategoryItem extends BaseProfileItem {
    public Context context;
    /**
     * String resource id of the heading; zero or a negative value shows an empty title.
     */
    public final int categoryTitleRes;
    public ViewHolder holder;
    public MenuAdapter adapter;

    public SettingCategoryItem(Context context, int categoryTitleRes, MenuAdapter adapter) {
        this.context = context;
        this.categoryTitleRes = categoryTitleRes;
        this.adapter = adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_category_layout;
    }

    @Override
    public View getView(View convertView, LayoutInflater layoutInflater, ViewGroup parent) {
        // A reused convertView must carry a ViewHolder tag set by an earlier inflate here, or the
        // cast fails.
        View view = convertView;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.setting_category_layout, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        adapter = adapter;
        if (holder != null) {
            if (categoryTitleRes > 0) {
                holder.title.setText(categoryTitleRes);
            } else {
                holder.title.setText("");
            }
            this.adapter.notifyDataSetChanged();
            this.holder.listView.setAdapter(this.adapter);
            ViewUtils.fixListViewHeight(this.holder.listView);
        }

        if (categoryTitleRes == R.string.settings_category_roaming_idd) {
            final View anchorView = holder.title;
            PreferenceStore settings = new PreferenceStore(AmApplication.getInstance());
            // The tooltip is scheduled only when the stored launch count is exactly 10 and the
            // dismissal flag is unset; at count 9 or 11 nothing happens. Because getView can run
            // many times during that launch, the runnable may be posted more than once until the
            // flag is saved.
            int launchCount = settings.getSharedPreferences().getInt("launch_count", 0);
            boolean tooltipComplete = settings.getSharedPreferences().getBoolean("tooltip_roaming_settings", false);
            if (launchCount == 10 && !tooltipComplete) {
                anchorView.postDelayed(new RoamingTooltipRunnable(this, settings, anchorView), 500L);
            }
        }
        return view;
    }

    @Override
    public void onDataChanged(BaseDataModel model) {
    }


    public class ViewHolder {

        public final TextView title;
        public final ListView listView;

        public ViewHolder(View itemView) {
            listView = (ListView) itemView.findViewById(R.id.home_container);
            // The title id comes from the zendesk chat R class, so the inflated layout must
            // contain a view with that id.
            title = (TextView) itemView.findViewById(zendesk.chat.R.id.title);
        }

    }
}
