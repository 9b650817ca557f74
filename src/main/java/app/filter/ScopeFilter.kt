package app.filter

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilterKt
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

/** The extra class parts that [ClassFilter] answers (written from its overrides). */
interface ScopeFilter {
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<Any>
    fun getNestedClassifiers(classDescriptor: ClassDescriptor): Collection<Any>
    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<Any>
    fun getProperties(classDescriptor: ClassDescriptor): Collection<Any>
}

/** Which members of a class [ClassFilter] lets through. */
interface MemberScopeFilter {
    fun isIncluded(classDescriptor: ClassDescriptor, member: MemberDescriptor): Boolean
}

object AnnotationNames {
    /** kotlin-reflect's platform-dependent annotation name. */
    val ANNOTATION: FqName = PlatformDependentDeclarationFilterKt.getPLATFORM_DEPENDENT_ANNOTATION_FQ_NAME()
}
