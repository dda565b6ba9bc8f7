/*
 * Holds the total and remaining amounts for bonus and data, each defaulting to zero.
 */
package app.dashboard.card2

data class BaseCardMeta(
    val bonusValue: Value,
    val dataValue: Value,
) {
    data class Value(
        val total: Double = 0.0,
        val left: Double = 0.0
    )
}
