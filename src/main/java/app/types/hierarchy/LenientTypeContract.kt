/*
 * Marker for the lenient variant of ExtendedTypeContract, adding no members.
 */
package app.types.hierarchy

interface LenientTypeContract : ExtendedTypeContract
