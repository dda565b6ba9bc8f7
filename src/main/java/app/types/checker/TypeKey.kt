/*
 * Generic key type whose parameter T only distinguishes keys by type.
 */
package app.types.checker

class TypeKey<T>
