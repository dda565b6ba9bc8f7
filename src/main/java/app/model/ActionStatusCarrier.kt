package app.model

import com.alsabex.api.model.common.ActionStatusHolder
import com.google.gson.annotations.SerializedName

/**
 * ActionStatusCarrier is the base for response models that carry an [ActionStatusHolder].
 */
abstract class ActionStatusCarrier {

    /**
     * actionStatus is read from the "action_status" field of the response.
     */
    @SerializedName("action_status")
    var actionStatus: ActionStatusHolder? = null
        /**
         * Only this class, or Gson writing the field by reflection, can set this; other code only
         * reads it.
         */
        private set
}
