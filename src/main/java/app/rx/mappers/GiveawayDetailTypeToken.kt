/*
 * Captures the GiveawayModel type so Gson can deserialize into it.
 */
package app.rx.mappers

import event.GiveawayModel
import com.google.gson.reflect.TypeToken

class GiveawayDetailTypeToken : TypeToken<GiveawayModel>()
