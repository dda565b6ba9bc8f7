/*
 * Immutable record of a device product, linked to its policy through policyId.
 */
package app.insurance.model

data class InsuranceProduct(
        val id: Int,
        val policyId: Int,
        val name: String,
        val model: String,
        val brand: String,
        val code: String
)
