/*
 * Holds the billing address fields. Gson maps each one from the snake_case key in its
 * SerializedName, so a field's Java name can differ from its key.
 */
package com.alsabex.api.model.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's billing address, as the profile sends it; canEdit and visible say whether the
 * profile screen may change and show it.
 */
public class AddressModel implements Serializable {

    @SerializedName("street_building_name")
    public String streetBuildingName;

    @SerializedName("unit_no")
    public String unitNumber;

    @SerializedName("floor_no")
    public String floorNumber;

    /**
     * Read from the "hse_blk_tower" key.
     */
    @SerializedName("hse_blk_tower")
    public String blockTowerNumber;

    @SerializedName("city")
    public String cityName;

    @SerializedName("district")
    public String districtName;

    /**
     * Read from "zip_code".
     */
    @SerializedName("zip_code")
    public String postalCode;

    @SerializedName("suburb")
    public String suburb;

    @SerializedName("state")
    public String state;

    /**
     * The number, from "street_building_number", apart from the name kept in streetBuildingName.
     */
    @SerializedName("street_building_number")
    public String streetNumber;

    /**
     * When the key is missing, Gson leaves this false, as it leaves visible; missing string fields
     * stay null.
     */
    @SerializedName("can_edit")
    public boolean canEdit;

    @SerializedName("visible")
    public boolean visible;

    /**
     * Takes its arguments in the order the fields are declared.
     */
    public AddressModel(String streetBuildingName, String unitNumber, String floorNumber, String blockTowerNumber,
                        String cityName, String districtName, String postalCode, String suburb, String state,
                        String streetNumber, boolean canEdit, boolean visible) {
        this.streetBuildingName = streetBuildingName;
        this.unitNumber = unitNumber;
        this.floorNumber = floorNumber;
        this.blockTowerNumber = blockTowerNumber;
        this.cityName = cityName;
        this.districtName = districtName;
        this.postalCode = postalCode;
        this.suburb = suburb;
        this.state = state;
        this.streetNumber = streetNumber;
        this.canEdit = canEdit;
        this.visible = visible;
    }
}
