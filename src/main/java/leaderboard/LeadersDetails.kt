/*
 * Parcelable, Gson-mapped leaderboard section with a title, an empty-state message, a footer and
 * an optional list of Leader entries. The Parcel constructor and writeToParcel use the same field
 * order, and each leader is handed to Leader's own parcel format.
 */
package leaderboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LeadersDetails(

  @SerializedName("title")
  val title: String? = null,

  @SerializedName("no_leaders_message")
  val noLeadersMessage: String? = null,

  @SerializedName("leaders")
  val leaders: List<Leader>? = null,

  @SerializedName("footer")
  val footer: String? = null

) : Parcelable {

  constructor(parcel: Parcel) : this(
     title = parcel.readString(),
     noLeadersMessage = parcel.readString(),
     // Presence flag, then the size and each leader in turn
     leaders = if (parcel.readInt() == 0) null else {
       // An empty list writes flag 1 and size 0, so it reads back as an empty list, not null.
       val size = parcel.readInt()
       val list = ArrayList<Leader>(size)
       for (index in 0 until size) {
         list.add(Leader.CREATOR.createFromParcel(parcel))
       }
       list
     },
     footer = parcel.readString()
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeString(noLeadersMessage)
    if (leaders == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // With two leaders this writes 1, then 2, then each leader's fields in turn.
      parcel.writeInt(leaders.size)
      for (leader in leaders) {
        leader.writeToParcel(parcel, flags)
      }
    }
    parcel.writeString(footer)
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun toString(): String {
    return "LeadersDetails(title=$title, noLeadersMessage=$noLeadersMessage, leaders=$leaders, footer=$footer)"
  }

  /**
   * Naming the companion CREATOR gives the static CREATOR field that Android uses to rebuild
   * instances from a Parcel.
   */
  companion object CREATOR : Parcelable.Creator<LeadersDetails> {
    override fun createFromParcel(parcel: Parcel): LeadersDetails {
      return LeadersDetails(parcel)
    }

    override fun newArray(size: Int): Array<LeadersDetails?> {
      return arrayOfNulls(size)
    }
  }

}
