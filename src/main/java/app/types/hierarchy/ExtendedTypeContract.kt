/*
 * Adds no members and serves as the common parent of the lenient and strict contracts.
 */
package app.types.hierarchy

interface ExtendedTypeContract : TypeHierarchyContract
