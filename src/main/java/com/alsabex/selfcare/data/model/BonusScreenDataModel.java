package com.alsabex.selfcare.data.model;

import com.alsabex.api.model.account.BonusHistoryModel;
import com.alsabex.api.model.account.DataUsageModel;

import java.io.Serializable;
import java.util.List;

/**
 * What the bonus screen shows: the data usage and the bonus history. Serializable, as it is
 * passed to the active-bonuses screen in its arguments.
 */
public class BonusScreenDataModel extends BaseDataModel implements Serializable {
    public DataUsageModel dataUsageModel;
    public List<BonusHistoryModel> bonusHistoryList;
}
