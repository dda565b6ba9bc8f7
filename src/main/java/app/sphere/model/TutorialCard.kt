/*
 * Parcelable tutorial page parsed by Gson, holding a page number, images, a title, an optional
 * message and up to two buttons. The primaryButton and secondaryButton accessors reach through the
 * nested TutorialButtons, so callers need not null-check the wrapper themselves.
 */
package app.sphere.model

import android.os.Parcelable
import app.model.ImageRef
import com.alsabex.selfcare.v2.sphere.service.model.TutorialButton
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TutorialCard(
    @SerializedName("page_no") val page: Int,
    @SerializedName("back_img_uris") val backgroundImage: ImageRef?,
    @SerializedName("main_img_uris") val mainImage: ImageRef,
    @SerializedName("title") val title: String,
    @SerializedName("message") val message: String?,
    @SerializedName("buttons") val buttons: TutorialButtons?
) : Parcelable {

    val primaryButton: TutorialButton?
        get() = buttons?.primary

    /**
     * Null either when the buttons block is absent or when it has no secondary button.
     */
    val secondaryButton: TutorialButton?
        get() = buttons?.secondary

    override fun toString(): String =
        "TutorialCard(page=$page, background=$backgroundImage, image=$mainImage, title=$title, message=$message, buttons=$buttons)"

    /**
     * Nested pair in which only the secondary button is optional.
     */
    @Parcelize
    data class TutorialButtons(
        @SerializedName("primary") val primary: TutorialButton,
        @SerializedName("secondary") val secondary: TutorialButton?
    ) : Parcelable {
        override fun toString(): String = "Buttons(primary=$primary, secondary=$secondary)"
    }
}
