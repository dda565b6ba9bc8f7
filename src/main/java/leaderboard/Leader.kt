/*
 * Parcelable, Gson-mapped leaderboard entry. writeToParcel and LeaderCreator must write and read
 * the same fields in the same order. Each nullable Int is written as a presence flag, followed by
 * the value when one is present. LeadersDetails relies on this format when it parcels its leaders
 * list.
 */
package leaderboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Leader(
  @SerializedName("avatar_url")
  val avatarUrl: String?,
  @SerializedName("name")
  val name: String?,
  @SerializedName("description")
  val description: String?,
  @SerializedName("referral_count")
  val referralCount: Int?,
  @SerializedName("rank")
  val rank: Int?
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Leader> = LeaderCreator()
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(avatarUrl)
    out.writeString(name)
    out.writeString(description)
    // A flag of 0 alone means null, and a flag of 1 is followed by the value. For example, rank 3
    // writes 1 then 3, while a null rank writes just 0.
    if (referralCount == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(referralCount)
    }
    if (rank == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(rank)
    }
  }

  override fun describeContents(): Int = 0

  override fun toString(): String = StringBuilder()
    .append("Leader(")
    .append("avatarUrl=").append(avatarUrl).append(", ")
    .append("name=").append(name).append(", ")
    .append("description=").append(description).append(", ")
      .append("referralCount=").append(referralCount).append(", ")
      .append("rank=").append(rank)
    .append(')')
    .toString()

  class LeaderCreator : Parcelable.Creator<Leader> {
    override fun createFromParcel(parcel: Parcel): Leader {
      return Leader(
        avatarUrl = parcel.readString(),
        name = parcel.readString(),
        description = parcel.readString(),
          referralCount = if (parcel.readInt() == 0) null else parcel.readInt(),
          rank = if (parcel.readInt() == 0) null else parcel.readInt(),
      )
    }

    override fun newArray(sz: Int): Array<Leader?> = arrayOfNulls(sz)
  }
}
