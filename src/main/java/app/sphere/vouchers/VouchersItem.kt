package app.sphere.vouchers

import ew.b_2

/**
 * Every field is nullable with a null default, so any of them may be absent.
 */
data class VouchersItem(
        @b_2("image_url") val imageUrl: String? = null,
        @b_2("create_ts") val createTs: Long? = null,
        @b_2("description") val description: String? = null,
        @b_2("id") val id: String? = null,
        @b_2("validity") val validity: String? = null,
        @b_2("status") val status: String? = null,
        @b_2("title") val title: String? = null)
