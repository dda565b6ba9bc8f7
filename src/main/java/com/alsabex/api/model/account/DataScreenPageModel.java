package com.alsabex.api.model.account;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a data screen (e.g. the discover or liked events page): its entries in order.
 */
public class DataScreenPageModel implements Serializable {

    public List<DataScreenModel> mDataScreenModelList;

    public DataScreenPageModel(List<DataScreenModel> dataScreenModelList) {
        this.mDataScreenModelList = dataScreenModelList;
    }
}
