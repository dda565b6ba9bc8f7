/*
 * Callback for a picked entertainer variant; the variant may be null.
 */
package app.shop

import app.shop.models.EntertainerResponse

interface VariantSelectionListener {
    fun onVariantSelected(variant: EntertainerResponse.VariantsItem?)
}
