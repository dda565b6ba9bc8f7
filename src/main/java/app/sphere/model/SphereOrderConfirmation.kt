/*
 * Gson-mapped order confirmation carrying order identifiers, a numeric code, an optional message,
 * a time and an error list.
 */
package app.sphere.model

import com.google.gson.annotations.SerializedName

data class SphereOrderConfirmation(
    @SerializedName("order_id")
    val orderId: String? = null,
    @SerializedName("order_ref")
    val orderReference: String?,
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val errorMsg: String? = null,
    @SerializedName("time")
    val time: String? = null,
    @SerializedName("err")
    val errors:List<String>?=null
) {
    /**
     * Lists constructor fields only, because accountNumber is declared in the class body, which
     * also leaves it out of equals, hashCode and copy.
     */
    override fun toString(): String {
        return "SphereOrderConfirmation(cardId=$orderId, orderReference=$orderReference, code=$code, errorMsg=$errorMsg, time=$time, err=$errors)"
    }

    /** The Sphere account number the confirmed order belongs to. */
    @SerializedName("account_number")
    val accountNumber: String? = null
}
