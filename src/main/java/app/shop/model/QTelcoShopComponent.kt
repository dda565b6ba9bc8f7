/*
 * Immutable shop component: its ShopComponentType, optional title and subtitle, a styled Spannable
 * link, images, an Action and a string id.
 */
package app.shop.model

import android.text.Spannable
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.v2.shop.quiltshop.repo.model.ShopComponentType

data class QTelcoShopComponent(
    val type: ShopComponentType,
    val title: String?,
    val subtitle: String?,
    val link: Spannable,
    val images: ImageDataHolder,
    val action: Action,
    val id: String,
)
