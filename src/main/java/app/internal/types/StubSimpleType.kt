/*
 * Every override answers with a constant, the stored flag or this object, so instances act as
 * immutable: only the two nullability-changing methods can yield a different object, and both
 * defer to X0 for it.
 */
package app.internal.types

import app.internal.types.c1_2
import app.internal.types.d0_2
import app.internal.types.p0_2
import app.internal.types.t0_2
import app.internal.types.z
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind

/**
 * Stub simple type without arguments or attributes, backed by a stub-type
 * error scope. Subclasses create the copy with the other nullability.
 */
abstract class StubSimpleType(
    val constructor: b20.h_2,
    val isMarkedNullable: Boolean
) : d0_2() {

    /**
     * Built once per instance from the constructor's toString, so the scope's label follows that
     * text.
     */
    val memberScope: MemberScope = c20.h_2.b(ErrorScopeKind.STUB_TYPE_SCOPE, constructor.toString())

    override fun M0(): List<t0_2> = emptyList()

    override fun N0(): p0_2 = p0_2.t

    override fun P0(): Boolean = isMarkedNullable

    override fun Q0(kotlinTypeRefiner: b20.c_2): z = this

    override fun S0(nullable: Boolean): c1_2 {
        // A matching flag returns this; otherwise X0 builds the copy, so a non-null instance asked
        // for true goes to X0(true).
        return if (nullable == this.isMarkedNullable) this else X0(nullable)
    }

    override fun T0(kotlinTypeRefiner: b20.c_2): c1_2 = this

    override fun U0(newAttributes: p0_2): c1_2 = this

    override fun V0_2(nullable: Boolean): d0_2 {
        return if (nullable == this.isMarkedNullable) this else X0(nullable)
    }

    override fun p(): MemberScope = memberScope

    override fun W0_2(newAttributes: p0_2): d0_2 = this

    abstract fun X0(nullable: Boolean): StubSimpleType
}
