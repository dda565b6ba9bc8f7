package account

import com.alsabex.api.model.account.PriceModel
import java.util.Date

/** One charge of a bill: its id, label, amount and day. */
data class ChargeItem(val id: String, val label: String, val price: PriceModel?, val date: Date?)

/** A group of charges (instant or one-time) with its paid total and label. */
data class ChargeGroup(val paid: PriceModel?, val label: String, val items: List<ChargeItem>)

/** The refunds of a bill: what was paid back and its label. */
data class Refunds(val paid: PriceModel?, val label: String)
