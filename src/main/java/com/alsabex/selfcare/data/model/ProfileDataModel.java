package com.alsabex.selfcare.data.model;

import com.alsabex.api.model.account.UserProfileModel;

/**
 * The user's profile as loaded for the profile screens and cards.
 */
public class ProfileDataModel extends BaseDataModel {
    public UserProfileModel userProfileModel;

    public ProfileDataModel(UserProfileModel userProfileModel) {
        this.userProfileModel = userProfileModel;
    }
}
