package contactus

import app.helpcenter.ContactUsItem
import com.google.gson.annotations.SerializedName

/** The contact-us page's group of other ways to reach support: its heading and rows. */
data class OtherItems(
    @SerializedName("title") val title: String? = null,
    @SerializedName("items") val items: List<ContactUsItem>? = null
)
