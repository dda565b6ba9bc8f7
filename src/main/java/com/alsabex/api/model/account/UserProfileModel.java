package com.alsabex.api.model.account;

import android.text.TextUtils;

import com.alsabex.api.model.circlesswitch.CirclesSwitchModel;
import com.alsabex.api.model.circleszero.CirclesZeroModel;
import com.alsabex.api.model.circleszero.RoamingIDDModel;

import java.io.Serializable;
import java.util.Date;

/**
 * A model that contains information about the user
 *
 */
public class UserProfileModel implements Serializable {

    /**
     * Fixed version id for Java serialization. Keep it unchanged so profiles serialized earlier
     * still read back. Every non-transient field's type must stay Serializable, or writing a
     * profile fails with NotSerializableException.
     */
    private static final long serialVersionUID = 1536813242;

    /**
     * The constructor does not set this, so it stays null until setNickName is called.
     */
    private String mNickName;

    private final String mAccountStatus;

    private final String customerIdentification;

    private final AddressModel mAddress;

    private final EmailModel mEmail;

    private final AccountAccessibilityModel mAccountAccessibilityModel;

    /**
     * Avatar id of the user
     */
    private String mAvatarId;

    /**
     * contains credit card info
     */
    private final CreditCardInfo mCreditCardInfo;

    /**
     * First name from the user
     */
    private final String mFirstName;

    /**
     * Middle name from the user
     */
    private final String mMiddleName;

    /**
     * Last name from the user
     */
    private final String mLastName;

    /**
     * Contains lockdown info
     */
    public LockdownModel lockdownModel;

    /**
     * Contains name of user's plan
     */
    private final String mPlanName;

    /**
     * Contains user's termination date
     */
    private final Date mTerminationDate;

    /**
     * Contains boost rewards object
     */
    private final BoostRewards mBoostRewards;

    /**
     * Contains suspensionEndDate object
     */
    private final Date suspensionEndDate;

    /**
     * Contains circles switch model object
     */
    private final CirclesSwitchModel mCirclesSwitchModel;

    /**
     * Contains golden circle model object
     */
    private final GoldenCircleModel mGoldenCircleModel;

    private final GameBannerModel mGameBannerModel;

    /**
     * Contains DOB of the user
     */
    private final String dob;

    /**
     * Contains circles zero model object
     */
    private final CirclesZeroModel mCirclesZeroModel;

    /**
     * Contains the roaming idd model object
     */
    private final RoamingIDDModel mRoamingIDDModel;

    /**
     * Whether port-in is to be shown
     */
    private boolean showPortIn;

    private String serviceInstanceNumber;

    private PriceModel roamingCapAmount;


    /**
     * Creates the user profile
     *
     * @param firstName     first name
     * @param middleName    middle name
     * @param lastName      last name
     * @param email         email
     * @param address       address
     * @param creditCard    credit card info
     * @param lockdownModel lockdown info
     */
    public UserProfileModel(String firstName, String middleName, String lastName,
                            EmailModel email, AddressModel address, CreditCardInfo creditCard,
                            LockdownModel lockdownModel, boolean showPortIn, PriceModel roamingCapAmount, String serviceInstanceNumber,
                            String planName, Date terminationDate, CirclesSwitchModel mCirclesSwitchModel,
                            BoostRewards mBoostRewards, Date suspensionEndDate,
                            CirclesZeroModel circlesZeroModel, AccountAccessibilityModel accountAccessibilityModel,
                            RoamingIDDModel idcModel, String accountStatus, GameBannerModel gameBannerModel,
                            GoldenCircleModel goldenkCIrcleModel, String customerIdentification, String dob, String avatarName) {
        // Arguments are positional and nine of them are Strings, so swapping two of them still
        // compiles. Each value is stored as passed, with no null checks or copies.
        mFirstName = firstName;
        mMiddleName = middleName;
        mLastName = lastName;
        mAddress = address;
        mEmail = email;
        // Public field, so callers can read or replace the lockdown info directly.
        this.lockdownModel = lockdownModel;
        mCreditCardInfo = creditCard;
        this.showPortIn = showPortIn;
        this.roamingCapAmount = roamingCapAmount;
        this.serviceInstanceNumber = serviceInstanceNumber;
        mPlanName = planName;
        // The Date is kept by reference, so changing the one returned by getTerminationDate also
        // changes this profile.
        mTerminationDate = terminationDate;
        this.mCirclesSwitchModel = mCirclesSwitchModel;
        this.mBoostRewards = mBoostRewards;
        this.suspensionEndDate = suspensionEndDate;
        mCirclesZeroModel = circlesZeroModel;
        mAccountAccessibilityModel = accountAccessibilityModel;
        mRoamingIDDModel = idcModel;
        mAccountStatus = accountStatus;
        mGameBannerModel = gameBannerModel;
        mGoldenCircleModel = goldenkCIrcleModel;
        this.customerIdentification = customerIdentification;
        this.dob = dob;
        // The avatarName argument becomes the id returned by getAvatarId.
        mAvatarId = avatarName;
    }

    /**
     * Returns address object contained in UserProfileModel
     *
     * @return Returns {@link AddressModel} address of the user
     */
    public AddressModel getAddress() {
        return mAddress;
    }

    /**
     * Returns avatar id, can be null
     *
     * @return Returns avatar id
     */
    public String getAvatarId() {
        // Null when the profile was built with a null avatarName.
        return mAvatarId;
    }

    public BoostRewards getBoostRewards() {
        return mBoostRewards;
    }

    public CirclesSwitchModel getCirclesSwitchModel() {
        return mCirclesSwitchModel;
    }

    /**
     * Get the credit card object contained in UserProfileModel
     *
     * @return Returns {@link CreditCardInfo} credit card info for the user
     */
    public CreditCardInfo getCreditCardInfo() {
        return mCreditCardInfo;
    }

    /**
     * Get the customer identification field
     *
     * @return {@link String}
     */
    public String getCustomerIdentification() {
        return customerIdentification;
    }

    /**
     * Returns first name and last name (if available) as String
     *
     * @return Returns {@link String} fullname
     */
    public String getFullName() {
        // Starts empty, so the method never returns null, even when both names are missing.
        String fullName = "";
        // The middle name is never included. TextUtils.isEmpty treats null and "" as missing, but
        // a blank " " counts as present. For example, "Ann" and "Lee" give "Ann Lee", "Ann" and
        // null give "Ann", and null and "Lee" give "Lee".
        if (!TextUtils.isEmpty(mFirstName)) {
            fullName = mFirstName;
            if (!TextUtils.isEmpty(mLastName)) {
                fullName = fullName + ' ' + mLastName;
            }
        } else if (!TextUtils.isEmpty(mLastName)) {
            fullName = mLastName;
        }
        return fullName;
    }

    public String getDob() {
        return dob;
    }

    /**
     * Returns email object
     *
     * @return Returns {@link EmailModel}
     */
    public EmailModel getEmail() {
        return mEmail;
    }

    /**
     * Returns first name
     *
     * @return Returns {@link String} first name of user
     */
    public String getFirstName() {
        return mFirstName;
    }

    public GoldenCircleModel getGoldenCircleModel() {
        return mGoldenCircleModel;
    }

    /**
     * Returns last name
     *
     * @return Returns {@link String} last name of user
     */
    public String getLastName() {
        return mLastName;
    }

    /**
     * Returns nick name
     *
     * @return Returns {@link String} nick name of user
     */
    public String getNickName() {
        return mNickName;
    }

    /**
     * Returns plan name of the user
     *
     * @return Returns {@link String} plan name of the user
     */
    public String getPlanName() {
        return mPlanName;
    }

    public PriceModel getRoamingCapAmount() {
        return roamingCapAmount;
    }

    /**
     * Returns service instance number of the user
     *
     * @return Returns {@link String} service instance number of the user
     */
    public String getServiceInstanceNumber() {
        return serviceInstanceNumber;
    }

    /**
     * Returns termination date of the user
     *
     * @return Returns {@link Date} termination date of the user
     */
    public Date getTerminationDate() {
        return mTerminationDate;
    }


    /**
     * Get the value telling if port-in is to be shown
     *
     * @return {@link boolean}
     */
    public boolean isShowPortIn() {
        return showPortIn;
    }

    /**
     * Sets nick name of the user
     *
     * @param nickName nick name param
     */
    public void setNickName(String nickName) {
        // This is the class's only setter. The private fields keep their constructor values; only
        // the public lockdownModel can change otherwise.
        mNickName = nickName;
    }
}
