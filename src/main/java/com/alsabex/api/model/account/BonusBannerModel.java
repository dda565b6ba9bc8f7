package com.alsabex.api.model.account;

import java.util.Date;

/**
 * The bonus banner of the dashboard: when the user joined and the bonus data earned since.
 */
public class BonusBannerModel {

    public final Date joinedDate;

    public final BasicDataModel earnedData;

    public BonusBannerModel(Date joinedDate, BasicDataModel earnedData) {
        this.joinedDate = joinedDate;
        this.earnedData = earnedData;
    }
}
