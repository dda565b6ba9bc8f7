/*
 * Carries an onboarding slide through a Parcel. writeToParcel writes in a fixed order: the colour,
 * three nullable strings, the action count, then for each action its key, a tag from 0 to 5 and,
 * for Skip, Next and Back, its label, and finally the secondary flag as 0 or 1. CREATOR reads in
 * that same order, so both sides must change together.
 */
package slidemodels

import android.os.Parcel
import android.os.Parcelable

/**
 * One page of the onboarding dialog: its colours and texts, and the buttons it shows keyed by
 * position with the [Action] each runs. Secondary slides are the ones shown after a skip.
 */
class OnboardingSlide(
    val backgroundColor: Int,
    val title: String?,
    val message: String?,
    val imageUrl: String?,
    val actions: Map<String, Action>,
    @JvmField var secondary: Boolean
) : Parcelable {

    /** What a slide button does; the texts are the button labels. */
    sealed class Action {
        class Skip(val text: String?) : Action()
        class Next(val text: String?) : Action()
        class Back(val text: String?) : Action()
        object None : Action()
        object Restore : Action()
        object Finish : Action()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(backgroundColor)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(imageUrl)
        dest.writeInt(actions.size)
        for ((key, action) in actions) {
            dest.writeString(key)
            when (action) {
                is Action.Skip -> { dest.writeInt(0); dest.writeString(action.text) }
                is Action.Next -> { dest.writeInt(1); dest.writeString(action.text) }
                is Action.Back -> { dest.writeInt(2); dest.writeString(action.text) }
                // These objects have no label, so only the tag is written and the reader reads no
                // string for them.
                Action.None -> dest.writeInt(3)
                Action.Restore -> dest.writeInt(4)
                Action.Finish -> dest.writeInt(5)
            }
        }
        dest.writeInt(if (secondary) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OnboardingSlide> {
        override fun createFromParcel(source: Parcel): OnboardingSlide {
            val color = source.readInt()
            val title = source.readString()
            val message = source.readString()
            val imageUrl = source.readString()
            val actions = LinkedHashMap<String, Action>()
            // A LinkedHashMap keeps the written key order, and SlideAdapter orders its buttons by
            // iterating these values.
            repeat(source.readInt()) {
                // writeToParcel always writes a key from a non-null map entry, so the assertion
                // holds for parcels it produced.
                val key = source.readString()!!
                // Tag 3 and any unknown tag both decode to None; tag 2, for example, reads one
                // more string as the Back label.
                actions[key] = when (source.readInt()) {
                    0 -> Action.Skip(source.readString())
                    1 -> Action.Next(source.readString())
                    2 -> Action.Back(source.readString())
                    4 -> Action.Restore
                    5 -> Action.Finish
                    else -> Action.None
                }
            }
            // secondary is read last, matching its write after all the actions.
            return OnboardingSlide(color, title, message, imageUrl, actions, source.readInt() == 1)
        }

        override fun newArray(size: Int): Array<OnboardingSlide?> = arrayOfNulls(size)
    }
}
