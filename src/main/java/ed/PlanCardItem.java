/*
 * Builds its views in code through Binding, so getLayoutId returns 0 and getView returns the same
 * root on every call, ignoring convertView, inflater and parent. The constructor runs
 * onDataChanged once so the card is filled before it is first shown; later updates go through the
 * same method.
 */
package ed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsabex.api.model.account.UserPlanModel;
import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.data.model.CustomizeDataModel;

import profile.BaseProfileItem;

/**
 * The customize screen's plan card: the plan's name, with the edit icon its screen shows or hides; the icon is
 * shown at first only while the plan may be changed.
 */
public class PlanCardItem extends BaseProfileItem {

    /** The card's views. */
    public static class Binding {
        public final LinearLayout root;
        public final TextView title;
        public final ImageView editIcon;

        /**
         * The title comes first and the edit icon after it, side by side, because LinearLayout is
         * horizontal by default.
         */
        Binding(Context context) {
            root = new LinearLayout(context);
            title = new TextView(context);
            root.addView(title);
            editIcon = new ImageView(context);
            editIcon.setImageResource(android.R.drawable.ic_menu_edit);
            root.addView(editIcon);
        }
    }

    public final Binding binding;

    public PlanCardItem(Context context, CustomizeDataModel model) {
        binding = new Binding(context);
        onDataChanged(model);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getView(View convertView, LayoutInflater inflater, ViewGroup parent) {
        return binding.root;
    }

    @Override
    public void onDataChanged(BaseDataModel model) {
        // Any other model type leaves the card unchanged.
        if (model instanceof CustomizeDataModel) {
            UserPlanModel plan = ((CustomizeDataModel) model).userPlanModel;
            binding.title.setText(plan != null ? plan.getName() : null);
            // A countdown of 3 hides the icon, while 0 or below shows it; a missing plan clears
            // the title and hides the icon.
            boolean editable = plan != null && plan.getUpdateForbiddenCountdown() <= 0;
            binding.editIcon.setVisibility(editable ? View.VISIBLE : View.GONE);
        }
    }
}
