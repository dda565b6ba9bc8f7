/*
 * Contract for replacing a computed SimpleType for a ClassId; IdentityRefiner returns computedType
 * unchanged, whatever the id.
 */
package app.resolve

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.SimpleType as AbstractSimpleType

public interface TypeRefiner {
    public fun refine(classdId: ClassId, computedType: AbstractSimpleType): AbstractSimpleType

    object IdentityRefiner : TypeRefiner {
        override fun refine(classdId: ClassId, computedType: AbstractSimpleType) = computedType
    }
}
