/*
 * Lookup contract for class descriptors: one class by ClassId, all classes in a package, and a
 * presence test by package name plus simple name.
 */
package app.resolve

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

public interface ClassFinder {
    public fun findClass(classId: ClassId): ClassDescriptor?

    public fun getClassesInPackage(fqName: FqName): Collection<ClassDescriptor>

    fun hasClass(fqName: FqName, name: Name): Boolean
}
