// Copies of kotlin-reflect's ClassicTypeSystemContext (b20.a_2) and a play-services-measurement flag (zr.a2_2) merged into TypeCheckingContext
// by the shrinker; they call private/internal library members, so they cannot compile; nothing in the app calls them.
package app.internal.types

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import zr.a2_2
import zr.b2_2
import zr.c2_2

/** TypeCheckingContext's former supertypes b20.a_2 and a2_2 and their overrides. */
internal abstract class TypeCheckingContextLibraryCopies : b20.a_2, a2_2 {

    // Google measurement flag ------------------------
    override fun zza(): Any {
        val flagHolder: b2_2 = c2_2.b
        // Returns v() on whatever zza() of m_2.s yields. Unlike every other override here, it
        // takes no argument and touches no d20 type.
        return com.google.android.gms.internal.measurement.m_2.s.zza().v()
    }

    // Type system operations ---------------------------------------------

    override fun A(receiver: d20.i_2): Boolean = b20.a_2.a_3.K(b20.a_2.a_3.r0(receiver))
    /**
     * Passes this object to the helper along with the type, as D, E0, R, S, b, g0, i, j, o, q0,
     * u0, v0, w0, x0, y0 and z0 also do.
     */
    override fun A0(type: d20.g_2): Boolean = b20.a_2.a_3.V(this, type)
    override fun B(constructor: d20.l): Boolean = b20.a_2.a_3.I(constructor)
    /**
     * The same r0-then-helper composition as A, ending in R instead. So B0(x) matches M(a(x)),
     * since M calls R on a constructor.
     */
    override fun B0(receiver: d20.i_2): Boolean = b20.a_2.a_3.R(b20.a_2.a_3.r0(receiver))
    override fun C0(captured: d20.b_2): CaptureStatus = b20.a_2.a_3.l(captured)
    /**
     * Both simple types go on to m in their given order, with this object first.
     */
    override fun D(a: d20.i_2, b: d20.i_2): d20.g_2 = b20.a_2.a_3.m(this, a, b)
    override fun D0(captured: d20.b_2): d20.g_2 = b20.a_2.a_3.g0(captured)
    override fun E(constructor: d20.l): Boolean = b20.a_2.a_3.L(constructor)
    override fun E0(type: d20.g_2): Boolean = b20.a_2.a_3.J(this, type)
    override fun F0(a: d20.l, b: d20.l): Boolean = b20.a_2.a_3.a(a, b)
    /**
     * The only override here routed outside b20.a_2.a_3: the list goes to a00.k_2.w.
     */
    override fun G(intersection: List<*>): d20.g_2 = a00.k_2.w(intersection)
    override fun G0(constructor: d20.l): d20.m_2 = b20.a_2.a_3.z(constructor)
    override fun H(argument: d20.k_2): d20.g_2 = b20.a_2.a_3.x(argument)
    override fun H0(type: d20.g_2): List<*> = b20.a_2.a_3.q(type)
    override fun I(simpleType: d20.i_2): d20.c_2? = b20.a_2.a_3.e(simpleType)
    override fun J(type: d20.g_2): Boolean = b20.a_2.a_3.P(type)
    override fun K(argument: d20.k_2): TypeVariance = b20.a_2.a_3.C(argument)
    override fun L(parameter: d20.m_2): d20.g_2 = b20.a_2.a_3.w(parameter)
    override fun M(constructor: d20.l): Boolean = b20.a_2.a_3.R(constructor)
    override fun N(classifier: d20.e_2): d20.d = b20.a_2.a_3.f(classifier)
    override fun O(type: d20.g_2): d20.g_2 = b20.a_2.a_3.h0(type)
    override fun Q(type: d20.g_2): Boolean = b20.a_2.a_3.X(type)
    override fun R(type: d20.g_2): Boolean = b20.a_2.a_3.T(this, type)
    override fun S(type: d20.g_2): Boolean = b20.a_2.a_3.O(this, type)
    /**
     * Returns null for any receiver and constructor; neither argument is read.
     */
    override fun U(receiver: d20.i_2, constructor: d20.l): List<*>? = null
    /**
     * No helper call: true exactly when the receiver is an n10.a_2 instance, false otherwise.
     */
    override fun V(receiver: d20.b_2): Boolean = receiver is n10.a_2
    override fun W(type: d20.g_2): Int = b20.a_2.a_3.b(type)
    override fun X(simpleType: d20.i_2): Boolean = b20.a_2.a_3.c0(simpleType)
    override fun Y(parameter: d20.m_2): TypeVariance = b20.a_2.a_3.D(parameter)
    override fun Z(constructor: d20.l): List<*> = b20.a_2.a_3.t(constructor)
    /**
     * The r0 step here is the one A, B0 and y apply before their helper.
     */
    override fun a(simpleType: d20.i_2): d20.l = b20.a_2.a_3.r0(simpleType)
    override fun a0(simpleType: d20.i_2): d20.j_2 = b20.a_2.a_3.c(simpleType)
    override fun b(simpleType: d20.i_2): d20.b_2 = b20.a_2.a_3.d(this, simpleType)
    override fun b0(classifier: d20.e_2): d20.h_2 = b20.a_2.a_3.h(classifier)
    /**
     * c and d both take a classifier to a d20.i_2, via e0 and s0 respectively.
     */
    override fun c(classifier: d20.e_2): d20.i_2 = b20.a_2.a_3.e0(classifier)
    override fun c0(constructor: d20.l): Boolean = b20.a_2.a_3.S(constructor)
    override fun d(classifier: d20.e_2): d20.i_2 = b20.a_2.a_3.s0(classifier)
    override fun d0(constructor: d20.l): Boolean = b20.a_2.a_3.Q(constructor)
    /**
     * newNullability passes through unchanged; g0 is the d20.g_2 counterpart, which also passes
     * this object.
     */
    override fun e(simpleType: d20.i_2, newNullability: Boolean): d20.i_2 = b20.a_2.a_3.v0(simpleType, newNullability)
    override fun e0(a: d20.i_2, b: d20.i_2): Boolean = b20.a_2.a_3.H(a, b)
    /**
     * Its result may be null; y calls the same a_3.i and falls back to f0 when it is null.
     */
    override fun f(type: d20.g_2): d20.i_2? = b20.a_2.a_3.i(type)
    override fun g(constructor: d20.l): Int = b20.a_2.a_3.k0(constructor)
    override fun g0(type: d20.g_2, nullable: Boolean): d20.g_2 = b20.a_2.a_3.u0(this, type, nullable)
    /**
     * The index is forwarded as given, the same way l, o and z0 forward theirs.
     */
    override fun h(constructor: d20.l, i: Int): d20.m_2 = b20.a_2.a_3.s(constructor, i)
    override fun h0(constructor: d20.l): Boolean = b20.a_2.a_3.K(constructor)
    override fun i(type: d20.g_2): d20.i_2 = b20.a_2.a_3.t0(this, type)
    override fun i0(captured: d20.b_2): Boolean = b20.a_2.a_3.Z(captured)

    override fun j(type: d20.g_2): d20.g_2 = b20.a_2.a_3.i0(this, type)
    override fun j0(argument: d20.k_2): Boolean = b20.a_2.a_3.a0(argument)
    override fun k(simpleType: d20.i_2): Boolean = b20.a_2.a_3.Y(simpleType)
    /**
     * captureWithStatus is forwarded to k unchanged; C0 is where a CaptureStatus is obtained from
     * a captured d20.b_2.
     */
    override fun k0(simpleType: d20.i_2, captureWithStatus: CaptureStatus): d20.i_2 = b20.a_2.a_3.k(simpleType, captureWithStatus)
    override fun l(type: d20.g_2, index: Int): d20.k_2 = b20.a_2.a_3.o(type, index)
    override fun l0(a: d20.a_2): d20.k_2 = b20.a_2.a_3.m0(a)
    override fun m(type: d20.g_2): d20.e_2? = b20.a_2.a_3.g(type)
    override fun n(type: d20.g_2): d20.g_2 = b20.a_2.a_3.A(type)
    /**
     * Like V, a plain instance test, here against d10.e_2, with no helper call.
     */
    override fun n0(receiver: d20.g_2): Boolean = receiver is d10.e_2

    override fun o(simpleType: d20.i_2, index: Int): d20.k_2 = b20.a_2.a_3.p(this, simpleType, index)
    override fun o0(constructor: d20.l): Boolean = b20.a_2.a_3.N(constructor)
    override fun p(c: d20.c_2): d20.i_2 = b20.a_2.a_3.j0(c)
    override fun q(simpleType: d20.i_2): Boolean = b20.a_2.a_3.U(simpleType)
    override fun q0(type: d20.g_2): Boolean = b20.a_2.a_3.F(this, type)
    override fun s0(simpleType: d20.i_2): Boolean = b20.a_2.a_3.b0(simpleType)
    override fun t(q: d20.q_2): d20.m_2 = b20.a_2.a_3.y(q)
    override fun t0(constructor: d20.l): Collection<*> = b20.a_2.a_3.p0(constructor)
    override fun u(type: d20.g_2): d20.k_2 = b20.a_2.a_3.j(type)
    override fun u0(type: d20.g_2): Boolean = b20.a_2.a_3.M(this, type)
    override fun v0(j: d20.j_2): Int = b20.a_2.a_3.n0(this, j)
    override fun w(captured: d20.b_2): d20.a_2 = b20.a_2.a_3.q0(captured)
    /**
     * Its result type is the nested b_2 of kotlin-reflect's TypeCheckerState, not a d20 type.
     */
    override fun w0(simpleType: d20.i_2): TypeCheckerState.b_2 = b20.a_2.a_3.o0(this, simpleType)
    override fun x(parameter: d20.m_2, constructor: d20.l): Boolean = b20.a_2.a_3.G(parameter, constructor)
    override fun x0(type: d20.g_2): d20.i_2 = b20.a_2.a_3.f0(this, type)

    // Constructor of the simple type, falling back to the one returned by x0
    override fun y(receiver: d20.g_2): d20.l = b20.a_2.a_3.i(receiver).let {
        // When a_3.i(t) yields s, y(t) is r0(s), the same as a(f(t)). When it yields null, y(t) is
        // r0(f0(this, t)), the same as a(x0(t)).
        b20.a_2.a_3.r0(it ?: b20.a_2.a_3.f0(this, receiver))
    }

    /**
     * y0 and t0 return Collection<*>, whereas Z and H0 return List<*>.
     */
    override fun y0(simpleType: d20.i_2): Collection<*> = b20.a_2.a_3.l0(this, simpleType)
    override fun z(constructor: d20.l): Boolean = b20.a_2.a_3.W(constructor)
    /**
     * Takes the same d20.j_2 as v0, plus an index i, and passes this object.
     */
    override fun z0(j: d20.j_2, i: Int): d20.k_2 = b20.a_2.a_3.n(this, j, i)
}
