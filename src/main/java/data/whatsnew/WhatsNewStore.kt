/*
 * Declares a seen flag per integer id: setSeen records one, and isSeen queries it.
 */
package data.whatsnew

interface WhatsNewStore {
    fun isSeen(id: Int): Boolean

    fun setSeen(id: Int)
}
