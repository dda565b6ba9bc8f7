/*
 * Contract for bill rows: an item exposes an integer id.
 */
package app.article.ui

interface BillItem {
    val id: Int
}
