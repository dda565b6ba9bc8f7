/*
 * Adds a member scope to a classifier holder.
 */
package app.types.checker

import types.ClassifierHolder
import descriptor.MemberScope

interface TypeScopeHolder: ClassifierHolder {
    val memberScope: MemberScope
}
