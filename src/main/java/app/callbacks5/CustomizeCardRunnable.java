package app.callbacks5;

import android.app.Activity;

import com.alsabex.selfcare.data.model.CustomizeDataModel;
import com.alsabex.selfcare.ui.customization.CustomizeCardContainer;

public class CustomizeCardRunnable implements Runnable {
    public final CustomizePlanFragment fragment;
    public final CustomizeDataModel model;

    public CustomizeCardRunnable(CustomizePlanFragment fragment, CustomizeDataModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void run() {
        CustomizePlanFragment fragment = this.fragment;
        CustomizeDataModel model = this.model;
        Activity activity = fragment.getActivity();
        // Skipped once the activity is gone or finishing. The first run on a list creates the
        // container and attaches it to that list. Later runs only update it, so one container is
        // built per list the fragment's view holds.
        if (activity != null && !activity.isFinishing()) {
            CustomizeCardContainer container = fragment.cardContainer;
            if (container != null && container.listView == fragment.viewHolder.listView) {
                container.update(model);
            } else {
                CustomizeCardContainer container2 = new CustomizeCardContainer(activity, model, fragment, fragment.cardListener, 0);
                fragment.cardContainer = container2;
                container2.attachTo(fragment.viewHolder.listView);
            }
        }
    }
}
