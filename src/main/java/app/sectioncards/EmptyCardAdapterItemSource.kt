package app.sectioncards

/**
 * What the dashboard's single-pick card falls back on when it has nothing to show; the dashboard
 * builders pass null.
 */
interface EmptyCardAdapterItemSource
