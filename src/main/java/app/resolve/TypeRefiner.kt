package app.resolve

import app.internal.names.ClassId
import app.internal.types.AbstractSimpleType

public interface TypeRefiner {
    public fun refine(classdId: ClassId, computedType: AbstractSimpleType): AbstractSimpleType

    object IdentityRefiner : TypeRefiner {
        /**
         * Returns the computed type unchanged and ignores the class id.
         */
        override fun refine(classdId: ClassId, computedType: AbstractSimpleType) = computedType
    }
}
