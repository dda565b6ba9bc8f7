/*
 * Collects members from static scopes while DFS walks class descriptors, passing over owner
 * itself. Members land in the shared result set, because result() returns only Unit.
 */
package app.resolve2

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.DFS

class StaticScopeCollector(
        val owner: ClassDescriptor,
        val result: MutableSet<Any>,
        val addMembers: (MemberScope) -> Collection<Any>
) : DFS.AbstractNodeHandler<ClassDescriptor, Any>() {
    override fun beforeChildren(current: ClassDescriptor): Boolean {
        if (current === owner) return true

        val staticScope = current.staticScope;

        if (staticScope is LazyJavaMemberScope) {
            result.addAll(addMembers.invoke(staticScope))
            // Returning false keeps DFS out of this node's children, so nothing above it is
            // collected.
            return false
        }

        return true
    }

    override fun result() = Unit
}
