/*
 * Marker for the strict variant of ExtendedTypeContract, adding no members.
 */
package app.types.hierarchy

interface StrictTypeContract : ExtendedTypeContract
