package app.resolve2

import g20.a_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import n00.c_2

class StaticScopeCollector(
        val owner: c_2,
        val result: MutableSet<Any>,
        val addMembers: (MemberScope) -> Collection<Any>
) : a_2.b_2<c_2, Any>() {
    /**
     * The owner adds nothing; only a LazyJavaMemberScope static scope adds members, and then false
     * is returned.
     */
    override fun c(current: c_2): Boolean {
        if (current === owner) return true

        val staticScope = current.R();

        if (staticScope is LazyJavaMemberScope) {
            result.addAll(addMembers.invoke(staticScope))
            return false
        }

        return true
    }

    override fun a() = Unit
}
