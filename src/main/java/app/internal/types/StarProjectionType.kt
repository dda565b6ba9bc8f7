package app.internal.types

import app.internal.types.t0_2
import app.internal.types.u0_2
import app.internal.types.z
import kotlin.reflect.jvm.internal.impl.builtins.b_2
import kotlin.reflect.jvm.internal.impl.types.Variance

/**
 * Star projection whose type is the nullable Any type of the given built-ins.
 */
class StarProjectionType(
    kotlinBuiltIns: b_2
) : u0_2() {

    /**
     * This is read once, at construction. Every later getType call returns the same instance.
     */
    val nullableAnyType: z = kotlinBuiltIns.q()

    /**
     * OUT variance together with nullable Any makes this projection read as out Any?.
     */
    override fun a(): Variance = Variance.OUT_VARIANCE

    override fun getType(): z = nullableAnyType

    override fun b(): Boolean = true

    /**
     * Refinement returns this unchanged.
     */
    override fun p(kotlinTypeRefiner: b20.c_2): t0_2 = this
}
