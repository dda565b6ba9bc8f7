/*
 * Creates a TypeContract for a given TypeInfo.
 */
package app.types.contracts

import typeinfo.TypeInfo

interface TypeContractFactory {
    fun createContract(typeInfo: TypeInfo): TypeContract
}
