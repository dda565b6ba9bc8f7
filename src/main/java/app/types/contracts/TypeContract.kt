/*
 * A loader lock that also exposes its TypeInfo.
 */
package app.types.contracts

import typeinfo.TypeInfo
import descriptor.LoaderLock

interface TypeContract: LoaderLock {
    val typeInfo: TypeInfo
}
