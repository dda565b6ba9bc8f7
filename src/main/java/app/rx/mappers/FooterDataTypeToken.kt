/*
 * Captures the FooterModel.FooterIcon type so Gson can deserialize into it.
 */
package app.rx.mappers

import event.FooterModel
import com.google.gson.reflect.TypeToken

class FooterDataTypeToken : TypeToken<FooterModel.FooterIcon>()
