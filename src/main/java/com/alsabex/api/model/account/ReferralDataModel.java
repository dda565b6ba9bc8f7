package com.alsabex.api.model.account;

/**
 * The user's referral data: the text shared along with the referral code, if sharing is offered.
 */
public class ReferralDataModel {

    public final String shareDetails;

    public ReferralDataModel(String shareDetails) {
        this.shareDetails = shareDetails;
    }
}
