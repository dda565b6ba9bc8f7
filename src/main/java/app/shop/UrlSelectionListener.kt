/*
 * Receives the image URL of a tapped card. RoamingCardAdapter calls it only with a non-null URL.
 */
package app.shop

interface UrlSelectionListener {
    fun onUrlSelected(url: String?)
}
