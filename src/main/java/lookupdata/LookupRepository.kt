package lookupdata

import lookupmodel.LookupData

/** A lookup's possible outcomes: the value was [Outcome.Found] or [Outcome.NotFound]. */
class LookupRepository {
    sealed class Outcome {
        class Found(@JvmField val value: LookupData) : Outcome()
        object NotFound : Outcome() {
            override fun toString() = "NotFound"
        }
    }
}
