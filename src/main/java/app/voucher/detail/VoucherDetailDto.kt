/*
 * Turns a voucher detail response into a display model whose text fields are never null, because
 * missing strings become empty. Each optional button exists only when its part of the response is
 * present. The toolbar title gains the voucher value as a prefix, and all three button types give
 * their title through ButtonDto's getTitle.
 */
package app.voucher.detail

import app.voucher.remote.VoucherDetailResponseDto
import com.alsabex.api.model.common.Action

data class VoucherDetailDto(
    val id: String, val webLinkButton: WebLinkButtonDto?, val copyButton: CopyButtonDto?,
    val voucherButton: VoucherButtonDto?, val imageUrl: String, val title: String,
    val description: String, val createTs: String, val toolbarTitle: String
) {

    companion object {
        @JvmStatic
        fun fromResponse(response: VoucherDetailResponseDto): VoucherDetailDto {
            val id = response.id.orEmpty()
            val action = response.webLink?.action
            val linkAction = action?.data
            // The web link button needs action data, an action type and a non-blank title, or it
            // is dropped; copy and voucher buttons instead keep an empty title when theirs is
            // missing.
            val webLinkButton = if (linkAction != null && action?.type != null) {
                val title = response.webLink?.title
                if (title != null && !title.isBlank()) WebLinkButtonDto(action, title) else null
            } else {
                null
            }

            val copyButton = response.copyButton?.let { CopyButtonDto(it.title ?: "") }
            val voucherButton = response.voucherButton?.let { VoucherButtonDto(it.title ?: "") }

            val imageUrl = response.imageUrl.orEmpty()
            val title = response.title.orEmpty()
            val createdTs = response.createTs.orEmpty()
            val description = response.description.orEmpty()
            // With value "10" and title "Gift", the toolbar title reads "(10) - Gift"; a blank or
            // missing value leaves just "Gift".
            val valuePrefix = response.value.orEmpty()
            val toolbarTitle = response.title ?: ""
            // Toolbar reads "(value) - title" when a value is present
            return VoucherDetailDto(
                id,
                webLinkButton,
                copyButton,
                voucherButton,
                imageUrl,
                title,
                description,
                createdTs,
                if (!valuePrefix.isBlank()) "($valuePrefix) - $toolbarTitle" else toolbarTitle
            )
        }
    }

    /**
     * getTitle is declared nullable here, but each implementation below narrows it to a non-null
     * String.
     */
    interface ButtonDto {
        fun getTitle(): String?
    }

    data class WebLinkButtonDto(val action: Action, private val title: String) : ButtonDto {
        override fun getTitle(): String {
            return title
        }
    }

    data class CopyButtonDto(private val title: String) : ButtonDto {
        override fun getTitle(): String {
            return title
        }
    }

    data class VoucherButtonDto(private val title: String) : ButtonDto {
        override fun getTitle(): String {
            return title
        }
    }
}
