/*
 * Common type for bonus list entries, each reporting an integer id.
 */
package bonus

interface BonusItem {
    fun getId(): Int
}
