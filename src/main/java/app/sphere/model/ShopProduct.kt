/*
 * Shop product with an identifier and a price, mapped from JSON by Gson and parcelable for passing
 * between Android components.
 */
package app.sphere.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShopProduct(@SerializedName("id") var productId: String?, @SerializedName("price") val price: MoneyAmount?) :
    Parcelable {
    override fun toString() = "ShopProduct(id=$productId, price=$price)"
}
