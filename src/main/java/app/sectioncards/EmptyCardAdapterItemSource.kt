package app.sectioncards

/**
 * What a dashboard card list hands its hero section: the expandable grid the section opens and
 * closes ([expandable.ToggleListener]); the dashboard builders pass null.
 */
typealias EmptyCardAdapterItemSource = expandable.ToggleListener
