package app.resolve

import app.internal.descriptors.ClassDescriptor
import app.internal.names.ClassId
import app.internal.names.FqName
import app.internal.names.Name

public interface ClassFinder {
    /**
     * The result is nullable, so callers must handle a class id that has no descriptor.
     */
    public fun findClass(classId: ClassId): ClassDescriptor?

    public fun getClassesInPackage(fqName: FqName): Collection<ClassDescriptor>

    fun hasClass(fqName: FqName, name: Name): Boolean
}
