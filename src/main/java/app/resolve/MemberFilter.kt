package app.resolve

import app.internal.descriptors.ClassDescriptor

interface MemberFilter {
    /**
     * Returns true to keep the member of the given class.
     */
    public fun accept(classDescriptor: ClassDescriptor, descriptor: kotlin.reflect.jvm.internal.impl.descriptors.e_2): Boolean
    object AcceptAll : MemberFilter {
        /**
         * Keeps every member, whatever its class or annotations.
         */
        override fun accept(classDescriptor: ClassDescriptor, descriptor: kotlin.reflect.jvm.internal.impl.descriptors.e_2) =  true
    }

    // Rejects members annotated as platform dependent.
    object ExcludePlatformDependent : MemberFilter {
        override fun accept(classDescriptor: ClassDescriptor, descriptor: kotlin.reflect.jvm.internal.impl.descriptors.e_2) =
            !descriptor.annotations.hasAnnotation(PlatformDependent.platformDependentFqName)
    }
}
