package app.sphere.model

import app.purchase.PurchaseViewModel
import com.google.gson.annotations.SerializedName

/** A placed Sphere order as its confirmation screen shows it: the summary lines and the tutorial cards that follow. */
data class OrderConfirmation(
    @SerializedName("items") val items: List<PurchaseViewModel.Line>? = null,
    @SerializedName("tutorial_cards") val tutorialCards: List<TutorialCard>? = null
)
