/*
 * Decides for each function descriptor, within its class, whether the member is kept; AcceptAll
 * keeps everything and ExcludePlatformDependent filters by annotation.
 */
package app.resolve

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

interface MemberFilter {
    public fun accept(classDescriptor: ClassDescriptor, descriptor: kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor): Boolean
    object AcceptAll : MemberFilter {
        override fun accept(classDescriptor: ClassDescriptor, descriptor: kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor) =  true
    }

    // Rejects members annotated as platform dependent.
    object ExcludePlatformDependent : MemberFilter {
        /**
         * Negates hasAnnotation on the descriptor's annotations for
         * PlatformDependent.platformDependentFqName, so only the function's own annotations
         * decide.
         */
        override fun accept(classDescriptor: ClassDescriptor, descriptor: kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor) =
            !descriptor.annotations.hasAnnotation(PlatformDependent.platformDependentFqName)
    }
}
