/*
 * Nests a list of entries under a title; since entries are DataScreenModel, a group can hold
 * further groups as well as events.
 */
package com.alsabex.api.model.account;

import java.util.List;

/**
 * A titled group of data screen entries.
 */
public class DataScreenGroupModel extends DataScreenModel {

    public String title;

    public List<DataScreenModel> mDataScreenModelList;

    public DataScreenGroupModel(String title, List<DataScreenModel> dataScreenModelList) {
        this.title = title;
        this.mDataScreenModelList = dataScreenModelList;
    }
}
