package models

/**
 * An add-on as its plan sheet shows it: texts, price and whether the user is subscribed; [id] is
 * the add-on the sheet subscribes or unsubscribes.
 */
data class AddonUiModel(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val subtitle: String = "",
    val disclaimer: String = "",
    val isSubscribed: Boolean = false,
    val price: String = ""
)
