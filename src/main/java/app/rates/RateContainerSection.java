package app.rates;

import android.content.Context;

import com.alsabex.api.model.account.RateContainerModel;
import com.alsabex.api.model.account.RateItemModel;
import com.alsabex.selfcare.data.model.BaseDataModel;

import app.base.BaseSection;
import app.dashboard5.FileShareUtils;

public class RateContainerSection extends BaseSection {
    /**
     * index is static, so all instances share it. Rate items are placed from a local position
     * that starts at 1 on every call instead.
     */
    public static int index = 1;
    public RateContainerModel rateContainer;

    public RateContainerSection(Context context, RateContainerModel rateContainerModel) {
        super(context);

        this.rateContainer = rateContainerModel;
    }

    @Override
    public void addRateItems() {
        boolean dataAvailable =
                (rateContainer != null && !FileShareUtils.isEmpty(rateContainer.rateItemModelList));

        int position = 1;
        if (dataAvailable) {
            // Items are added only when the slot at position 1 is empty.
            if (!hasItem(position)) {
                for (RateItemModel rateItemModel : rateContainer.rateItemModelList) {
                    RateCardItem item = new RateCardItem(
                            context, rateItemModel,true
                    );
                    addItem(position, item, false);
                    position++;
                }
            }
        } else {
            // With no data, only the slot at position 1 is removed.
            removeItem(position);
        }
    }

    @Override
    public void updateWith(BaseDataModel baseDataModel) {
        // Items are added before the base update runs.
        addRateItems();

        super.updateWith(baseDataModel);
    }
}
