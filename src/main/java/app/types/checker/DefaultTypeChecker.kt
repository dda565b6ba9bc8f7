/*
 * Answers type equality and subtyping questions. Each check builds a fresh checker state from the
 * stored context and preparator, then passes the unwrapped types to a_2, so no state carries over
 * between checks.
 */
package app.types.checker

import typecheck.createTypeCheckerState
import types.KotlinType
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.types.a_2
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator

class DefaultTypeChecker(
    override val context: TypeSystemContext,
    val preparator: KotlinTypePreparator = KotlinTypePreparator.a_2.a
) : TypeCheckerContext {
    /**
     * Created once per checker and shares the checker's context.
     */
    override val overridingUtil: OverridingUtil
        = OverridingUtil(OverridingUtil.g, context, KotlinTypePreparator.a_2.a, null)

    /**
     * The state is built with isSubtypeState false, and both types are unwrapped before the
     * comparison.
     */
    override fun isEqualType(a: KotlinType, b: KotlinType): Boolean
        = a_2.a.e(
        createTypeCheckerState(
            isSubtypeState = false,
            preparator = preparator, typeSystemContext = context
        ), a.unwrap(), b.unwrap()
    )

    /**
     * Builds the state with isSubtypeState true and keeps the argument order as subtype, then
     * supertype.
     */
    fun isSubtype(subtype: KotlinType, supertype: KotlinType): Boolean
        = a_2.j(
        a_2.a,
        createTypeCheckerState(
            isSubtypeState = true,
            preparator = preparator, typeSystemContext = context
        ), subtype.unwrap(), supertype.unwrap(), false, 8
    )
}
