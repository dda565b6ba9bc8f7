/*
 * Partner entry in the insurance list, holding display texts and an image URL, with view type 0.
 */
package app.insurance.model

data class InsurancePartner(
        override val id: String,
        val title: String,
        val subtitle: String,
        val description: String,
        val imageUrl: String
) : InsuranceItem() {

    override val type: Int
        get() = 0
}
