/*
 * Declares lookups of a class's functions, properties and type aliases by name, along with the
 * name sets behind them. EmptyClassMemberSource answers every lookup with an empty set, an empty
 * list or null.
 */
package app.resolve2

import c10.n_2
import c10.q_2
import c10.v_2
import j10.e_2

interface ClassMemberSource {
    fun getFunctions(name: e_2): Collection<q_2>
    fun getFunctionNames(): Set<e_2>

    fun getProperties(name: e_2): v_2?
    fun getPropertyNames(): Set<e_2>

    fun getVariableNames(): Set<e_2>

    fun getTypeAlias(name: e_2): n_2?

    object EmptyClassMemberSource : ClassMemberSource {
        override fun getFunctionNames() = emptySet<e_2>()
        override fun getFunctions(name: e_2) = emptyList<q_2>()

        override fun getPropertyNames() = emptySet<e_2>()
        override fun getProperties(name: e_2): v_2? = null

        override fun getTypeAlias(name: e_2): n_2? = null

        override fun getVariableNames() = emptySet<e_2>()
    }
}
