package dashboardcards;

import android.content.Context;
import android.view.View;

import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.ui.dashboard.BaseDashboardCard;

import app.observer.FlowClickListener;

/**
 * The dashboard card for unpaid bills. Its action opens the outstanding-bills payment screen
 * (FlowClickListener kind 5), whose result comes back under request code 7717.
 */
public class OutstandingBillsCard extends BaseDashboardCard {

    public OutstandingBillsCard(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void bindView(View view) {
        header.iconView.setOnClickListener(new FlowClickListener(this, 5));
    }

    @Override
    public void onDataChanged(BaseDataModel model) {
        invalidateCard();
    }
}
