/*
 * Contract that supplies, for an app-level ClassDescriptor, its contributed e_2 functions for a
 * name, its classifier names, constructor types and supertypes.
 */
package app.resolve

import app.internal.descriptors.ClassDescriptor
import app.internal.descriptors.SupertypeDescriptor
import app.internal.names.Name
import app.internal.types.KotlinType

public interface ClassMemberProvider {
    public fun getContributedFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<kotlin.reflect.jvm.internal.impl.descriptors.e_2>

    public fun getClassifierNames(classDescriptor: ClassDescriptor): Collection<Name>

    public fun getConstructors(classDescriptor: ClassDescriptor): Collection<KotlinType>

    public fun getSupertypes(classDescriptor: ClassDescriptor): Collection<SupertypeDescriptor>

    /**
     * Answers every query with an empty list, so a caller holding it sees a class with no
     * functions, classifiers, constructors or supertypes; the inferred List return types fit the
     * interface's Collection.
     */
    object EmptyMemberProvider : ClassMemberProvider {
        override fun getContributedFunctions(name: Name, classDescriptor: ClassDescriptor) = emptyList<kotlin.reflect.jvm.internal.impl.descriptors.e_2>()

        override fun getConstructors(classDescriptor: ClassDescriptor) = emptyList<KotlinType>()

        override fun getClassifierNames(classDescriptor: ClassDescriptor): Collection<Name> = emptyList()

        override fun getSupertypes(classDescriptor: ClassDescriptor) = emptyList<SupertypeDescriptor>()
    }
}
