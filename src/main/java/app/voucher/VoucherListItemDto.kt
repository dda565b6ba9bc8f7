/*
 * One voucher list entry: display fields, id and creation timestamp.
 */
package app.voucher

data class VoucherListItemDto(
    val title: String,
    val description: String,
    val status: String,
    val id: String,
    val imageUrl: String,
    val validity: String,
    val createdTimeStamp: Long
)
