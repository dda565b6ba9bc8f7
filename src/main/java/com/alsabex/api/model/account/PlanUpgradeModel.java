package com.alsabex.api.model.account;

/**
 * The plan upgrade offer: its banner and texts, the header and message shown when no card is on
 * file, and the plan it upgrades to.
 */
public class PlanUpgradeModel {

    public final String bannerImageUrl;

    public final String title;

    public final String subTitle;

    public final String noCardErrorHeader;

    public final String noCardErrorMessage;

    public final String buttonTitle;

    public final UpgradePlanDetailsModel planDetails;

    public PlanUpgradeModel(String bannerImageUrl, String title, String subTitle, String noCardErrorHeader,
                            String noCardErrorMessage, String buttonTitle, UpgradePlanDetailsModel planDetails) {
        this.bannerImageUrl = bannerImageUrl;
        this.title = title;
        this.subTitle = subTitle;
        this.noCardErrorHeader = noCardErrorHeader;
        this.noCardErrorMessage = noCardErrorMessage;
        this.buttonTitle = buttonTitle;
        this.planDetails = planDetails;
    }
}
