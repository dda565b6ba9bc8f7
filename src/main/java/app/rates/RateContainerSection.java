package app.rates;

import android.content.Context;

import com.alsabex.api.model.account.RateContainerModel;
import com.alsabex.api.model.account.RateItemModel;
import com.alsabex.selfcare.data.model.BaseDataModel;

import app.base.BaseSection;
import app.dashboard5.FileShareUtils;

public class RateContainerSection extends BaseSection {
    /**
     * index is static, so all instances share it and it keeps growing. For example, three items
     * added from 1 fill slots 1 to 3 and leave index at 4.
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

        if (dataAvailable) {
            // Items are added only when the slot at the current index is empty.
            if (!hasItem(index)) {
                for (RateItemModel rateItemModel : rateContainer.rateItemModelList) {
                    RateCardItem item = new RateCardItem(
                            context, rateItemModel,true
                    );
                    addItem(index, item, false);
                    index++;
                }
            }
        } else {
            // With no data, only the slot at the current index is removed.
            removeItem(index);
        }
    }

    @Override
    public void updateWith(BaseDataModel baseDataModel) {
        // Items are added before the base update runs.
        addRateItems();

        super.updateWith(baseDataModel);
    }
}
