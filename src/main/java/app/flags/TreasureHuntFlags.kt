/*
 * Declares the treasure_hunt remote flag, with checkUser set, whose value is read into a
 * TreasureHunt.
 */
package app.flags

import app.flags2.FeatureFlag
import com.google.gson.annotations.SerializedName

interface TreasureHuntFlags {
  @FeatureFlag(checkUser = true, key = "treasure_hunt")
  fun treasureHunt(): TreasureHunt

  /** The treasure-hunt campaign's remote switch. */
  class TreasureHunt(@SerializedName("enabled") private val enabled: Boolean = false) {
    /**
     * Exposes the private switch, which is false unless set.
     */
    fun isEnabled(): Boolean = enabled
  }
}
