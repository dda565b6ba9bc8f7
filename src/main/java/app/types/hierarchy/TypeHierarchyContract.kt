package app.types.hierarchy

/**
 * Root marker interface of the type contracts; it has no members.
 */
interface TypeHierarchyContract
