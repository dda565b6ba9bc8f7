package items

/** The card list's entries, as handed to a card click listener. */
class CardItems {
    /** One card of the list. */
    class Item
}
