// Copies of Crashlytics, play-services-measurement (incl. its JS interpreter), kotlin-reflect and kotlinx-coroutines internals merged into
// DashboardUtils by the shrinker; they call private/internal library members, so they cannot compile; nothing in the app calls them.
package app.util2

import android.os.Bundle
import java.lang.reflect.Method
import java.util.Arrays
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmTypeFactory
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfiguration
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingMode
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.utils.FunctionsKt
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.internal.ThreadContextKt

/** DashboardUtils's former supertypes cu.a_2 and zr.a2_2 and their overrides. */
internal abstract class DashboardUtilsLibraryCopiesSupertypes : cu.a_2, zr.a2_2 {

    /**
     * Ignores both arguments.
     */
    override fun b(s: String?, bundle: Bundle?) {
    }

    override fun zza(): Any? {
        val flagDefaults: zr.b2_2 = zr.c2_2.b
        return com.google.android.gms.internal.measurement.m_2.s.zza().zza()
    }
}

/**
 * Kotlin-reflection helpers that turn descriptors and types into JVM internal names, descriptors
 * and signatures, and that unbox or wrap values of inline classes when calls go through
 * reflection. The object also holds a coroutine resume helper and two helpers that walk a pr.f_2
 * and call a pr.j_2 for each index.
 */
internal object DashboardUtilsLibraryCopies {
        /**
         * An extension receiver takes precedence over a dispatch receiver. A member with neither
         * gives null.
         */
        @JvmStatic
        fun getReceiverType(receiver: CallableMemberDescriptor): KotlinType? {
            val extensionReceiver = receiver.extensionReceiverParameter
            val dispatchReceiver = receiver.dispatchReceiverParameter
            if (extensionReceiver != null) {
                return extensionReceiver.type
            } else if (dispatchReceiver != null) {
                // Constructors use the dispatch receiver's type. Other members use r() of their
                // containing class, or null when the container is not ClassDescriptor.
                if (receiver is ConstructorDescriptor) {
                    return dispatchReceiver.type
                } else {
                    val containingDeclaration = receiver.containingDeclaration
                    return if (containingDeclaration is ClassDescriptor) containingDeclaration.defaultType else null
                }
            }
            return null
        }

        /**
         * The result is cast to JvmType, so the factory passed here has to build JvmType values.
         * Generic signatures are not written, because the writer does nothing.
         */
        @JvmStatic
        fun mapToJvmType(type: KotlinType): JvmType {
            return mapType(type, e10.g_2.a, TypeMappingMode.DEFAULT, TypeMappingConfigurationImpl.INSTANCE, FunctionsKt.getDO_NOTHING_3()) as JvmType
        }

        /**
         * The cases are tried in order: configuration replacement, suspend function types,
         * primitive and builtin classes, intersections, error classes, arrays, other classes, type
         * parameters and then type aliases. Any other type throws UnsupportedOperationException.
         * Each recursive call starts again at the top.
         */
        @JvmStatic
        fun mapType(
            type: KotlinType,
            factory: JvmTypeFactory<Any?>,
            mode: TypeMappingMode,
            configuration: TypeMappingConfiguration<*>,
            writeGenericType: Function3<KotlinType, Any?, TypeMappingMode, Unit>
        ): Any? {
            // A non-null replacement restarts mapping from scratch, so preprocessType must
            // eventually return null for the recursion to end.
            val replacement = configuration.preprocessType(type)
            if (replacement != null) {
                return mapType(replacement, factory, mode, configuration, writeGenericType)
            }
            // A suspend type is mapped as a plain function type. One extra last parameter is built
            // from fakeContinuation's constructor, with the original return type as its argument,
            // and the new return type is nullable Any. Example: suspend (Int) -> String maps like
            // (Int, C<String>) -> Any?, where C is that constructor. The original nullability is
            // kept.
            if (kotlin.reflect.jvm.internal.impl.builtins.FunctionTypesKt.isSuspendFunctionType(type)) {
                val fakeContinuation = k00.d.a_6
                kotlin.reflect.jvm.internal.impl.builtins.FunctionTypesKt.isSuspendFunctionType(type)
                val builtIns = TypeUtilsKt.getBuiltIns(type)
                val annotations = type.annotations
                val receiverType = kotlin.reflect.jvm.internal.impl.builtins.FunctionTypesKt.getReceiverTypeFromFunctionType(type)
                val contextReceiverTypes = kotlin.reflect.jvm.internal.impl.builtins.FunctionTypesKt.getContextReceiverTypesFromFunctionType(type)
                val parameterTypes = kotlin.reflect.jvm.internal.impl.builtins.FunctionTypesKt.getValueParameterTypesFromFunctionType(type).map { it.type }
                val continuationConstructor = fakeContinuation.typeConstructor
                val allParameterTypes = parameterTypes + KotlinTypeFactory.simpleType(
                    (kotlin.reflect.jvm.internal.impl.types.TypeAttributes.Companion as kotlin.reflect.jvm.internal.impl.types.TypeAttributes.Companion).empty,
                    continuationConstructor,
                    listOf(TypeUtilsKt.asTypeProjection(kotlin.reflect.jvm.internal.impl.builtins.FunctionTypesKt.getReturnTypeFromFunctionType(type))),
                    false
                )
                val nullableAnyType = TypeUtilsKt.getBuiltIns(type).nullableAnyType
                return mapType(
                    kotlin.reflect.jvm.internal.impl.builtins.FunctionTypesKt.createFunctionType(builtIns, annotations, receiverType, contextReceiverTypes, allParameterTypes, null, nullableAnyType, false)
                        .makeNullableAsSpecified(type.isMarkedNullable),
                    factory, mode, configuration, writeGenericType
                )
            }
            val marker = SimpleClassicTypeSystemContext.INSTANCE.typeConstructor(type)
            var jvmType: Any? = null
            if (SimpleClassicTypeSystemContext.INSTANCE.isClassTypeConstructor(marker)) {
                // A primitive is boxed when the type is nullable or has the enhanced-nullability
                // annotation. For example, Int stays primitive and Int? goes through
                // factory.boxType.
                val primitiveType = SimpleClassicTypeSystemContext.INSTANCE.getPrimitiveType(marker)
                if (primitiveType != null) {
                    jvmType = factory.createPrimitiveType(primitiveType)
                    val isNullable = SimpleClassicTypeSystemContext.INSTANCE.isNullableType(type) || SimpleClassicTypeSystemContext.INSTANCE.hasAnnotation(type, kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames.ENHANCED_NULLABILITY_ANNOTATION)
                    if (isNullable) {
                        jvmType = factory.boxType(jvmType)
                    }
                } else {
                    // A primitive array becomes "[" followed by the element descriptor, e.g.
                    // IntArray becomes "[I".
                    val arrayElementType = SimpleClassicTypeSystemContext.INSTANCE.getPrimitiveArrayType(marker)
                    if (arrayElementType != null) {
                        jvmType = factory.createFromString("[" + JvmPrimitiveType.get(arrayElementType).desc)
                    } else if (SimpleClassicTypeSystemContext.INSTANCE.isUnderKotlinPackage(marker)) {
                        val fqName = SimpleClassicTypeSystemContext.INSTANCE.getClassFqNameUnsafe(marker)
                        val classId = kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap.INSTANCE.mapKotlinToJava(fqName)
                        if (classId != null) {
                            if (mode.kotlinCollectionsToJavaCollections || !kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap.INSTANCE.mutabilityMappings.any { it.javaClass == classId }) {
                                jvmType = factory.createObjectType(kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName.byClassId(classId).internalName)
                            }
                        }
                    }
                }
            }
            // A type settled above is boxed when the mode asks for boxing. writeGenericType is
            // called only for such a type or for the class case, never for the recursive cases.
            if (jvmType != null) {
                if (mode.needPrimitiveBoxing) {
                    jvmType = factory.boxType(jvmType)
                }
                writeGenericType.invoke(type, jvmType, mode)
                return jvmType
            }
            val constructor = type.constructor
            // An intersection maps as its alternative type or, failing that, as the
            // configuration's common supertype of its members. Type arguments are first replaced
            // by star projections.
            if (constructor is IntersectionTypeConstructor) {
                val alternative = constructor.alternativeType
                return mapType(
                    TypeUtilsKt.replaceArgumentsWithStarProjections(alternative ?: configuration.commonSupertype(constructor.supertypes)),
                    factory, mode, configuration, writeGenericType
                )
            }
            // Any type that reaches this point without a descriptor causes an
            // UnsupportedOperationException.
            val descriptor = constructor.declarationDescriptor
                ?: throw UnsupportedOperationException("no descriptor for type constructor of $type")
            // An error class maps to "error/NonExistentClass", and the configuration is told about
            // the type.
            if (kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils.isError(descriptor)) {
                val errorType = factory.createObjectType("error/NonExistentClass")
                configuration.processErrorType(type, descriptor as ClassDescriptor)
                return errorType
            }
            val isClass = descriptor is ClassDescriptor
            // An array needs exactly one type argument. An in-projected element becomes Object.
            // Otherwise the element is mapped, and the result is "[" plus the factory's text for
            // the element.
            if (isClass && kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns.isArray(type)) {
                if (type.arguments.size != 1) {
                    throw UnsupportedOperationException("arrays must have one type argument")
                }
                val memberProjection = type.arguments[0]
                val memberType = memberProjection.type
                val elementType: Any?
                if (memberProjection.projectionKind == Variance.IN_VARIANCE) {
                    elementType = factory.createObjectType("java/lang/Object")
                } else {
                    val variance = memberProjection.projectionKind
                    // Outside annotation parameters, the element uses the mode that
                    // toGenericArgumentMode gives for its variance. Inside them, the mode is left
                    // unchanged.
                    val argumentMode: TypeMappingMode = if (!mode.isForAnnotationParameter) {
                        when (variance) {
                            Variance.IN_VARIANCE -> mode.toGenericArgumentMode(variance, true)
                            Variance.INVARIANT -> mode.toGenericArgumentMode(variance, true)
                            else -> mode.toGenericArgumentMode(variance, true)
                        }
                    } else {
                        mode
                    }
                    elementType = mapType(memberType, factory, argumentMode, configuration, writeGenericType)
                }
                // Throws NullPointerException if the element maps to null.
                return factory.createFromString("[" + factory.toString(elementType!!))
            }
            if (isClass) {
                // An inline class that need not be wrapped maps as its expanded type, in the mode
                // that wrapInlineClassesMode gives. Example: a value class over Int maps as Int
                // does.
                if (kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isInlineClass(descriptor) && !mode.needInlineClassWrapping) {
                    val expandedType = kotlin.reflect.jvm.internal.impl.types.ExpandedTypeUtilsKt.computeExpandedTypeForInlineClass(SimpleClassicTypeSystemContext.INSTANCE, type) as KotlinType?
                    if (expandedType != null) {
                        return mapType(
                            expandedType,
                            factory,
                            mode.wrapInlineClassesMode(),
                            configuration,
                            writeGenericType
                        )
                    }
                }
                val classType: Any?
                if (mode.isForAnnotationParameter && kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns.isKClass(descriptor as ClassDescriptor)) {
                    classType = factory.javaLangClassType
                } else {
                    var classDescriptor = descriptor as ClassDescriptor
                    // A predefined type for the original class wins. An enum entry otherwise maps
                    // as its enum class, e.g. Color.RED maps as Color.
                    var mapped = configuration.getPredefinedTypeForClass(classDescriptor.original)
                    if (mapped == null) {
                        if (classDescriptor.kind == ClassKind.ENUM_ENTRY) {
                            classDescriptor = classDescriptor.containingDeclaration as ClassDescriptor
                        }
                        mapped = factory.createObjectType(computeInternalName(classDescriptor.original, configuration))
                    }
                    classType = mapped
                }
                writeGenericType.invoke(type, classType, mode)
                return classType
            }
            // A type parameter maps as its representative upper bound and keeps a nullable mark.
            // Example: T : Number maps as Number, and T? maps as Number?. The do-nothing writer
            // replaces writeGenericType, so the bound writes no generic data.
            if (descriptor is TypeParameterDescriptor) {
                val upperBound = TypeUtilsKt.getRepresentativeUpperBound(descriptor)
                return mapType(
                    if (type.isMarkedNullable) TypeUtilsKt.makeNullable(upperBound) else upperBound,
                    factory, mode, configuration, FunctionsKt.getDO_NOTHING_3()
                )
            }
            // A type alias is expanded only when mode.mapTypeAliases is set. Otherwise it, and any
            // other unknown descriptor, throws.
            if (descriptor !is TypeAliasDescriptor || !mode.mapTypeAliases) {
                throw UnsupportedOperationException("Unknown type $type")
            }
            return mapType(descriptor.expandedType, factory, mode, configuration, writeGenericType)
        }

        @JvmStatic
        fun appendJvmType(builder: StringBuilder, type: KotlinType) {
            // Appends the string form of the mapped type.
            builder.append(mapToJvmType(type))
        }

        /**
         * A predefined full name wins. For a top-level class, the package's dots become slashes,
         * e.g. Bar in com.foo becomes "com/foo/Bar", and a class in the root package gives just
         * "Bar". A nested class takes the container's name plus "$", e.g. "com/foo/Bar$Baz".
         * Special names use the NO_NAME_PROVIDED identifier.
         */
        @JvmStatic
        fun computeInternalName(klass: ClassDescriptor, typeMappingConfiguration: TypeMappingConfiguration<*>): String {
            val predefinedName = typeMappingConfiguration.getPredefinedFullInternalNameForClass(klass)
            if (predefinedName != null) {
                return predefinedName
            }
            val container = klass.containingDeclaration
            val name = klass.name
            var simpleName = (if (name == null || name.isSpecial) kotlin.reflect.jvm.internal.impl.name.SpecialNames.NO_NAME_PROVIDED else name).identifier
            if (container is PackageFragmentDescriptor) {
                val fqName = container.fqName
                if (!fqName.isRoot) {
                    simpleName = fqName.asString().replace('.', '/') + "/" + simpleName
                }
                return simpleName
            }
            // Only a package fragment or a class may contain a class here. Any other container
            // throws IllegalArgumentException.
            val containerClass = container as? ClassDescriptor
                ?: throw IllegalArgumentException("Unexpected container: $container for $klass")
            // The container's predefined internal name is preferred. Otherwise the container's
            // name is computed by recursion up the nesting chain.
            val containerInternalName = typeMappingConfiguration.getPredefinedInternalNameForClass(containerClass)
            return (containerInternalName ?: computeInternalName(containerClass, typeMappingConfiguration)) + "$" + simpleName
        }

        @JvmStatic
        fun computeJvmDescriptor(
            descriptor: kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor,
            withReturnType: Boolean,
            withName: Boolean,
            mask: Int
        ): String {
            // Bit 1 of mask forces the return type and bit 2 forces the name, whatever the flags
            // say. Mask 3, as getJvmSignatureOrNull passes, forces both.
            var includeReturnType = withReturnType
            if (mask and 1 != 0) {
                includeReturnType = true
            }
            val includeName = if (mask and 2 != 0) true else withName
            val builder = StringBuilder()
            if (includeName) {
                builder.append(
                    if (descriptor is ConstructorDescriptor) "<init>" else descriptor.name.asString()
                )
            }
            // The parameter list holds the extension receiver first, then the value parameters in
            // order, each appended in mapped form.
            builder.append("(")
            val extensionReceiver = descriptor.extensionReceiverParameter
            if (extensionReceiver != null) {
                appendJvmType(builder, extensionReceiver.type)
            }
            for (parameter in descriptor.valueParameters) {
                appendJvmType(builder, parameter.type)
            }
            builder.append(")")
            if (includeReturnType) {
                // A constructor always ends in "V". So does a function returning non-null Unit
                // that is not a property getter. Nullable Unit, a getter's Unit and every other
                // return type are appended in mapped form.
                var returnsVoid = true
                if (descriptor !is ConstructorDescriptor) {
                    if (kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns.isUnit(descriptor.returnType!!)) {
                        if (kotlin.reflect.jvm.internal.impl.types.TypeUtils.isNullableType(descriptor.returnType!!) || descriptor is kotlin.reflect.jvm.internal.impl.descriptors.PropertyGetterDescriptor) {
                            returnsVoid = false
                        }
                    } else {
                        returnsVoid = false
                    }
                }
                if (returnsVoid) {
                    builder.append("V")
                } else {
                    appendJvmType(builder, descriptor.returnType!!)
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun getJavaClassForType(type: KotlinType): Class<*>? {
            // Only an inline-class descriptor yields a class. For a nullable type, the class is
            // kept when the underlying type is non-null and not primitive. Example: Id over String
            // keeps Id for Id?, while Id over Int gives null.
            val javaClass = getJavaClassOfDescriptor(type.constructor.declarationDescriptor) ?: return null
            if (!kotlin.reflect.jvm.internal.impl.types.TypeUtils.isNullableType(type)) return javaClass
            val underlyingType = kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.unsubstitutedUnderlyingType(type) ?: return null
            if (!kotlin.reflect.jvm.internal.impl.types.TypeUtils.isNullableType(underlyingType) && !kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns.isPrimitiveType(underlyingType)) {
                return javaClass
            }
            return null
        }

        @JvmStatic
        fun invokeUnboxed(
            receiver: Any?,
            memberDescriptor: CallableMemberDescriptor
        ): Any? {
            // The underlying property of an inline class returns the receiver unchanged, because
            // the receiver already holds that value.
            if (memberDescriptor is kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor && kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isUnderlyingPropertyOfInlineClass(memberDescriptor)) {
                return receiver
            }
            var result = receiver
            // When the receiver type resolves to an inline class, that class's unbox-impl is
            // called reflectively on the receiver. Otherwise the receiver passes through
            // unchanged.
            val receiverType = getReceiverType(memberDescriptor)
            if (receiverType != null) {
                val javaClass = getJavaClassForType(receiverType)
                if (javaClass != null) {
                    result = getUnboxMethod(javaClass, memberDescriptor).invoke(result)
                }
            }
            return result
        }

        @JvmStatic
        fun getJavaClassOfDescriptor(containingDeclaration: kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor?): Class<*>? {
            // A descriptor that is not an inline class, or a null descriptor, gives null. An
            // inline class whose Java class cannot be found throws KotlinReflectionInternalError
            // with its class id.
            if (containingDeclaration is ClassDescriptor && kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isInlineClass(containingDeclaration)) {
                return kotlin.reflect.jvm.internal.UtilKt.toJavaClass(containingDeclaration)
                    ?: throw KotlinReflectionInternalError(
                        "Class object for the class ${containingDeclaration.name} cannot be found (classId=${
                            DescriptorUtilsKt.getClassId(containingDeclaration as kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor)
                        })"
                    )
            }
            return null
        }

        @JvmStatic
        fun getUnboxMethod(
            javaClass: Class<*>,
            descriptor: CallableMemberDescriptor
        ): Method {
            // Looks up a declared, parameterless "unbox-impl". If it is missing,
            // KotlinReflectionInternalError is thrown, naming the class and the call.
            try {
                return javaClass.getDeclaredMethod("unbox-impl")
            } catch (e: NoSuchMethodException) {
                throw KotlinReflectionInternalError("No unbox method found in inline class: $javaClass (calling $descriptor)")
            }
        }

        @JvmStatic
        fun wrapInlineClassCaller(
            caller: kotlin.reflect.jvm.internal.calls.Caller<*>,
            descriptor: CallableMemberDescriptor,
            isDefault: Boolean
        ): kotlin.reflect.jvm.internal.calls.Caller<*> {
            // Wrapping is needed for a value class's underlying-property getter, for any
            // inline-class parameter or return type, or for an inline-class receiver. A
            // BoundStatic caller skips the receiver test. The caller is returned as it is when
            // none of these hold.
            var needsWrapper = true
            if (!kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isGetterOfUnderlyingPropertyOfValueClass(descriptor)) {
                val hasInlineClassParameter = descriptor.valueParameters.any { kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isInlineClassType(it.type) }
                if (!hasInlineClassParameter) {
                    val returnType = descriptor.returnType
                    if (!(returnType != null && kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isInlineClassType(returnType))) {
                        if (caller !is kotlin.reflect.jvm.internal.calls.CallerImpl.Method.BoundStatic) {
                            val receiverType = getReceiverType(descriptor)
                            if (!(receiverType != null && kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isInlineClassType(receiverType))) {
                                needsWrapper = false
                            }
                        } else {
                            needsWrapper = false
                        }
                    }
                }
            }
            return if (needsWrapper) kotlin.reflect.jvm.internal.calls.ValueClassAwareCaller(descriptor, caller, isDefault) else caller
        }

        @JvmStatic
        fun getJvmSignatureOrNull(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor): String? {
            // Null is returned for local callables, for members outside a class, for classes with
            // special names, and for originals that are not simple functions.
            if (kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.isLocal(descriptor)) {
                return null
            }
            val classDescriptor = descriptor.containingDeclaration as? ClassDescriptor ?: return null
            if (classDescriptor.name.isSpecial) {
                return null
            }
            val function = descriptor.original as? kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor ?: return null
            // Mask 3 includes both name and return type. Example: a Unit-returning bar() in
            // com.foo.Bar gives "com/foo/Bar.bar()V".
            val methodDescriptor = computeJvmDescriptor(function, false, false, 3)
            val classId = kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap.INSTANCE.mapKotlinToJava(DescriptorUtilsKt.getFqNameSafe(classDescriptor).toUnsafe())
            // The internal name comes from the classId mapping when one exists. Otherwise it comes
            // from computeInternalName with the TypeMappingConfigurationImpl.INSTANCE configuration.
            val internalName = if (classId != null) {
                // Example: members of kotlin.String take the Java class id, giving
                // "java/lang/String".
                kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName.byClassId(classId).internalName
            } else {
                computeInternalName(classDescriptor, TypeMappingConfigurationImpl.INSTANCE)
            }
            return "$internalName.$methodDescriptor"
        }

        @JvmStatic
        fun resumeWithResult(
            task: l20.e0_2,
            delegate: tz.c_2,
            undispatched: Boolean
        ) {
            val state = task.g()
            val exception = task.d(state)
            // A non-null task.d(state) becomes Result.failure. Otherwise the value passed on is
            // task.e(state).
            val result: Any? = if (exception != null) Result.failure<Any?>(exception) else task.e(state)
            // When undispatched, the inner continuation is resumed directly on this thread,
            // between ThreadContextKt.b and ThreadContextKt.a, which receive the context and saved
            // value. The finally block runs ThreadContextKt.a even if resumeWith throws. It is
            // skipped only when an undispatched completion exists and its z0() is false.
            if (undispatched) {
                val dispatched = delegate as q20.f_2
                val continuation = dispatched.v
                val countOrElement = dispatched.x
                val context = continuation.context
                val oldValue = ThreadContextKt.b(context, countOrElement)
                val undispatchedCompletion = if (oldValue !== ThreadContextKt.a) {
                    CoroutineContextKt.d(continuation, context, oldValue)
                } else {
                    null
                }
                try {
                    dispatched.v.resumeWith(result)
                } finally {
                    if (undispatchedCompletion == null || undispatchedCompletion.z0()) {
                        ThreadContextKt.a(context, oldValue)
                    }
                }
            } else {
                delegate.resumeWith(result)
            }
        }

        @JvmStatic
        fun filterArray(
            array: pr.f_2,
            scope: pr.z3_2,
            callback: pr.j_2,
            stopValue: Boolean?,
            keepValue: Boolean?
        ): pr.f_2 {
            val result = pr.f_2()
            // Only indices where array.A(index) holds reach the callback. The callback receives
            // array.t(index), the index as a double and the array.
            val indices = array.v()
            while (indices.hasNext()) {
                val index = indices.next() as Int
                if (array.A(index)) {
                    val value = callback.a(scope, Arrays.asList<pr.p_2>(array.t(index), pr.i_2(index.toDouble()), array))
                    // A value whose k() equals stopValue ends the walk at once, returning what was
                    // gathered so far. That value is not stored.
                    if (value.k() == stopValue) {
                        return result
                    }
                    if (keepValue != null && value.k() != keepValue) {
                        continue
                    }
                    // The callback's result, not the original element, is stored at the same
                    // index, so the result keeps the source's indices.
                    result.z(index, value)
                }
            }
            return result
        }

        @JvmStatic
        fun reduceArray(array: pr.f_2, scope: pr.z3_2, arguments: List<pr.p_2>, fromStart: Boolean): pr.p_2? {
            pr.x4_2.i("reduce", 1, arguments)
            pr.x4_2.j("reduce", 2, arguments)
            // The first argument must evaluate through scope.b to a pr.j_2. Otherwise
            // IllegalArgumentException is thrown.
            val callbackValue = scope.b(arguments[0])
            if (callbackValue !is pr.j_2) {
                throw IllegalArgumentException("Callback should be a method")
            }
            var accumulator: pr.p_2?
            if (arguments.size == 2) {
                accumulator = scope.b(arguments[1])
                if (accumulator is pr.h_2) {
                    throw IllegalArgumentException("Failed to parse initial value")
                }
            } else {
                if (array.s() == 0) {
                    throw IllegalStateException("Empty array with no initial value error")
                }
                accumulator = null
            }
            val length = array.s()
            var index = if (fromStart) 0 else length - 1
            var step = -1
            val end = if (fromStart) length - 1 else 0
            if (fromStart) {
                step = 1
            }
            // With no seed, the first element in walk order becomes the accumulator, whatever
            // array.A says, and the walk begins one step further on.
            if (accumulator == null) {
                accumulator = array.t(index)
                index += step
            }
            // (end - index) * step stays non-negative until index passes end in either direction.
            // Example: length 3, forward, no seed: the accumulator is t(0), then indices 1 and 2
            // are visited. Backward: the accumulator is t(2), then indices 1 and 0 are visited.
            while ((end - index) * step >= 0) {
                if (array.A(index)) {
                    accumulator = callbackValue.a(
                        scope,
                        Arrays.asList<pr.p_2>(accumulator, array.t(index), pr.i_2(index.toDouble()), array)
                    )
                    // A pr.h_2 from the callback stops the reduce with IllegalStateException.
                    if (accumulator is pr.h_2) {
                        throw IllegalStateException("Reduce operation failed")
                    }
                }
                index += step
            }
            return accumulator
        }

}
