package app.dispatch2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.alsabex.selfcare.data.model.notification.NotificationModel2;
import com.alsabex.selfcare.tellelin.TelleLinFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.notification.NotificationFragment;

import java.util.List;

import tellelin.TelleLinResponse;

/** Shared LiveData observer; caseId selects which screen's handler runs on target. */
public final class FragmentObserver implements Observer<Object> {
    public final int caseId;
    public final Object target;

    public FragmentObserver(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        switch (caseId) {
            case 1: {
                // The dream plan's update: a subscriber's buttons read what they do for a subscriber (the not
                // subscribed state is drawn by the plan state's own observer), also right after subscribing.
                TelleLinFragment fragment = (TelleLinFragment) target;
                TelleLinResponse plan = (TelleLinResponse) value;
                if (plan != null && plan.getData() != null && Boolean.TRUE.equals(plan.getData().getEnabled())) {
                    fragment.tvUpgradeBtn.setText(R.string.plus_unsubscribe);
                    fragment.tvShareToIG.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 5: {
                // The notification inbox got a new list from the database: show it, end the
                // pull-to-refresh and show the empty state when there is nothing.
                NotificationFragment fragment = (NotificationFragment) target;
                List<NotificationModel2> list = (List<NotificationModel2>) value;
                fragment.adapter.submitList(list);
                fragment._refreshLayout.setRefreshing(false);
                if (fragment.get_binding() != null) {
                    boolean empty = list == null || list.isEmpty();
                    fragment.get_binding().getEmptyContainer().setVisibility(empty ? View.VISIBLE : View.GONE);
                }
                return;
            }
            default:
                // Other ids belong to screens whose handler is not written yet.
                return;
        }
    }
}
