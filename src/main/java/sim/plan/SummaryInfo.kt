/*
 * Gson-mapped summary block: header image, one-versus-multiple suffix texts for existing and new
 * SIMs, bullet texts with their icon, currency, and first-month and later price texts.
 */
package sim.plan

import com.google.gson.annotations.SerializedName

 /**
  * No constructor parameter has a default, so Gson creates this without calling a constructor;
  * missing keys can leave non-null properties null, and the body defaults such as an empty planId
  * may not be applied.
  */
 data class SummaryInfo(
         @SerializedName("headerImage") var headerImage: String,
         @SerializedName("existingSimSuffix") var existingSimSuffix: ExistingSimSuffix,
         @SerializedName("newSimSuffix") var newSimSuffix: NewSimSuffix,
         @SerializedName("texts") var texts: List<String>,
         @SerializedName("textsLeftSideIcon") var textsLeftSideIcon: String,
         @SerializedName("firstMonthText") var firstMonthText: String,
         @SerializedName("currency") var currency: String,
         @SerializedName("afterFirstMonthText") var afterFirstMonthText: String
) {
        /** The plan and add-on ordered, and the price unit labels (long: "for the first month", short: "/mo"). */
        @SerializedName("planId") var planId: String = ""
        @SerializedName("addonId") var addonId: String = ""
        @SerializedName("longUnit") var longUnit: String = ""
        @SerializedName("shortUnit") var shortUnit: String = ""
}
