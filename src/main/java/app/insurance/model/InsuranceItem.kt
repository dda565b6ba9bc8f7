/*
 * Sealed base for insurance list entries, each exposing a view-type code and a string id.
 */
package app.insurance.model

sealed class InsuranceItem {
    abstract val type: Int
    abstract val id: String
}
