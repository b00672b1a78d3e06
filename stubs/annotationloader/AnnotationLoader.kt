/* Stand-in for kotlin-reflect's binary-class annotation loader, whose loading members kotlin-reflect
   keeps protected. Without a module here it resolves no annotation class: its visitors collect an
   annotation's arguments, and no class counts as a repeatable annotation's container. */
package annotationloader

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValueFactory

/**
 * loadAnnotation gives its visitor no annotation class, so no annotation reaches result here;
 * kotlin-reflect resolves the class through its module instead.
 */
class AnnotationLoader {
    /** Whether classId is the implicit container of a repeatable annotation. */
    fun isImplicitRepeatableContainer(classId: ClassId): Boolean = false

    /** The visitor that loads one annotation of classId into result. */
    fun loadAnnotation(classId: ClassId, source: SourceElement, result: MutableList<Any?>): AnnotationArgumentsVisitor =
        AnnotationArgumentsVisitor(HashMap(), this, null, classId, result)

    /** As loadAnnotation, for annotations that are not the loader's special ones. */
    fun loadAnnotationIfNotSpecial(classId: ClassId, source: SourceElement, result: MutableList<Any?>): AnnotationArgumentsVisitor =
        loadAnnotation(classId, source, result)

    companion object {
        /** The constant for an argument's plain value. */
        @JvmStatic
        fun createConstant(loader: AnnotationLoader, name: Name?, value: Any?): ConstantValue<*>? =
            ConstantValueFactory.INSTANCE.createConstantValue(value, null)
    }
}
