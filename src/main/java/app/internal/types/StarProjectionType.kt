/*
 * Models a star projection as an out-projection of the built-ins' nullable Any, so kind and type
 * together read as out Any?.
 */
package app.internal.types

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionBase
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.Variance

/**
 * Star projection whose type is the nullable Any type of the given built-ins.
 */
class StarProjectionType(
    kotlinBuiltIns: KotlinBuiltIns
) : TypeProjectionBase() {

    /**
     * Fetched once at construction; getType returns this same instance.
     */
    val nullableAnyType: KotlinType = kotlinBuiltIns.nullableAnyType

    override fun getProjectionKind(): Variance = Variance.OUT_VARIANCE

    override fun getType(): KotlinType = nullableAnyType

    override fun isStarProjection(): Boolean = true

    /**
     * No refinable state, so refinement returns this object.
     */
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): TypeProjection = this
}
