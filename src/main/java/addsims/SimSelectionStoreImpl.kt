package addsims

/**
 * The one in-memory [SimSelectionStore] of the app.
 */
class SimSelectionStoreImpl : SimSelectionStore
