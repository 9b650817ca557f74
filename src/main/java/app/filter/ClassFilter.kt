/*
 * Decides which members of a class a descriptor-based scope keeps. Every getter for constructors,
 * nested classifiers, functions and properties returns an empty list, so only isIncluded does any
 * filtering, and its result depends on the kind the instance was built with.
 */
package app.filter

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

class ClassFilter(val kind: Int) : ScopeFilter, MemberScopeFilter {

    override fun getConstructors(classDescriptor: ClassDescriptor): Collection<Any> {
        return emptyList()
    }

    override fun isIncluded(
        classDescriptor: ClassDescriptor,
        member: MemberDescriptor
    ): Boolean {
        // Only kind 1 accepts every member. Every other value, including 0, 2, 3 and any unlisted
        // number, keeps a member only when its annotations lack AnnotationNames.ANNOTATION.
        return when (kind) {
            1 -> true
            else -> !member.annotations.hasAnnotation(AnnotationNames.ANNOTATION)
        }
    }

    override fun getNestedClassifiers(classDescriptor: ClassDescriptor): Collection<Any> {
        return emptyList()
    }

    override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<Any> {
        return emptyList()
    }

    override fun getProperties(classDescriptor: ClassDescriptor): Collection<Any> {
        return emptyList()
    }

    companion object {
        /** Excludes members carrying [AnnotationNames.ANNOTATION].  */
        val ANNOTATION_FILTER = ClassFilter(0)

        /** Accepts all members.  */
        val ACCEPT_ALL = ClassFilter(1)

        /** Filters members like [ANNOTATION_FILTER].  */
        val NO_OP = ClassFilter(2)

        /** Filters members like [ANNOTATION_FILTER].  */
        val NO_OP_ALT = ClassFilter(3)
    }
}
