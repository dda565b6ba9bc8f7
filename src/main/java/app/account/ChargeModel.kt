package app.account

import com.alsabex.api.model.account.PriceModel
import java.util.Date

/** One instant or one-time charge of a bill: its id, label, amount and date. */
data class ChargeModel(val id: String?, val label: String?, val price: PriceModel?, val date: Date?)
