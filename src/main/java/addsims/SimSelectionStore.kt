package addsims

/**
 * The SIMs chosen in the family plan add-SIMs flow, shared by its screens.
 */
interface SimSelectionStore
