/*
 * Plain immutable holder pairing a numeric id with a title and a subtitle.
 */
package app.insurance.model

data class InsuranceCoverage(
        val id: Long,
        val title: String,
        val subTitle: String
)
